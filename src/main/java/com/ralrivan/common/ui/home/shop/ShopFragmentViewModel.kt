/*
 * Builds a personalised shop URL from the newest successful scan and the user's profile.
 * Construction builds a ShareComponent, injects the use cases, and starts watching the profile so
 * it is on hand later. startShop shows a progress message and reads one snapshot of all scans. It
 * then either shows a no-scans alert or fills the shop URL template and posts an
 * OpenShoppingBrowser navigation event.
 */
package com.ralrivan.common.ui.home.shop

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.data
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.ui.share.DaggerShareComponent
import com.ralrivan.common.ui.share.OpenShoppingBrowser
import com.ralrivan.common.ui.share.ShareComponent

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ShopFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var app: CommonApp

    /**
     * Property initializers and init blocks run in declaration order. This component must be
     * declared above the init block that uses it.
     */
    private val injector: ShareComponent = DaggerShareComponent.builder()
        .appComponent(DiComponentManager.appComponent)
        .build()
    private var claimDisposable: Disposable? = null
    private var profileDisposable: Disposable? = null

    private lateinit var profile: AmplifyProfile

    init {
        injector.inject(this)

        // Each successful emission that carries a value replaces profile. Failed or empty
        // emissions keep the previous profile.
        profileDisposable = amplifyObserveProfileUseCase.observable(Unit).subscribeOn(Schedulers.io())
            .subscribe(
                ExtConsumer {
                    if (it.isSuccess()) {
                        if (it.data.isPresent) {
                            profile = it.data.get()
                        }
                    }
                })
    }

    fun startShop() {
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.please_wait)))

        // take(1) reads only the current list of scans and then completes, so later scan updates
        // don't trigger the shop again.
        val observable = observeAllScanDataModelsUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .take(1)

        // Uses the most recent successful scan, or tells the user there is none
        claimDisposable = observable.subscribe(ExtConsumer {
            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            // A failed result is ignored, and no alert is shown.
            if (it.isSuccess()) {
                // Sorting newest first picks the latest successful scan. For example, with scans
                // at 300 (failed), 200 (successful) and 100 (successful), the one at 200 is
                // chosen.
                val notification = it.data.sortedByDescending { not ->
                    not.dateAsLong
                }.firstOrNull { it.status == AmplifyScanStatusModel.SUCCESSFUL }

                if (notification != null) {
                    replaceTags(notification)
                } else {
                    showAlertDialog(
                        AlertDialogText.from(R.string.no_successful_scans),
                        AlertDialogText.from(R.string.no_successful_scans_msg),

                        AlertDialogActionModel(
                            AlertDialogText.from(R.string.ok)
                        ) {}
                    )
                }
            }
        })
    }

    private fun replaceTags(notification: AmplifyScanDataModel) {
        if (!::profile.isInitialized) return
        val scanId = notification.id
        // A missing email becomes an empty string, so the {emailAddress} placeholder is removed
        // rather than left in the URL.
        val email = profile.email ?: ""
        val profileId = profile.userId
        // The template comes from FeatureManager under "url_shop". If it is null, nothing is
        // posted.
        val unformattedUrl: String? = FeatureManager.getStringValueForKey("url_shop")
        if (unformattedUrl != null) {
            // Each replace swaps every occurrence of its placeholder, and the match is
            // case-sensitive. For example, "shop/{userId}/{scanId}" with userId u1 and scanId s9
            // becomes "shop/u1/s9".
            val url = unformattedUrl.replace("{userId}", profileId, false)
                .replace("{emailAddress}", email, false)
                .replace("{scanId}", scanId, false)
            Timber.i("Formed URL = $url")
            navigation.postEvent(OpenShoppingBrowser(url))
        }
    }

    override fun onCleared() {
        profileDisposable?.dispose()
        super.onCleared()
    }
}
