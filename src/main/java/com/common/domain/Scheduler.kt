/*
 * Contract for running tasks in the background, on the main thread, or after a delay.
 */
package com.common.domain

interface Scheduler {
    fun execute(task: () -> Unit)
    fun postToMainThread(task: () -> Unit)
    fun postDelayedToMainThread(delay: Long, task: () -> Unit)
}
