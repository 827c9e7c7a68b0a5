/*
 * Dagger scope whose bindings live once per HistoryChartComponent instance.
 */
package com.ralrivan.common.ui.history

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HistoryChartScope
