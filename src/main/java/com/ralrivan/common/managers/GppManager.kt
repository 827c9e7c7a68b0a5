/*
 * Sends each scan notification's data, built from the cached user profile, to a remote
 * logic-request endpoint, then stores the returned GPP ID and polls a status endpoint until the
 * scan is reported claimed. A profile stream subscribed in the constructor keeps the cached
 * profile current. Batch handling waits for that profile, then walks the list one item at a time,
 * moving on only when the previous send succeeds or gives up. notificationsInProgress stops the
 * same notification from being sent twice while a send or status poll is pending. Sends and polls
 * each get at most three attempts, and results are written back through the repository.
 */
package com.ralrivan.common.managers

import android.os.Handler
import android.os.Looper
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.getData
import com.common.models.isSuccess
import com.google.common.base.Optional
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.networking.ProxyAdapter
import com.ralrivan.common.networking.ProxyAdapterImpl
import com.ralrivan.common.networking.data.GppLogicRequestData
import com.ralrivan.common.networking.model.GppLogicRequestRespModel
import com.ralrivan.common.networking.model.GppStatusRespModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.ui.home.HomeActivity
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class GppManager {

    /**
     * Wait in milliseconds before a batch is retried because no profile has arrived yet.
     */
    private val profileDelay = 10000L
    /**
     * Wait in milliseconds before every status poll, so three polls cover about three minutes.
     */
    private val gppStatusDelay = 60000L

    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    /**
     * Null until the profile stream emits a successful result with a present value, and set back
     * to null if a later successful result holds an empty Optional.
     */
    private var profile: AmplifyProfile? = null

    internal lateinit var proxyAdapter: ProxyAdapter
    /**
     * IDs are added when a send starts and removed when a send attempt fails or polling ends;
     * sendGppData returns at once for any ID already here.
     */
    internal val notificationsInProgress = HashSet<String>()

    init {
        // Injection must run before the use case below is touched, because the lateinit fields
        // throw until they are set.
        DiComponentManager.appComponent.inject(this)
        proxyAdapter = ProxyAdapterImpl

        amplifyObserveProfileUseCase.observable(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer<Optional<AmplifyProfile>> { result ->
                if (result.isSuccess()) {
                    // Failed results are ignored, so the last known profile stays in place.
                    profile =
                        if (result.getData().isPresent) result.getData().get() else null
                }
            })
    }

    fun handleGppNotifications(notifications: List<AmplifyScanDataModel>) {
        Timber.i("[okhttp|gpp] gpp notifications size = ${notifications.size}")
        // The request cannot be built without a profile, so the whole list is re-posted on the
        // main looper every 10 s until one arrives, with no limit on retries.
        if (profile != null) {
            val iterator = notifications.iterator()
            sendNextGppItem(iterator)
        } else {
            Timber.e("[okhttp|gpp] profile is empty")
            Handler(Looper.getMainLooper()).postDelayed({
                handleGppNotifications(notifications)
            }, profileDelay)
        }
    }

    /**
     * The listener passed with each item calls back here with the same iterator, so items go
     * strictly one after another. If sendGppData returns early, or the item already has a GPP ID
     * and goes straight to polling, the listener is still called so the rest of the iterator is
     * reached.
     */
    private fun sendNextGppItem(iterator: Iterator<AmplifyScanDataModel>) {
        if (iterator.hasNext()) {
            val next = iterator.next()
            sendGppData(
                next,
                gppSenderListener = object : GppSenderListener {
                    override fun sendNextItem() {
                        sendNextGppItem(iterator)
                    }
                }
            )
        }
    }

    /**
     * Every emission that has no GPP ID and is not yet claimed starts a send; repeated emissions
     * for a notification that is still pending stop at the in-progress check.
     */
    fun trackGppData(scanId: String, gppListener: HomeActivity.GppListener) {
        Timber.i("[okhttp|gpp] tracking gpp notification with id: $scanId")
        repository.observeGppNotificationByClaimCode(scanId)
            .subscribeOn(Schedulers.io())
            .subscribe(ExtConsumer<AmplifyScanDataModel> {
                Timber.i("[okhttp|gpp] tracked gpp notification: $it")
                if (it.isSuccess() && it.getData().gppId == null && !it.getData().gppClaimed) {
                    val notification = it.getData()
                    sendGppData(notification, gppListener)
                }
            })
    }

    /**
     * attempt starts at 1; a failure with attempt below 3 retries at once with attempt + 1, so
     * there are at most three requests per call.
     */
    private fun sendGppData(
        notification: AmplifyScanDataModel,
        gppListener: HomeActivity.GppListener? = null,
        attempt: Int = 1,
        gppSenderListener: GppSenderListener? = null,
    ) {
        Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")

        if (notificationsInProgress.contains(notification.id)) {
            gppSenderListener?.sendNextItem()
            return
        }

        // A local copy lets the smart cast hold even if the field is reassigned by the profile
        // subscription.
        val profile = profile
        if (profile != null) {
            Timber.i("[okhttp|gpp] handling notification: $notification")
            // The ID is marked before the request goes out, so a second call for the same
            // notification returns early.
            notificationsInProgress.add(notification.id)
            if (notification.gppId == null) {
                val gppData = GppLogicRequestData(
                    email = profile.email.orEmpty(),
                    name = profile.fullName,
                    id = "",
                    gender = profile.gender.text.replaceFirstChar {
                        // Only the first character is title-cased with root-locale rules, for
                        // example "male" becomes "Male".
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else
                            it.toString()
                    },
                    storeTransaction = notification.id,
                    brand = FeatureManager.getGppConfig()?.brand,
                )

                Timber.i("[okhttp|gpp] sending GPP data $attempt: $gppData")

                proxyAdapter.sendGppLogicRequestData(gppData)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer<Response<GppLogicRequestRespModel>> {
                        Timber.i("[okhttp|gpp] got GPP response $attempt: $it")
                        if (it.isSuccess()) {
                            val gppId = it.getData().body()?.logicRequestID
                            // A success whose body has no logicRequestID is handled the same way
                            // as a failed request.
                            if (gppId != null) {
                                Timber.i("[okhttp|gpp] got GPP ID: $gppId")
                                notification.gppId = gppId
                                saveNotificationData(notification)
                                checkGppStatus(notification, gppListener = gppListener)
                                // The next batch item starts right away, while status polling for
                                // this one goes on in the background.
                                gppSenderListener?.sendNextItem()
                            } else {
                                // The ID is removed before retrying so the recursive call is not
                                // rejected by the in-progress check. For example, attempts 1, 2
                                // and 3 all fail, and then the batch advances with the
                                // notification still lacking an ID.
                                notificationsInProgress.remove(notification.id)
                                Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")
                                if (attempt < 3) {
                                    sendGppData(notification, gppListener, attempt + 1, gppSenderListener)
                                } else {
                                    gppSenderListener?.sendNextItem()
                                }
                            }
                        } else {
                            notificationsInProgress.remove(notification.id)
                            Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")
                            if (attempt < 3) {
                                sendGppData(notification, gppListener, attempt + 1, gppSenderListener)
                            } else {
                                gppSenderListener?.sendNextItem()
                            }
                        }
                    })
            } else {
                // An ID already exists, so the request is skipped and polling starts directly.
                checkGppStatus(notification, gppListener = gppListener)
                gppSenderListener?.sendNextItem()
            }
        }
    }

    /**
     * Each attempt waits 60 s on the main looper before making the request; notification.gppId
     * must be set, or the !! throws.
     */
    internal fun checkGppStatus(
        notification: AmplifyScanDataModel,
        attempt: Int = 1,
        gppListener: HomeActivity.GppListener? = null,
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.i("[okhttp|gpp] checking notification status $attempt: $notification")
            proxyAdapter.checkGppStatus(notification.gppId!!)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer<Response<GppStatusRespModel>> {
                    if (it.isSuccess()) {
                        Timber.i("[okhttp|gpp] got notification status response $attempt: ${it.getData().body()?.items?.joinToString { "${it.logicRequestID} ${it.isScanClaimed}" }}")
                        // Only the first item of the response body is examined.
                        val gppStatus = it.getData().body()?.let {
                            it.items?.firstOrNull()
                        }
                        // The scan counts as claimed only when the returned ID matches this
                        // notification's ID and the claimed flag is true.
                        if (gppStatus?.logicRequestID == notification.gppId && gppStatus?.isScanClaimed == true) {
                            Timber.i("[okhttp|gpp] GPP claimed: ${notification.gppId}")
                            notification.gppClaimed = true
                            saveNotificationData(notification)
                            notificationsInProgress.remove(notification.id)
                            Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")
                            gppListener?.onGppFlowFinished(notification.id)
                        } else if (attempt < 3) {
                            checkGppStatus(notification, attempt + 1, gppListener)
                        } else {
                            // After the third unclaimed poll the notification is still saved as
                            // claimed, but onGppFlowFinished is not called.
                            Timber.i("[okhttp|gpp] GPP marked as claimed: ${notification.gppId}")
                            notification.gppClaimed = true
                            saveNotificationData(notification)
                            notificationsInProgress.remove(notification.id)
                            Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")
                        }
                    } else if (attempt < 3) {
                        checkGppStatus(notification, attempt + 1, gppListener)
                    } else {
                        notificationsInProgress.remove(notification.id)
                        Timber.i("[okhttp|gpp] notifications in progress: ${notificationsInProgress.size}")
                    }
                })
        }, gppStatusDelay)
    }

    /**
     * A single notification is saved through the repository's list-based add.
     */
    internal fun saveNotificationData(notification: AmplifyScanDataModel) {
        Timber.e("[okhttp|gpp] saving notification: $notification")
        repository.addAmplifyScanDataModels(listOf(notification))
    }

    /**
     * Implemented inline by sendNextGppItem so that sendGppData can advance the batch iterator.
     */
    interface GppSenderListener {
        fun sendNextItem()
    }
}
