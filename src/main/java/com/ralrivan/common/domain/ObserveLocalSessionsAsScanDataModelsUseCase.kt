/*
 * Turns the locally stored processing sessions into scan data models on the io scheduler. Each
 * emitted session list becomes a list of models carrying the formatted request date, the claim
 * identifier and the file path, with the other fields left null or false. Upload status is read
 * from the file size on disk at mapping time, not stored with the session.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.upload.db.AmplifyProcessingSession
import com.ralrivan.common.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class ObserveLocalSessionsAsScanDataModelsUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, List<AmplifyScanDataModel>>(Schedulers.io()) {
    override fun observable(parameter: Unit): Observable<List<AmplifyScanDataModel>> {
        return measurementsManager.observeLocalSessions()
            .map { sessions: List<AmplifyProcessingSession> ->
                sessions.map {
                    AmplifyScanDataModel(
                        null,
                        DateUtils.getFormattedRequestDate(it.date),
                        null,
                        it.claimIdentifier,
                        // An emptied session file means its content has already been uploaded
                        when (File(it.absolutePath).length() == 0L) {
                            true -> AmplifyScanStatusModel.UPLOADED
                            false -> AmplifyScanStatusModel.NOT_UPLOADED
                        },
                        null,
                        it.absolutePath,
                        null,
                        false
                    )
                }.toList()
            }
            .toObservable()!!
    }
}
