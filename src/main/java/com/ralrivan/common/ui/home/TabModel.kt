/*
 * Immutable pairing of a tab with a counter that defaults to zero.
 */
package com.ralrivan.common.ui.home

import com.ralrivan.common.models.HomeTabs

data class TabModel (
    val tabType: HomeTabs.Tab,
    val counter: Int = 0
)
