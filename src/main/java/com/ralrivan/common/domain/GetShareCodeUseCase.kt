/*
 * Emits the profile's share code once per subscription. fromCallable reads it lazily, and the use
 * case runs on the Android main thread rather than io.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GetShareCodeUseCase @Inject constructor(
    private val profileManager: ProfileManager
) : UseCaseRx2LiveData<Unit, String>(AndroidSchedulers.mainThread()) {

    override fun observable(parameter: Unit): Observable<String> {
        return Observable.fromCallable { profileManager.shareCode }
    }
}
