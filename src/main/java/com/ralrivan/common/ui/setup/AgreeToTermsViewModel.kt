/*
 * Runs the terms-acceptance step of setup. It takes its dependencies from the hosting
 * SetupActivity, keeps the latest profile from an observed stream, and signs the loaded agreements
 * for that profile when the user accepts. A progress event is posted before signing and cleared on
 * a success result. A true result emits TERMS_AND_CONDITIONS on the setup-completed subject. A
 * false or failed result opens a dialog offering retry with the same list, or logout, which
 * navigates to auth once logout completes. onAttach must run and agreements must be assigned
 * before accepting, because signing reads the profile and the list.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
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
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySignMultipleAgreementsUseCase
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.ui.home.AuthNavigation
import com.ralrivan.common.ui.setup.SetupActivityViewModel.SetupSteps
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class AgreeToTermsViewModel : BaseFragmentViewModel() {

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var amplifySignMultipleAgreementsUseCase: AmplifySignMultipleAgreementsUseCase

    @Inject
    internal lateinit var amplifyLogoutUseCase: AmplifyLogoutUseCase

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    internal lateinit var agreements: List<AgreementModel>

    /**
     * Taken from the setup component in onAttach; this class only ever emits TERMS_AND_CONDITIONS
     * into it, after all agreements sign successfully.
     */
    private lateinit var setupCompletedEmitter: PublishSubject<SetupSteps>

    /**
     * Overwritten by every success result that carries a value, so signing uses the most recent
     * profile; error or empty results leave it unchanged.
     */
    private lateinit var profile: AmplifyProfile

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than SetupActivity throws, since injection and the emitter both come from
        // its setupComponent.
        when (context) {
            is SetupActivity -> {
                context.setupComponent.inject(this)
                this.setupCompletedEmitter = context.setupComponent.provideSetupCompletedEmitterPubSub()

                // Subscribed on the io scheduler; failures are only logged, so the step stays
                // usable with whatever profile was stored last.
                amplifyObserveProfileUseCase.observable(Unit).subscribeOn(Schedulers.io()).subscribe(
                    ExtConsumer { result ->
                        if (result.isSuccess && result.data.isPresent) {
                            profile = result.data.get()

                        } else if (result.isError) {
                            Timber.e("observeAmplifyProfileUseCase failed: ${result.error}")
                        }
                    })
            }
            else -> throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
    }

    fun onAcceptClicked() {
        // toList passes a copy, so the retry closures keep the exact agreements of this attempt
        // even if the field is reassigned later.
        acceptAgreements(agreements.toList())
    }

    internal fun acceptAgreements(agreements: List<AgreementModel>) {
        if (!::profile.isInitialized) {
            Timber.e("acceptAgreements called before a profile was available")
            return
        }
        progressDialogLiveData.postEvent(LoadingModel("Accepting agreements"))
        // data is a Boolean where true means every agreement was signed; a success carrying false
        // and an error result both end in the same retry-or-logout dialog.
        amplifySignMultipleAgreementsUseCase.disposable(profile, agreements).subscribe(
            ExtConsumer { result ->
                if (result.isSuccess) {
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                    if (result.data) {
                        // All agreements accepted successfully
                        setupCompletedEmitter.onNext(SetupSteps.TERMS_AND_CONDITIONS)
                    } else {
                        // Failed to accept agreements status.
                        showAlertDialog(
                             AlertDialogText.from(R.string.terms_dialog_title),
                             AlertDialogText.from("Failed to accept agreements status."),
                            AlertDialogActionModel(
                                 AlertDialogText.from(R.string.retry),
                                    {
                                        // Retry re-enters this method with the same list, posting
                                        // a fresh progress event and signing again.
                                        acceptAgreements(agreements)
                                    }
                            ),
                            AlertDialogActionModel(
                                 AlertDialogText.from(R.string.log_out),
                                    {
                                        logout()
                                    }
                            )
                        )
                    }

                } else {
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                    // Failed to accept agreements status.
                    showAlertDialog(
                         AlertDialogText.from(R.string.terms_dialog_title),
                         AlertDialogText.from("Failed to accept agreements status."),
                        AlertDialogActionModel(
                             AlertDialogText.from(R.string.retry),
                            {
                                acceptAgreements(agreements)
                            }
                        ),
                        AlertDialogActionModel(
                             AlertDialogText.from(R.string.log_out),
                            {
                                logout()
                            }
                        )
                    )
                }
            })
    }

    fun logout() {
        // The auth navigation event is posted only after the logout completable finishes.
        amplifyLogoutUseCase.completable().subscribe({
            navigation.postEvent(AuthNavigation)
        }, { Timber.e(it) })
    }
}
