/*
 * Constants for the history charts, and DATA_SET_NAME is visible module-wide.
 */
package com.ralrivan.common.ui.history

private const val STEPS_COUNT = 10
internal const val DATA_SET_NAME = "DataSet 1"
