/*
 * Stores whether local scans exist through the profile manager when subscribed, then emits the
 * Irrelevant marker so callers learn only that the write finished. The base is given the Android
 * main-thread scheduler rather than io.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.utils.Irrelevant

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SetHasLocalScansUseCase @Inject constructor(
    private val profileManager: ProfileManager
): UseCaseRx2LiveData<Boolean, Irrelevant>(AndroidSchedulers.mainThread()) {
    override fun observable(hasLocalSessions: Boolean): Observable<Irrelevant> {
        return Observable.fromCallable {
            profileManager.hasLocalScans = hasLocalSessions
            // Emitted purely as a completion signal; it carries no data.
            Irrelevant.INSTANCE
        }
    }
}
