/*
 * Base view model that drives dialogs through LiveData and gives subclasses empty lifecycle hooks
 * to override. An alert request posts a new AlertDialogModel for observers to render, and
 * handleResult turns one request result into the loading dialog, a success callback or an error
 * dialog.
 */
package com.common.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.extensions.lifecycle.postEvent
import com.common.models.Event
import com.common.models.HandleErrorModel
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.getError
import com.common.models.isError
import com.common.models.isLoading
import com.common.models.isSuccess
import com.ralrivan.common.R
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

    fun showAlertDialog(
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

    /**
     * A loading result shows loadingModel. A success clears that dialog and runs onSuccess. An
     * error clears it and shows handleErrorModel's dialog, whose two buttons run its actions, or
     * else a plain error alert with onErrorMessageResId. A null argument skips its part, and a
     * disposal does nothing.
     */
    protected fun <T> handleResult(
        result: Result<T>,
        loadingModel: LoadingModel?,
        onErrorMessageResId: Int?,
        handleErrorModel: HandleErrorModel?,
        onSuccess: () -> Unit
    ) {
        when {
            result.isLoading() -> loadingModel?.let { progressDialogLiveData.postEvent(it) }
            result.isSuccess() -> {
                loadingModel?.let { progressDialogLiveData.postEvent(LoadingModel.DEFAULT) }
                onSuccess()
            }
            result.isError() -> {
                Timber.e("handleResult: failed=${result.getError()}")
                loadingModel?.let { progressDialogLiveData.postEvent(LoadingModel.DEFAULT) }
                if (handleErrorModel != null) {
                    showAlertDialog(
                        AlertDialogText.from(handleErrorModel.title),
                        AlertDialogText.from(handleErrorModel.message),
                        AlertDialogActionModel(AlertDialogText.from(handleErrorModel.positiveText), handleErrorModel.positiveAction),
                        AlertDialogActionModel(AlertDialogText.from(handleErrorModel.negativeText), handleErrorModel.negativeAction)
                    )
                } else if (onErrorMessageResId != null) {
                    showAlertDialog(AlertDialogText.from(R.string.error), AlertDialogText.from(onErrorMessageResId))
                }
            }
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
