/*
 * Emits the profile's gender once per subscription, reading the profile on demand.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.Gender
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetGenderUseCase @Inject constructor(
    private val profileManager: ProfileManager,
) :
    UseCaseRx2LiveData<Unit, Gender>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Gender> {
        return Observable.fromCallable { profileManager.getAmplifyProfile() }.map {
            // A null result and an absent Optional both fall back to Gender.NONE, so the stream
            // never emits null.
            it?.orNull()?.gender ?: Gender.NONE
        }
    }

}
