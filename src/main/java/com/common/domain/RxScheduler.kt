/*
 * Implements Scheduler by wrapping each task in a one-shot RxJava Observable and logging any error
 * the task throws instead of rethrowing it. The pool given to the constructor is used by execute.
 * Main-thread posts use the Android main scheduler, and the delayed form first waits on the
 * computation pool.
 */
package com.common.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class RxScheduler protected constructor(private val scheduler: io.reactivex.Scheduler) : Scheduler {

    /**
     * Keeps only the subscription from the latest execute call, which cancel disposes.
     */
    private var disposable: Disposable? = null

    fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    override fun execute(task: () -> Unit) {
        disposable = Observable.fromCallable {
            task()
        }
            .subscribeOn(scheduler)
            .subscribe({ }, { error ->
                Timber.e(error)
            })
    }


    override fun postToMainThread(task: () -> Unit) {
        Observable.fromCallable {
            task()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { error ->
                Timber.e(error)
            })
    }

    override fun postDelayedToMainThread(delay: Long, task: () -> Unit) {
        // Emits one placeholder item after delay milliseconds, then runs the task on the main
        // thread.
        Observable.just(Any())
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                task()
            }
            .subscribe({}, { Timber.e(it) })
    }

}
