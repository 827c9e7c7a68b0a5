/*
 * Emits one result pair for the given organisation after a one-second delay. The pair is always
 * true together with an empty string.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.Share3didManager
import com.ralrivan.common.models.OrganisationModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StopShareDataWithOrganisationUseCase @Inject constructor(
    private val share3didManager: Share3didManager
) : UseCaseRx2LiveData<OrganisationModel, Pair<Boolean, String>>(Schedulers.io()) {

    override fun observable(parameter: OrganisationModel): Observable<Pair<Boolean, String>> {
        val error: String = ""
        return Observable.just(parameter)
            .delay(1, TimeUnit.SECONDS)
            .map { true to error }
    }
}
