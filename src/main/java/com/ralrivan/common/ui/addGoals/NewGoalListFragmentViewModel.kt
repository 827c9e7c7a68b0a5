/*
 * Loads the measure types that have no goal yet for the goal list screen and turns a picked type
 * into navigation to the goal setup screen. All wiring happens in onAttach: the host must be
 * AddGoalsActivity, whose component injects the fields, then the load runs on the io scheduler and
 * the toolbar is set up. Results, navigation and toolbar state leave only through LiveData.
 */
package com.ralrivan.common.ui.addGoals

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetNotSetGoalsUseCase
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.ToolbarModel
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class NewGoalListFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var getNotSetGoalsUseCase: GetNotSetGoalsUseCase

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>

    @Inject
    lateinit var app: CommonApp

    /**
     * Starts empty, so observers get a usable list before the load finishes.
     */
    val notSetGoals = MutableLiveData<List<MeasureType>>()
        .apply { value = emptyList() }

    /**
     * The type travels under "measure_type" in the bundle that becomes the next fragment's
     * arguments.
     */
    fun onGoalSelected(type: MeasureType) {
        val bundle = Bundle().apply {
            putSerializable("measure_type", type)
        }
        navigation.postEvent(SetupConcreteGoalNavigation(bundle))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection below needs AddGoalsActivity's component, so any other host fails fast rather
        // than leaving lateinit fields unset.
        if (context !is AddGoalsActivity) {
            throw UnsupportedOperationException(
                "Unsupported context type: ${context::class.java.simpleName}"
            )
        }

        // Must run first, since the subscription and toolbar code read the injected fields.
        context.addGoalsComponent.inject(this)

        addDisposable(
            getNotSetGoalsUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer {
                    // An error is only logged and leaves the list unchanged; any other result is
                    // ignored.
                    if (it.isSuccess) {
                        Timber.i("getNotSetGoalsUseCase: result=${it.data}")

                        // postValue, because this runs on an io thread.
                        notSetGoals.postValue(it.data)
                    } else if (it.isError) {
                        Timber.e("getNotSetGoalsUseCase: failed=${it.error}")
                    }
                })
        )

        val toolbarTitle: String = app.getString(R.string.new_goals_title_text)
        val backNavigationClickListener: View.OnClickListener = View.OnClickListener {
            navigation.postEvent(SelfFinishNavigation)
        }

        toolbarModelLiveData.postValue(
            ToolbarModel(toolbarTitle, null, true, onBackClicked = backNavigationClickListener)
        )
    }
}
