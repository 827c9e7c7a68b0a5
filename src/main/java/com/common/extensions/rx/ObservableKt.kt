/*
 * Subscribes an RxJava 2 Observable with an ExtConsumer, sending items, errors and disposal to its
 * one Result callback.
 */
package com.common.extensions.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * RxJava subscribe extension method
 * @param consumer is callback of the subscribe
 * @return is disposable
 */
fun <T> Observable<T>.subscribe(consumer: ExtConsumer<T>): Disposable {
    // doOnDispose is applied before subscribing, so disposal reports Result.Dispose, and
    // completion sends nothing.
    return doOnDispose(consumer::onDispose).subscribe(consumer::onNext, consumer::onError)
}

/**
 * Same as the extension above, written with the Observable as first argument.
 */
@JvmName("subscribeWith")
fun <T> subscribe(observable: Observable<T>, consumer: ExtConsumer<T>): Disposable = observable.subscribe(consumer)
