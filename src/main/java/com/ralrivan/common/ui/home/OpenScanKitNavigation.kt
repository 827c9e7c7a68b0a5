/*
 * Singleton navigation event that opens the scan kit screen.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

object OpenScanKitNavigation : BaseNavigation(null)
