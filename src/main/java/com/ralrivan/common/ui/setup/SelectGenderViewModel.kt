/*
 * Holds the gender choice for a setup step and saves it to the user's profile. onAttach must run
 * first, because it injects the dependencies from SetupActivity's component and takes the shared
 * completion emitter. onStart then subscribes to the profile stream and fills profile and gender.
 * onContinueClicked depends on both, since it reads profile.userId and gender.value!!. A save that
 * returns true emits GENDER on the emitter so the activity can move on. Any other outcome shows an
 * error dialog.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySetProfileGenderUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.utils.NetworkUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class SelectGenderViewModel(fragArgs: Bundle?) : BaseFragmentViewModel() {

    @Inject
    internal lateinit var amplifySetGenderUseCase: AmplifySetProfileGenderUseCase

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    internal lateinit var navigation: MutableLiveData<Event<Navigation>>

    /**
     * Shared through the setup component, so the GENDER emission reaches listeners outside this
     * view model.
     */
    internal lateinit var setupCompletedEmitter: PublishSubject<SetupActivityViewModel.SetupSteps>

    /**
     * Stays uninitialized until the profile stream delivers a present value, and reading it
     * earlier throws.
     */
    lateinit var profile: AmplifyProfile

    /**
     * For example, arguments with "type_arg" equal to UpdateGenderNavigation.type give true, while
     * a null bundle or a missing key gives false.
     */
    val updateMode = fragArgs != null
            && fragArgs.containsKey("type_arg")
            && fragArgs.getString("type_arg") == UpdateGenderNavigation.type

    val gender = MutableLiveData<Gender>()

    lateinit var toolbarModel: ToolbarModel

    /**
     * Only a default, because the fragment replaces it in onViewCreated.
     */
    var hideBackButton: Boolean = updateMode


    fun onContinueClicked() {
        if (!::profile.isInitialized) return
        // Without a network, no request is made and only the connection alert is shown.
        if (NetworkUtils.isNetworkAvailable(app)) {
            // The loading dialog is cleared as the first step of every result callback.
            progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.please_wait)))

            addDisposable(
                amplifySetGenderUseCase.disposable(
                    profile.userId,
                    gender.value!!
                )
                    .subscribe(
                        ExtConsumer { result ->
                            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)

                            // On a success result, disposeComposite runs whether the data is true
                            // or not. An error result leaves the subscriptions in place.
                            if (result.isSuccess) {
                                if (result.data == true) {
                                    setupCompletedEmitter.onNext(SetupActivityViewModel.SetupSteps.GENDER)
                                } else {
                                    showErrorDialog(null)
                                }

                                disposeComposite()
                            } else if (result.isError) {
                                Timber.e("setGenderUseCase: failed=" + result.error.message)

                                showErrorDialog(result.error.message)
                            }
                        }
                    )
            )
        } else {
            showAlertDialog(
                AlertDialogText.from(R.string.error),
                AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
        }
    }

    private fun showErrorDialog(msg: String?) {
        val title = AlertDialogText.from(R.string.error)
        // A null or empty message falls back to the generic server-error text.
        val message = if (!msg.isNullOrEmpty()) {
            AlertDialogText.from(msg)
        } else {
            AlertDialogText.from(R.string.something_went_wrong_on_server)
        }
        showAlertDialog(title, message)
    }

    fun onGenderChanged(view: View, inGender: Gender) {
        // postValue delivers the choice on the main thread, where the fragment's observer updates
        // the radio group and the continue button.
        gender.postValue(inGender)
    }

    override fun onStart() {
        super.onStart()
        addDisposable(amplifyObserveProfileUseCase
            .observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer { profileOpt ->
                    if (profileOpt.isSuccess && profileOpt.data.isPresent) {
                        profile = profileOpt.data.get()

                        // Seeds the screen with the gender already stored on the profile.
                        gender.postValue(profile.gender)
                    } else if (profileOpt.isError) {
                        Timber.e(
                            "observeAmplifyProfileUseCase failed: " + profileOpt.error.message
                        )
                    }
                }
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host other than SetupActivity fails at once, because the injection and the emitter
        // come only from its component.
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter =
                context.setupComponent.provideSetupCompletedEmitterPubSub()
        } else {
            throw java.lang.UnsupportedOperationException(
                "Unsupported context type: ${context::class.java.simpleName}"
            )
        }
    }
}
