/*
 * Hands back the profile manager's shared show-sample-data subject itself, so every subscriber
 * sees the same flag updates instead of a one-shot read.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GetShowSampleDataUseCase @Inject constructor(
    private val profileManager: ProfileManager
) : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        return profileManager.getShowSampleDataPubSub()
    }
}
