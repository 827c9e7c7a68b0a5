/*
 * Builds a navigation whose new bundle holds a scan id, an archive path, an upload-later flag and
 * the UPLOAD_LOCAL_SESSION type tag. An optional RecordCallback is kept as a property outside the
 * bundle.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle

import com.common.mvvm.BaseNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback

class UploadLocalSessionNavigation(scanId: String, path: String, isUploadLater: Boolean, val recordCallback: RecordCallback? = null) : BaseNavigation(Bundle()) {
    companion object {
        const val type = "UPLOAD_LOCAL_SESSION"
    }

    init {
        // type_arg stores the type constant, so a reader of the bundle alone can tell what kind of
        // navigation this is.
        bundle!!.putString("type_arg", type)
        bundle.putString("scan_id", scanId)
        bundle.putString("session_result_archive_path", path)
        bundle.putBoolean("is_upload_later", isUploadLater)
    }
}
