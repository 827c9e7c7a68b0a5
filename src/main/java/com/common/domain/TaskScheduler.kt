/*
 * Runs tasks on a fixed pool of four background threads and posts to the main thread through its
 * Handler.
 */
package com.common.domain

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val NUMBER_OF_THREADS = 4

object AsyncScheduler : Scheduler {

    private val executorService: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)

    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(task: () -> Unit) {
        executorService.execute(task)
    }

    override fun postToMainThread(task: () -> Unit) {
        mainThreadHandler.post(task)
    }

    override fun postDelayedToMainThread(delay: Long, task: () -> Unit) {
        mainThreadHandler.postDelayed(task, delay)
    }
}
