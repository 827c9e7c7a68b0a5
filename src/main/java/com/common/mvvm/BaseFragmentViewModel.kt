/*
 * Base view model that holds the LiveData streams BaseFragment observes and owns the Rx
 * subscriptions for the attached period. onAttach creates new RxJava 2 and RxJava 3 composite
 * containers, the addDisposable overloads route into them, and onDetach disposes both. Anything
 * added before onAttach is dropped because the containers are still null. Subclasses wrap requests
 * in Event and post them through doFinish, showAlertDialog and hideAlertDialog.
 */
package com.common.mvvm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.Pair
import timber.log.Timber

open class BaseFragmentViewModel : ViewModel() {
    // RxJava 2 subscriptions
    private var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = null
    // RxJava 3 subscriptions
    private var amplifyCompositeDisposable: CompositeDisposable? = null

    private val TAG = javaClass.simpleName

    protected fun getTAG() = TAG

    /**
     * Starts with a false payload, which the fragment ignores.
     */
    val finishLiveData = MutableLiveData<Event<Boolean>>().apply {
        value = Event(false)
    }

    val alertDialogLiveData = MutableLiveData<Event<AlertDialogModel>>().apply {
        value = Event(AlertDialogModel.DEFAULT)
    }

    val progressDialogLiveData = MutableLiveData<Event<LoadingModel>>()

    val errorCallbackLiveData = MutableLiveData<Event<Pair<String, Any>>>()

    /**
     * Disposes both containers and replaces them with new empty ones each time the fragment's
     * activity is created.
     */
    open fun onAttach(context: Context) {
        compositeDisposable?.dispose()
        amplifyCompositeDisposable?.dispose()
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
        amplifyCompositeDisposable = CompositeDisposable()
    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    /**
     * Once a composite is disposed, RxJava disposes anything added to it straight away, until the
     * next onAttach creates new containers.
     */
    open fun onDetach() {
        compositeDisposable?.run {
            if (isDisposed.not()) {
                dispose()
            }
        }
        amplifyCompositeDisposable?.run {
            if (isDisposed.not()) dispose()
        }
    }

    protected fun doFinish() = finishLiveData.postEvent(true)

    /**
     * The RxJava 2 overload is protected and the RxJava 3 overload is public; both do nothing
     * while their container is null.
     */
    protected fun addDisposable(disposable: Disposable){
        compositeDisposable?.add(disposable)
    }

    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable){
        amplifyCompositeDisposable?.add(disposable)
    }

    /**
     * Touches only the RxJava 2 container. Later RxJava 2 additions are disposed immediately until
     * onAttach runs again.
     */
    protected fun disposeComposite() {
        compositeDisposable?.dispose()
    }

    protected fun showAlertDialog(title: AlertDialogText = AlertDialogText.DEFAULT,
                                  message: AlertDialogText = AlertDialogText.DEFAULT,
                                  positiveAction: AlertDialogActionModel? = null,
                                  negativeAction: AlertDialogActionModel? = null,
                                  makeNegativeRed: Boolean = false) {

        // The message is required but the title may stay at its default. An empty message only
        // logs and posts nothing.
        if (message.isEmpty()) {
            Timber.e("at least `message` or `messageResId` shouldn't be null")
            return
        }

        alertDialogLiveData.postEvent(
            AlertDialogModel(
                true,
                title,
                message,
                positiveAction,
                negativeAction,
                makeNegativeRed
            )
        )
    }

    /**
     * isShown is false here, so the fragment cancels the current alert and shows none.
     */
    protected fun hideAlertDialog(){
        alertDialogLiveData.postEvent(AlertDialogModel(
            false
        ))
    }
}
