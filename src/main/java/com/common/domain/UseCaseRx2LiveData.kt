/*
 * Bridges an Observable supplied by a subclass to LiveData. Each emission is posted as
 * Result.Success and an error as Result.Error, and the subscription runs on the given scheduler,
 * which is computation by default.
 */
package com.common.domain

import com.common.data.MutableLiveDataCleanable
import com.common.models.Result
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class UseCaseRx2LiveData<in P, R>(
    private val subscribeScheduler: io.reactivex.Scheduler = Schedulers.computation()
) {

    private var disposable: Disposable? = null

    fun liveData(parameter: P) = MutableLiveDataCleanable<Result<R>>().also {
        execute(parameter, it)
    }

    fun execute(parameter: P, result: MutableLiveDataCleanable<Result<R>>) {
        // Only one subscription lives per instance, so a new execute disposes the previous one,
        // even if that one fed a different LiveData.
        disposable?.dispose()
        disposable = observable(parameter)
            .subscribeOn(subscribeScheduler)
            .subscribe({ value ->
                result.postValue(Result.Success(value))
            }, { error ->
                Timber.e(error)
                result.postValue(Result.Error(error))
            })
        val current = disposable
        result.onLastRemovedObserver = {
            current?.dispose()
        }

    }

    abstract fun observable(parameter: P): Observable<R>
}
