/*
 * Uses the same wiring as the Observable extension, but for an RxJava 3 Single, whose one success
 * becomes Result.Success.
 */
package com.common.extensions.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * RxJava subscribe extension method
 * @param consumer is callback of the subscribe
 * @return is disposable
 */
fun <T : Any> Single<T>.subscribe(consumer: ExtConsumer<T>): Disposable {
    // A Single without an error handler would send errors elsewhere, so onError is always passed
    // here.
    return doOnDispose(consumer::onDispose).subscribe(consumer::onNext, consumer::onError)
}

/**
 * Same as the extension above, written with the Single as first argument.
 */
@JvmName("subscribeWith")
fun <T : Any> subscribe(single: Single<T>, consumer: ExtConsumer<T>): Disposable = single.subscribe(consumer)

