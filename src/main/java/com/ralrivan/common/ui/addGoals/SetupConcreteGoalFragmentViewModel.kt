/*
 * Drives a screen that sets or deletes the goal for the one measure type read from the fragment's
 * bundle. onAttach must run first: it injects the use cases from the hosting AddGoalsActivity,
 * loads the existing or new goal model on an IO thread into the text LiveData, and posts a toolbar
 * whose back button calls the activity. onSetGoal checks the typed value and saves it, and
 * onDeleteGoal removes the goal. Both post a self-finish navigation event when their use case
 * emits.
 */
package com.ralrivan.common.ui.addGoals

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.R
import com.ralrivan.common.domain.DeleteGoalByTypeUseCase
import com.ralrivan.common.domain.GetOrCreateDisplayGoalModelByTypeUseCase
import com.ralrivan.common.domain.SetGoalUseCase
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.ToolbarModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class SetupConcreteGoalFragmentViewModel(
    bundle: Bundle?
) : BaseFragmentViewModel() {

    @Inject lateinit var setGoalUseCase: SetGoalUseCase
    @Inject lateinit var deleteGoalByTypeUseCase: DeleteGoalByTypeUseCase
    @Inject lateinit var getOrCreateDisplayGoalModelByTypeUseCase: GetOrCreateDisplayGoalModelByTypeUseCase

    @Inject lateinit var navigation: MutableLiveData<Event<Navigation>>
    @Inject lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>

    /**
     * This is null when the bundle or its key is missing, and each later type!! then throws.
     */
    val type = bundle?.get("measure_type") as MeasureType?
    val currentMeasureStr = MutableLiveData<String>()
    val goalValueStr = MutableLiveData<String>()
    val isEditing = MutableLiveData<Boolean>()

    /**
     * Starting goalValueStr empty keeps the value!! reads in onSetGoal from throwing if the user
     * taps before the load finishes.
     */
    init {
        currentMeasureStr.value = ""
        goalValueStr.value = ""
        Timber.i("init: measure type=$type")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The fields are injected only here, so no injected field may be touched before onAttach.
        if (context is AddGoalsActivity)
            context.addGoalsComponent.inject(this)
        else
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")

        // Results arrive on the IO thread, hence postValue. For example, a starting value of 80
        // with units kg shows "80 kg", and a null goalValue leaves the field empty and sets
        // isEditing to false.
        addDisposable(getOrCreateDisplayGoalModelByTypeUseCase.observable(type!!)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if (it.isError) Timber.e("getOrCreateDisplayGoalModelByTypeUseCase: failed=${it.error}")
                if (it.isSuccess) {
                    Timber.i("getOrCreateDisplayGoalModelByTypeUseCase: model=${it.data.orNull()}")
                    if (it.data.isPresent) {
                        currentMeasureStr.postValue("${it.data.get().startingValue} ${it.data.get().units}")
                        goalValueStr.postValue(it.data.get().goalValue?.toString()?:"")
                        isEditing.postValue(it.data.get().goalValue != null)
                    }
                }
            }))

        toolbarModelLiveData.postValue(
            ToolbarModel(
                context.getString(type.namingResId), null, true, false,
                false, false, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (context as AddGoalsActivity).onBackPressed()
                    }
                }))
    }

    fun onSetGoal() {
        // This rejects empty, non-numeric and non-positive text such as "abc", "0" or "-2". Text
        // such as "12.5" passes and is saved as 12.5f.
        if (goalValueStr.value!!.isEmpty() || goalValueStr.value!!.toFloatOrNull() == null || goalValueStr.value!!.toFloat() <= 0) {
            Timber.i("onSetGoal: skip: invalid value")
            showAlertDialog(AlertDialogText.from(R.string.error),
                AlertDialogText.from(R.string.goal_value_must_be_a_number))
            return
        }

        Timber.i("onSetGoal: type=$type, value=${goalValueStr.value}")
        // The screen finishes when the use case emits a success, and stays open on an error result.
        addDisposable(setGoalUseCase.observable(Pair(type!!, goalValueStr.value!!.toFloat()))
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer {
                if (it.isError) Timber.e("setGoalUseCase: failed=${it.error}")
                else navigation.postEvent(SelfFinishNavigation)
            }))
    }

    fun onDeleteGoal() {
        Timber.i("onDeleteGoal: type=$type")
        // This finishes the screen the same way, once the deletion use case emits.
        addDisposable(deleteGoalByTypeUseCase.observable(type!!)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer { navigation.postEvent(SelfFinishNavigation) }))
    }
}
