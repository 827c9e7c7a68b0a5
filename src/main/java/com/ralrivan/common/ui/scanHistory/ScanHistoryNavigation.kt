/*
 * Packs the scan JSON under "data", the key the view model reads.
 */
package com.ralrivan.common.ui.scanHistory

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class ScanHistoryNavigation(scanDataModel: String) : BaseNavigation(Bundle().apply {
    putString("data", scanDataModel)
})
