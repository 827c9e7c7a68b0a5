/*
 * Navigation event whose bundle holds only the type tag; the optional record callback is kept as a
 * property outside the bundle.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback

/**
* Scan failed while the app was closed
* */
class ScanFailedWhileClosedNavigation(
    val recordCallback: RecordCallback? = null
) : BaseNavigation(Bundle()) {

    init {
        bundle!!.putString("type_arg", type)
    }

    companion object {
        const val type = "SCAN_FAILED_WHILE_CLOSED"
    }
}
