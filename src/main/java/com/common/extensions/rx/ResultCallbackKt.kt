/*
 * Subscriptions written as a plain call with the Result callback as a trailing lambda,
 * subscribe(source) { result -> ... }: each wraps the callback in an ExtConsumer and subscribes
 * the RxJava 2 Observable or RxJava 3 Single with it.
 */
package com.common.extensions.rx

import com.common.models.Result
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single

fun <T> subscribe(observable: Observable<T>, callback: (Result<T>) -> Unit): io.reactivex.disposables.Disposable =
    observable.subscribe(ExtConsumer(callback))

fun <T : Any> subscribe(single: Single<T>, callback: (Result<T>) -> Unit): io.reactivex.rxjava3.disposables.Disposable =
    single.subscribe(ExtConsumer(callback))
