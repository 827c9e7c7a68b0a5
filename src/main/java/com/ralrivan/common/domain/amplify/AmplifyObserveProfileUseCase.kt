/*
 * Observes the profile on the io scheduler and, on every emission, pushes the current user id and
 * gender into static holders before observers see it. A present profile sets the network adapter's
 * user id, the manager's male flag and the wrapper's gender. An absent one clears the user id and
 * gender and leaves the male flag as it was.
 */
package com.ralrivan.common.domain.amplify

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/** Use Case to observe the Amplify Profile */
@JvmSuppressWildcards
class AmplifyObserveProfileUseCase @Inject constructor(
    private val profileManager: ProfileManager
) : UseCaseRx2LiveData<Unit, Optional<AmplifyProfile>>(Schedulers.io()) {
    override fun observable(parameter: Unit): Observable<Optional<AmplifyProfile>> =
        profileManager.observeAmplifyProfile().doOnNext { profile ->
            if (profile.isPresent) {
                AmplifyNetworkAdapterImpl.userId = profile.get().userId
                profileManager.isMale = profile.get().gender == Gender.MALE
                FutureSelfWrapper.setGender(profile.get().gender)
            } else {
                AmplifyNetworkAdapterImpl.userId = null
                FutureSelfWrapper.setGender(null)
            }
        }
}
