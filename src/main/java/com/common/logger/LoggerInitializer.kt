/*
 * Plants a CrashReportingTree into Timber, so logged messages reach its empty log method.
 */
package com.common.logger

import timber.log.Timber

object LoggerInitializer {
    fun init() = Timber.plant(CrashReportingTree())
}
