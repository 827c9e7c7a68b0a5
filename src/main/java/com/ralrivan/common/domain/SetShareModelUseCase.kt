/*
 * Stores the given string as the profile's share code through setShareCode once subscribed, then
 * emits Irrelevant to signal completion. The base gets the Android main-thread scheduler, and the
 * string is passed through unchanged, with no checks here.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.utils.Irrelevant

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SetShareModelUseCase @Inject constructor(
    private val profileManager: ProfileManager
): UseCaseRx2LiveData<String, Irrelevant>(AndroidSchedulers.mainThread()) {
    override fun observable(parameter: String): Observable<Irrelevant> {
        return Observable.fromCallable {
            profileManager.shareCode = parameter
            Irrelevant.INSTANCE
        }
    }
}
