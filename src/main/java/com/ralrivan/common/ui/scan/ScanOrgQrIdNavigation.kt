/*
 * Navigation singleton that opens the scanner in ORG_QR_CODE mode.
 */
package com.ralrivan.common.ui.scan

object ScanOrgQrIdNavigation : BaseScanNavigation(
    type = ScanType.ORG_QR_CODE
)
