/*
 * Navigation event for a processing scan; its bundle carries the type tag and the scan id.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback

/**
* Processing Scan On Overview Screen
* */
class ProcessingScanNavigation(
    val scanId: String, val recordCallback: RecordCallback? = null
) : BaseNavigation(Bundle()) {

    init {
        // Readers of this bundle must use the type_arg and scan_id keys.
        bundle!!.putString("type_arg", type)
        bundle!!.putString("scan_id", scanId)
    }

    companion object {
        const val type = "PROCESSING_SCAN"
    }
}
