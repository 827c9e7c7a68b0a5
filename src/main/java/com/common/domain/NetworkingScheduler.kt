/*
 * Shares one RxScheduler whose work runs on RxJava's io pool.
 */
package com.common.domain

import io.reactivex.schedulers.Schedulers

object NetworkingScheduler : RxScheduler(Schedulers.io())
