/*
 * Selects how a scanned code is processed: as a scan id or as an organisation QR code.
 */
package com.ralrivan.common.ui.scan

enum class ScanType {
    SCAN_ID,
    ORG_QR_CODE
}
