/*
 * Sets the profile manager's tutorial flag when subscribed and emits Irrelevant as a done marker,
 * on the main-thread scheduler passed to the base. No goals update follows this write, unlike the
 * settings writers that use the goals manager.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.utils.Irrelevant

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SetNeedToShowTutorialUseCase @Inject constructor(
    private val profileManager: ProfileManager
): UseCaseRx2LiveData<Boolean, Irrelevant>(AndroidSchedulers.mainThread()) {
    override fun observable(isNeed: Boolean): Observable<Irrelevant> {
        return Observable.fromCallable {
            profileManager.setIsNeedToShowTutorial(isNeed)
            Irrelevant.INSTANCE
        }
    }
}
