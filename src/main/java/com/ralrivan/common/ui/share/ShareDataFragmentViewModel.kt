/*
 * Builds the state for a screen where the user agrees to start or stop sharing data with an
 * organisation, and submits that choice. Construction requires two boolean flags in the bundle.
 * onAttach injects dependencies from ShareActivity, keeps the latest profile from a background
 * subscription, sets the toolbar, and builds a Model from the held share request. Button handlers
 * show loading and alert dialogs and post SelfFinishNavigation, so they must run only after
 * onAttach has filled the lateinit fields.
 */
package com.ralrivan.common.ui.share

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.common.data.DataHolder
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.StopShareDataWithOrganisationUseCase
import com.ralrivan.common.domain.amplify.AmplifyCreateNewShareUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.models.ShareScope
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.utils.NetworkUtils

import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * The bundle is read only by the init block, which throws unless both flags are present.
 */
class ShareDataFragmentViewModel(
    bundle: Bundle?
) : BaseFragmentViewModel() {

    /**
     * Source of the organisation name, terms and scope strings; the positive button also sends
     * this same request object.
     */
    @Inject
    lateinit var shareRequestModelDataHolder: DataHolder<ShareRequestModel>

    /**
     * Posting SelfFinishNavigation here is how every path closes the screen.
     */
    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var commonApp: CommonApp


    @Inject
    lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>


    @Inject
    lateinit var amplifyCreateNewShareUseCase: AmplifyCreateNewShareUseCase

    @Inject
    lateinit var observeAmplifyProfile: AmplifyObserveProfileUseCase
    /**
     * Assigned asynchronously by the profile subscription, and startSharing reads its userId, so a
     * profile must have arrived before the request is sent.
     */
    lateinit var profile: AmplifyProfile

    @Inject
    lateinit var stopShareDataWithOrganisationUseCase: StopShareDataWithOrganisationUseCase

    /**
     * Built once in onAttach, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: Model

    /**
     * Chooses between the stop-sharing and start-sharing texts when the model is built.
     */
    val isAlreadyShared: Boolean
    val isFormcut: Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs the activity's component, so any other host is rejected before an
        // injected field is touched.
        if (context !is ShareActivity) {
            throw UnsupportedOperationException("incorrect activity instance=${context::class.java.simpleName}")
        }
        context.injector().inject(this)

        // Each successful emission replaces profile. An error is only logged, so profile keeps its
        // last value.
        addDisposable(
            observeAmplifyProfile.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer { api: Result<Optional<AmplifyProfile>> ->
                    if (api.isSuccess) {
                        api.data?.orNull()?.let { profile = it }
                    } else if (api.isError) {
                        Timber.i("Error observing profile ${api.error}")
                    }
                })
        )

        // Uses value= rather than postValue, so the toolbar is updated synchronously on the main
        // thread that runs onAttach.
        toolbarModelLiveData.value = ToolbarModel(
            context.getString(R.string.share_data_title),
            null,
            true,
            onBackClicked = View.OnClickListener {
                // The back button closes the screen through the navigation event rather than
                // acting on the view directly.
                navigation.postEvent(SelfFinishNavigation)
            },
        )

        val organisationName =
            shareRequestModelDataHolder.data.name

        // With an organisation named "Org A", the name fills the subtitle's format argument.
        val subtitle = commonApp.getString(R.string.share_data_subtitle, organisationName)
        // Formats the terms line from both the organisation name and the request's terms value.
        val termsUrl: String = commonApp.getString(
            R.string.share_data_url_title,
            organisationName, shareRequestModelDataHolder.data.terms
        )

        // Both branches build the same scope list. Only the header, the question and the button
        // texts differ.
        model = if (isAlreadyShared) {
            val sharingHeader = commonApp.getString(
                R.string.share_data_stop_sharing_sharing_header,
                organisationName
            )
            val sharingScopes: List<ShareScope> = shareRequestModelDataHolder.data.scopes
                .map {
                    // Locale.ROOT keeps uppercasing independent of the device language. valueOf
                    // throws for any name that is not a ShareScope constant.
                    ShareScope.valueOf(it.uppercase(Locale.ROOT))
                }
            val buttonsTitle = commonApp.getString(
                R.string.share_data_stop_sharing_question_title,
                organisationName
            )
            // Stored as resource ids, to be resolved where the buttons are shown.
            val agreeBtnText = R.string.share_data_stop_sharing_agree
            val disagreeBtnText = R.string.share_data_stop_sharing_disagree
            Model(
                subtitle = subtitle,
                termsUrl = termsUrl,
                sharingHeader = sharingHeader,
                sharingItems = sharingScopes,
                buttonsTitle = buttonsTitle,
                positiveBtnText = agreeBtnText,
                negativeBtnText = disagreeBtnText,
            )
        } else {
            val sharingHeader = commonApp.getString(
                R.string.share_data_start_sharing_sharing_header,
            )
            val sharingScopes: List<ShareScope> = shareRequestModelDataHolder.data.scopes
                .map {
                    ShareScope.valueOf(it.uppercase(Locale.ROOT))
                }
            val buttonsTitle = commonApp.getString(
                R.string.share_data_start_sharing_question_title,
                organisationName
            )
            val agreeBtnText = R.string.share_data_start_sharing_agree
            val disagreeBtnText = R.string.share_data_start_sharing_disagree
            Model(
                subtitle = subtitle,
                termsUrl = termsUrl,
                sharingHeader = sharingHeader,
                sharingItems = sharingScopes,
                buttonsTitle = buttonsTitle,
                positiveBtnText = agreeBtnText,
                negativeBtnText = disagreeBtnText
            )
        }
    }

    /**
     * In both modes the positive button runs startSharing.
     */
    fun onPositiveBtnClicked() {
        Timber.i("onPositiveBtnClicked")
        startSharing()
    }

    private fun startSharing() {
        if (!::profile.isInitialized) {
            Timber.i("Profile not loaded yet")
            return
        }
        // The network is checked before any dialog or request, so an offline tap never shows the
        // loading dialog.
        if (NetworkUtils.isNetworkAvailable(commonApp)) {

            progressDialogLiveData.postEvent(LoadingModel(commonApp.getString(R.string.loading)))

            // The subscription is added to the base class disposables. Each result first dismisses
            // loading by posting LoadingModel.DEFAULT.
            addDisposable(
                amplifyCreateNewShareUseCase.disposable(profile.userId, shareRequestModelDataHolder.data)
                    .subscribe(ExtConsumer { api: Result<String> ->
                        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                        val message = if (api.isSuccess) api.data else null
                        Timber.i("Share Created message = $message")
                        // Success shows api.data to the user; an error, or an empty string, shows
                        // a fixed message. Any other result state only dismisses
                        // loading and logs.
                        if (api.isSuccess || api.isError) {
                            val text = if (!message.isNullOrEmpty()) message else "Unable to complete share request."
                            showAlertDialog(
                                title = AlertDialogText.DEFAULT,
                                message = AlertDialogText.from(text!!),
                                positiveAction = AlertDialogActionModel(AlertDialogText.from(R.string.ok)) {
                                    // Confirming the alert closes the screen, whatever the
                                    // outcome.
                                    navigation.postEvent(SelfFinishNavigation)
                                }
                            )
                        }
                    })
            )
        } else {
            // This alert has no action, so the screen stays open and the user can tap again.
            showAlertDialog(
                title = AlertDialogText.from(R.string.error),
                message = AlertDialogText.from(R.string.check_internet_connection_try_again),
            )
        }
    }

    /**
     * Closes the screen without any request.
     */
    fun onNegativeBtnClicked() {
        Timber.i("onNegativeBtnClicked")
        navigation.postEvent(SelfFinishNavigation)
    }

    companion object {
        /**
         * Button texts are resource ids, while the other texts are already-formatted strings.
         */
        data class Model(
            var subtitle: String,
            var termsUrl: String,
            var sharingHeader: String,
            var sharingItems: List<ShareScope>,
            var buttonsTitle: String,
            var positiveBtnText: Int,
            var negativeBtnText: Int,
        )
    }

    init {
        // containsKey is checked first because getBoolean returns the default false for a missing
        // key, which would silently look like "not shared".
        if (bundle == null || !bundle.containsKey("is_already_shared")) {
            throw IllegalArgumentException("IS_ALREADY_SHARED_ARG is not set")
        }
        isAlreadyShared = bundle.getBoolean("is_already_shared", false)

        // isFormcut is validated the same way, so a bundle missing either key fails at
        // construction.
        if (!bundle.containsKey("is_formcut")) {
            throw IllegalArgumentException("IS_FORMCUT is not set")
        }
        isFormcut = bundle.getBoolean("is_formcut", false)
    }
}
