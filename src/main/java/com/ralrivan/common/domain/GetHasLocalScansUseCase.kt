/*
 * Exposes whether local scans exist by returning the profile manager's shared subject.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GetHasLocalScansUseCase @Inject constructor(
    private val profileManager: ProfileManager,
) :
    UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        // Shared Subject: all callers observe the same updates, and the parameter is ignored.
        return profileManager.getHasLocalScansPubSub()
    }
}
