/*
 * Hands out the FutureSelfWrapper readiness PublishSubject directly. As a PublishSubject it gives
 * subscribers only values sent after they subscribe and never replays earlier readiness.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.futureself.FutureSelfWrapper

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ObserveFutureSelfStatusUseCase @Inject constructor(
) : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): PublishSubject<Boolean> {
        return FutureSelfWrapper.futureSelfIsReadyPubSub
    }
}
