/*
 * Reads the profile's date of birth as an Optional on the io scheduler. fromCallable defers the
 * read until subscription, and both a missing profile and a missing date give absent.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.ProfileManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetProfileDateOfBirthUseCase @Inject constructor(
    private val profileManager: ProfileManager
) : UseCaseRx2LiveData<Unit, Optional<Long>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<Long>> {
        return Observable
            .fromCallable { profileManager.getAmplifyProfile() }
            .map { Optional.fromNullable(it.orNull()?.dateOfBirth) }
    }
}
