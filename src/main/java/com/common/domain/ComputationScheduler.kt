/*
 * Shares one RxScheduler whose work runs on RxJava's computation pool.
 */
package com.common.domain

import io.reactivex.schedulers.Schedulers

object ComputationScheduler : RxScheduler(Schedulers.computation())
