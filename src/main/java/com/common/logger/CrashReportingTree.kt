/*
 * A Timber tree whose log override ignores every message, priority, tag and throwable.
 */
package com.common.logger

import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = Unit
}
