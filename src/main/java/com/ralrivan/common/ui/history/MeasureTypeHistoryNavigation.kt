/*
 * Lists the navigation actions the history view model posts; closing the screen is the only one.
 */
package com.ralrivan.common.ui.history

enum class MeasureTypeHistoryNavigation {
    FINISH_SELF
}
