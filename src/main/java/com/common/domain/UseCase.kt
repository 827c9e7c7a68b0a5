/*
 * Base for an operation that maps a parameter to a result and wraps the outcome as Result.Success
 * or Result.Error. Subclasses implement execute. Callers either run it through the scheduler and
 * read the outcome from LiveData, or call executeNow to get it directly.
 */
package com.common.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.models.Result
import timber.log.Timber

abstract class UseCase<in P, R>(
    private val taskScheduler: Scheduler = DefaultScheduler
) {

    operator fun invoke(parameters: P, result: MutableLiveData<Result<R>>) {
        try {
            taskScheduler.execute {
                try {
                    val taskResult = execute(parameters)
                    // postValue is used because it can be called from whatever thread the
                    // scheduler picks.
                    result.postValue(Result.Success(taskResult))
                } catch (e: Exception) {
                    Timber.e(e)
                    result.postValue(Result.Error(e))
                }
            }
        } catch (e: Exception) {
            // Covers the case where the scheduler itself throws while the task is being handed
            // over.
            Timber.d(e)
            result.postValue(Result.Error(e))
        }
    }

    operator fun invoke(parameters: P): LiveData<Result<R>> {
        return MutableLiveData<Result<R>>().also { data ->
            invoke(parameters, data)
        }
    }

    fun executeNow(parameters: P): Result<R> {
        var result: Result<R>
        try {
            val taskResult = execute(parameters)
            result = Result.Success(taskResult)
        } catch (e: Exception) {
            result = Result.Error(e)
        }
        return result
    }

    protected abstract fun execute(parameters: P): R
}
