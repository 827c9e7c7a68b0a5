/*
 * Reports whether the stored profile has accepted the terms, reading the profile on each
 * subscription with Schedulers.io() passed to the base class.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class IsTermsAcceptedUseCase @Inject constructor(
    private val profileManager: ProfileManager
) : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Boolean> {
        return Observable.fromCallable {
            profileManager.getProfile()
        }.map {
            // A missing profile or a null flag maps to false, so the stream emits one Boolean and
            // not an empty result.
            it.orNull()?.acceptedTerms ?: false
        }
    }

}
