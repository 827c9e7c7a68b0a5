/*
 * Asks the measurements manager whether a scan was deleted and, if it was, removes the local
 * notification with the scan's id and the measurement whose create date equals the scan's date. It
 * then logs an analytics event, triggers a scheduled update and emits true. Otherwise it emits
 * false and changes nothing.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ScheduleManager
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.utils.AnalyticsUtils

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

/** UseCase to verify a scan was deleted and remove its local data */
@JvmSuppressWildcards
class VerifyScanDeleteUseCase @Inject constructor(
    val measurementsManager: MeasurementsManager
) {
    fun disposable(scanDataModel: AmplifyScanDataModel): Single<Boolean> =
        measurementsManager.wasScanWasDeleted(scanDataModel.id)
            .map { didURLLoad ->
                if (didURLLoad) {
                    Timber.i("ScanID was verified deleted")
                    // Remove associated notification
                    measurementsManager.repository.deleteNotificationsById(listOf(scanDataModel.id))
                    // Delete associated measurement
                    measurementsManager.repository.deleteMeasurementByCreateDate(scanDataModel.dateAsLong)
                    // The event and the update trigger fire only after both local deletions have
                    // run.
                    AnalyticsUtils.logEventWithName("event_delete_scan")
                    ScheduleManager.triggerUpdate()
                    return@map true
                }
                return@map false
            }
}
