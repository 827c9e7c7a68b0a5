/*
 * Holds the share flow's state and drives ShareActivity through a navigation LiveData of one-shot
 * events. Construction injects every field from its own ShareComponent, subscribes to the profile
 * stream and a share-model use case, and posts the partners screen as the first destination.
 * Scanned or passed-in share text is parsed into a ShareRequestModel and stored in a DataHolder
 * before the share-data screen is requested.
 */
package com.ralrivan.common.ui.share

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.common.data.DataHolder
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.SetShareModelUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.DiComponentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Bundle keys for share navigation arguments. ShareActivity reads SHARE_TYPE back to choose the
 * partner to open.
 */
const val IS_ALREADY_SHARED_ARG = "is_already_shared"
const val SHARE_TYPE = "share_type"
const val IS_FORMCUT_ARG = "is_formcut"

class ShareActivityViewModel : BaseAuthorizedActivityViewModel() {

    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var setShareModelUseCase: SetShareModelUseCase

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase
    private lateinit var profile: AmplifyProfile

    /**
     * Receives the request parsed in onScanResult before ShareDataNavigation is posted.
     */
    @Inject
    lateinit var shareRequestDateHolder: DataHolder<ShareRequestModel>

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>

    /**
     * Built on first access, which is the inject call in init. ShareActivity.injector() returns
     * this same instance.
     */
    val injector: ShareComponent by lazy {
        DaggerShareComponent.builder().appComponent(DiComponentManager.appComponent).build()
    }

    private var compositeDisposable: CompositeDisposable? = null

    init {
        // This call must come first: every @Inject lateinit field stays uninitialised until it
        // runs, and reading one earlier throws UninitializedPropertyAccessException.
        injector.inject(this)
        compositeDisposable = CompositeDisposable().also {
            // Subscribed on the io scheduler with only an onNext consumer, so each emission
            // replaces profile from that thread.
            it.add(amplifyObserveProfileUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<com.google.common.base.Optional<AmplifyProfile>> { profileOptional ->
                    profileOptional.orNull()?.let { profile = it }
                })
            )
        }


        // Subscribed for its side effects only, with no handlers. It is disposed together with the
        // profile subscription in onDestroy.
        compositeDisposable?.add(setShareModelUseCase.observable("").subscribe())

        // The initial destination, which ShareActivity shows as SharePartnersFragment.
        navigation.postEvent(SharePartnersNavigation)
    }

    /**
     * Expects a URI with appId, name and terms query parameters, so x?appId=7&name=Gym&terms=t
     * gives ShareRequestModel("7", "Gym", "t", ["full_access"]). A missing parameter makes !!
     * throw, the catch below handles it, and the invalid_qr alert is shown instead of navigating.
     */
    fun onScanResult(intRes: String, shareType: ShareType) {
        try {
            val parsedString = Uri.parse(intRes)
            val orgId = parsedString.getQueryParameter("appId")!!
            val scopes = arrayOf("full_access")
            val name = parsedString.getQueryParameter("name")!!
            val consentUrl = parsedString.getQueryParameter("terms")!!

            shareRequestDateHolder.data = ShareRequestModel(orgId, name, consentUrl, scopes)
            // A freshly parsed request is neither shared yet nor a formcut one.
            navigation.postEvent(ShareDataNavigation(isAlreadyShared = false, isFormcut = false))
        } catch (e: Exception) {
            e.printStackTrace()
            showAlertDialog(message = AlertDialogText.from(R.string.invalid_qr))
        }
    }



    fun getClaimInfo(shareType: ShareType): Triple<String?, String?,String?> {
        return Triple("", null, null)
    }

    private fun getPartnerLink(shareType: ShareType): String? {
        return when (shareType) {
            ShareType.FORMCUT -> app.getString(R.string.share_partner_formcut_base_url)
            else -> null
        }
    }

    /**
     * A share code goes through the same URI parsing as a scanned QR, so it must carry the same
     * query parameters.
     */
    fun openShareAcceptanceWithCode(code: String) {
        Timber.i("Opening share with $code")
        onScanResult(code, ShareType.QR)
    }

    fun closeShareScreen() {
        navigation.postEvent(SelfFinishNavigation)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the field to null makes a repeated onDestroy do nothing through the safe call.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
