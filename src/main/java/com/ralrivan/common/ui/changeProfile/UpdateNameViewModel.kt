/*
 * Drives a screen that edits the user's first and last name. When attached, it injects its
 * dependencies and subscribes to the profile stream, so profileLiveData holds the current profile.
 * Setting either name clears field errors through inputErrorConsumer, which must be assigned
 * before any name is set or validated. A click checks the network, validates the names, shows
 * progress and saves the names to the profile by userId. On success it then updates the Cognito
 * name. A failure at either step hides progress and shows an error, and final success shows a
 * dialog whose action finishes the screen.
 */
package com.ralrivan.common.ui.changeProfile

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.UpdateCognitoNameUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.utils.NetworkUtils

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

import com.common.mvvm.SelfFinishNavigation

import timber.log.Timber

class UpdateNameViewModel : BaseFragmentViewModel() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other context throws, so this view model only works under ChangeProfileActivity.
        // Injection must come before the subscription because the use case is an injected
        // lateinit.
        if (context is ChangeProfileActivity) {
            context.component.inject(this)

            addDisposable(
                amplifyObserveProfileUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer { result ->
                        if (result.isSuccess) {
                            Timber.i("Posting Profile = ${result.getData().get()}")
                            // Only successful results are posted, so an error result leaves
                            // profileLiveData unchanged.
                            profileLiveData.postValue(result.getData().get())
                        }
                    })
            )
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
    }

    val profileLiveData: MutableLiveData<AmplifyProfile> = MutableLiveData<AmplifyProfile>()

    /**
     * Pairs NONE with 0 in place of a message resource, meaning no field is in error.
     */
    private val defaultInputErrorPair = InputErrorType.NONE to 0
    lateinit var toolbarModel: ToolbarModel

    var firstName: String = ""
        set(value) {
            field = value
            // Every edit clears any shown field error. If inputErrorConsumer is still null, this
            // throws.
            inputErrorToConsumer(defaultInputErrorPair)
        }

    var lastName: String = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }

    @Inject internal lateinit var app: CommonApp
    @Inject lateinit var navigation: MutableLiveData<Event<Navigation>>
    @Inject internal lateinit var amplifyObserveProfileUseCase : AmplifyObserveProfileUseCase
    @Inject internal lateinit var amplifySetProfileNameUseCase : AmplifySetProfileNameUseCase
    @Inject internal lateinit var updateCognitoNameUseCase : UpdateCognitoNameUseCase

    /**
     * Receives (error type, message resource) pairs. It must be set before names change or
     * validation runs, because inputErrorToConsumer fails through checkNotNull otherwise.
     */
    var inputErrorConsumer: Consumer<Pair<InputErrorType, Int>>? = null

    fun onUpdateNameClicked() {
        Timber.i("onUpdateNameClicked")
        // Without a network only the alert is shown and validation does not run.
        if (NetworkUtils.isNetworkAvailable(app)) {
            if (validateName()) {
                val userId = profileLiveData.value?.userId
                if (userId == null) {
                    showAlertDialog(
                        AlertDialogText.from(R.string.error),
                        AlertDialogText.from(R.string.check_internet_connection_try_again)
                    )
                    return
                }
                postEvent(
                    progressDialogLiveData,
                    LoadingModel(app.getString(R.string.please_wait))
                )

                // The same pair goes to both use cases, so the profile and Cognito receive
                // identical names.
                val updateNameModel = Pair(firstName, lastName)
                // Uses the userId of the profile already posted to profileLiveData, read above.
                addDisposable(
                    amplifySetProfileNameUseCase.disposable(userId, updateNameModel)
                        .subscribe(ExtConsumer { result ->
                            when {
                                result.isSuccess -> {
                                    // The progress dialog stays open here; updateCognitoName
                                    // closes it when the second call finishes.
                                    updateCognitoName(updateNameModel)
                                }
                                result.isError -> {
                                    postEvent(
                                        progressDialogLiveData,
                                        LoadingModel.DEFAULT
                                    )
                                    Timber.e("changeProfileNameUseCase: failed=${result.getError().message}")
                                    showAlertDialog(
                                        AlertDialogText.from(R.string.error),
                                        AlertDialogText.from(result.getError().message?:"")
                                    )
                                }
                            }
                        })
                )
            } //Will show error on field
        } else {
            showAlertDialog(
                AlertDialogText.from(R.string.error),
                AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
        }
    }

    private fun updateCognitoName(names: Pair<String, String>) {
        addDisposable(
            updateCognitoNameUseCase.disposable(names)
                .subscribe(ExtConsumer { cognitoResult ->
                    postEvent(
                        progressDialogLiveData,
                        LoadingModel.DEFAULT
                    )
                    // Progress was cleared above whatever the result. A result that is neither
                    // success nor error shows nothing more.
                    if (cognitoResult.isSuccess) {
                        showAlertDialog(
                            message = AlertDialogText.from(R.string.name_successfully_updated),
                            positiveAction = AlertDialogActionModel(callback = {
                                navigation.postValue(Event(SelfFinishNavigation))
                            })
                        )
                    }
                    else if (cognitoResult.isError) {
                        Timber.e("updateCognitoNameUseCase: failed=${cognitoResult.getError().message}")
                        showAlertDialog(
                            AlertDialogText.from(R.string.error),
                            AlertDialogText.from(cognitoResult.getError().message?:"")
                        )
                    }
                })
        )
    }

    enum class InputErrorType {
        NONE,
        FIRST_NAME,
        LAST_NAME
    }

    /**
     * First name is checked before last name, so with both empty only FIRST_NAME is reported. For
     * example, "" and "Smith" give (FIRST_NAME, update_name_not_valid) and return false. The
     * result is always pushed, so valid input also clears earlier errors.
     */
    private fun validateName(): Boolean {
        val firstNameErrorType : Pair<InputErrorType, Int> = when {
            TextUtils.isEmpty(firstName) -> Pair(InputErrorType.FIRST_NAME, R.string.update_name_not_valid)
            TextUtils.isEmpty(lastName) -> InputErrorType.LAST_NAME to R.string.update_name_not_valid
            else -> defaultInputErrorPair
        }
        inputErrorToConsumer(firstNameErrorType)
        return firstNameErrorType.first == InputErrorType.NONE
    }

    private fun showErrorPopUp(stringId : Int) {
        // Posts a cancelable error dialog whose message is the given string resource and whose
        // single button is OK.
        postEvent(
            alertDialogLiveData,
            AlertDialogModel(
                true,
                AlertDialogText.from(R.string.error),
                AlertDialogText.from(stringId),
                AlertDialogActionModel(AlertDialogText.from(R.string.ok))
            )
        )
    }

    private fun inputErrorToConsumer(inputErrorPair : Pair<InputErrorType, Int>) {
        // Throws IllegalStateException with this message when no consumer has been assigned.
        checkNotNull(inputErrorConsumer) { "inputErrorConsumer shouldn't be null" }.accept(inputErrorPair)
    }
}
