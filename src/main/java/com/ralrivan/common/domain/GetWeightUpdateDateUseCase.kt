/*
 * Reads the stored weight update time once per subscription on the io scheduler. It wraps the time
 * in Optional so an unset time comes out as absent.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetWeightUpdateDateUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<Unit, Optional<Long>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<Long>> {
        return Observable.fromCallable { Optional.fromNullable(settingsManager.weightUpdateTime) }
    }
}
