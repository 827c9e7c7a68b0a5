/*
 * Polls notifications every 60 seconds on the main looper and, when a poll shows a notification
 * that is new or whose status changed, reloads measurements and then saves that notification list.
 * All state lives in this singleton: the running flag gates both polling and restarts, and the
 * previous snapshot decides whether a poll causes a reload. startScheduler must run first, because
 * the runnable and loaders act through measurementsManager and do nothing while it is null.
 */
package com.ralrivan.common.managers

import android.os.Handler
import android.os.Looper

import androidx.annotation.VisibleForTesting

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.models.AmplifyScanDataModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import timber.log.Timber

private const val SCHEDULER_INTERVAL_SECONDS = 60

object ScheduleManager {

    /**
     * Start methods post nothing while this is true, and the runnable only polls while it is true,
     * though it reschedules itself either way.
     */
    private var schedulerRunning: Boolean = false

    /**
     * Null means the next successful poll counts as the first one and always triggers a
     * measurement load.
     */
    private var previousNotifications: List<AmplifyScanDataModel>? = null

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Only the latest measurement load is kept, so starting a new load disposes the one still in
     * flight.
     */
    private var loadMeasurementsDisposable: Disposable? = null

    private var schedulerHandler = Handler(Looper.getMainLooper())

    private var measurementsManager: MeasurementsManager? = null

    private var userId: String? = null

    /**
     * The default empty userId selects the plain schedule; a non-empty one is stored, and both
     * paths post the same runnable.
     */
    internal fun startScheduler(measurementsManager: MeasurementsManager, userId: String = "") {
        Timber.i("Scheduler start")
        this.measurementsManager = measurementsManager
        if (userId.isEmpty()) {
            startSchedule()
        } else {
            startAmplifySchedule(userId)
        }
    }

    /**
     * Clearing the snapshot makes the next poll reload measurements even if no notification
     * changed.
     */
    fun triggerUpdate() {
        previousNotifications = null
        stopScheduler()
        startSchedule()
    }

    internal fun stopScheduler() {
        Timber.i("Scheduler stopped")
        previousNotifications = null
        schedulerHandler.removeCallbacksAndMessages(amplifyScheduleRunnable)
        schedulerRunning = false
        compositeDisposable?.dispose()
    }

    private fun startSchedule() {
        if (!schedulerRunning) {
            Timber.i("Scheduler started")
            compositeDisposable?.dispose()
            compositeDisposable = CompositeDisposable()
            schedulerRunning = true
            schedulerHandler.post(amplifyScheduleRunnable)
        } else {
            Timber.i("Scheduler already started")

        }
    }

    private fun startAmplifySchedule(userId: String) {
        if (!schedulerRunning) {
            Timber.i("Amplify Scheduler Started")
            this.userId = userId
            compositeDisposable?.dispose()
            compositeDisposable = CompositeDisposable()
            schedulerRunning = true
            schedulerHandler.post(amplifyScheduleRunnable)
        } else {
            Timber.i("Amplify Scheduler Already Started")
        }
    }

    private val amplifyScheduleRunnable = object : Runnable {
        override fun run() {
            if (schedulerRunning) {
                val disposable = measurementsManager?.loadAmplifyNotifications(false)?.subscribe(ExtConsumer { result ->
                    when {
                        result.isSuccess() -> {
                            val currentNotifications = previousNotifications

                            if (currentNotifications == null) {
                                previousNotifications = result.getData().toMutableList()
                                loadMeasurements(result.getData())
                            } else {
                                val newNotifications = result.getData().toMutableList()

                                // Only incoming items are compared, by id and then status. For
                                // example, previous [A:pending] and new [A:done, B] differ at A,
                                // so the loop reloads once and breaks. An item that merely
                                // disappears triggers nothing.
                                for (notification in newNotifications) {
                                    val oldNotification =
                                        currentNotifications.firstOrNull { notification.id == it.id }
                                    if (oldNotification == null || oldNotification.status != notification.status) {
                                        previousNotifications = newNotifications
                                        loadMeasurements(result.getData())
                                        break
                                    }
                                }
                            }
                        }

                        result.isError() -> {
                            Timber.e("Error loading notifications: ${result.getError()}")
                        }
                    }
                })
                disposable?.let { compositeDisposable?.add(it) }
            }
            Timber.i("Run Scheduler again")
            // Removing pending copies first keeps at most one scheduled run, even when a start
            // method posted this runnable while another run was queued.
            schedulerHandler.removeCallbacks(this)
            schedulerHandler.postDelayed(this, SCHEDULER_INTERVAL_SECONDS * 1000L) // 1 minute
        }
    }

    @VisibleForTesting
    internal fun loadMeasurements(notifications: List<AmplifyScanDataModel>) {
        loadMeasurementsDisposable?.dispose()
        loadMeasurementsDisposable =
            measurementsManager?.loadMeasurementsFromBridge()?.subscribe(ExtConsumer {
                // The notifications are saved whether the measurement load succeeded or failed; a
                // failure is only logged afterwards.
                saveNotifications(notifications)
                if (it.isError()) {
                    Timber.e("Error loading measurements: ${it.getError()}")
                }
            })
    }

    @VisibleForTesting
    internal fun saveNotifications(notifications: List<AmplifyScanDataModel>) {
        // This does nothing if startScheduler has not supplied a manager yet.
        measurementsManager?.saveAmplifyScanDataModels(notifications)
    }

}
