/*
 * Navigation singleton that opens the scanner in SCAN_ID mode.
 */
package com.ralrivan.common.ui.scan

object ScanScanIdNavigation : BaseScanNavigation(
    type = ScanType.SCAN_ID
)
