/*
 * Names the scan-now step with the identifier "SCAN_NOW".
 */
package com.ralrivan.common.ui.setup

object ScanNowNavigation : SetupNavigationType("SCAN_NOW")
