/*
 * Base view model that drives dialogs through LiveData and gives subclasses empty lifecycle hooks
 * to override. An alert request posts a new AlertDialogModel for observers to render.
 */
package com.common.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import timber.log.Timber

open class BaseActivityViewModel : ViewModel() {

    /**
     * Each loading request is wrapped in an Event.
     */
    val progressDialogLiveData = MutableLiveData<Event<LoadingModel>>()

    /**
     * Starts with the default model, so the first observer gets a value at once.
     */
    val alertDialogLiveData = MutableLiveData<AlertDialogModel>().apply { value = AlertDialogModel.DEFAULT }

    protected fun showAlertDialog(
        title: AlertDialogText = AlertDialogText.DEFAULT,
        message: AlertDialogText = AlertDialogText.DEFAULT,
        positiveAction: AlertDialogActionModel? = null,
        negativeAction: AlertDialogActionModel? = null
    ) {
        // An empty message is logged and dropped, but an empty title is allowed.
        if (message.isEmpty()) {
            Timber.e("at least `message` or `messageResId` shouldn't be null")
        } else {
            // postValue can be called from any thread, but several posts made before the main
            // thread runs can collapse into the last one.
            alertDialogLiveData.postValue(
                AlertDialogModel(true, title, message, positiveAction, negativeAction)
            )
        }
    }

    protected fun hideAlertDialog() {
        // Only the showing flag is given, so the other fields take their constructor defaults.
        alertDialogLiveData.postValue(
            AlertDialogModel(isShown = false)
        )
    }

    open fun onCreate() { }

    open fun onResume() { }

    open fun onPause() { }

    open fun onDestroy() { }

}
