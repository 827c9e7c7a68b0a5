/*
 * Guide screen that opens FsaCaptureActivity with the chosen scanning mode and unit system, and
 * passes selected capture outcomes straight back to its own caller.
 */
package com.ralrivan.frontsideapp

import android.app.Activity
import android.content.Intent
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.ui.guide.GuideActivity
import com.ralrivan.common.ui.home.HomeActivity
import java.io.Serializable

class FsaGuideActivity: GuideActivity() {

    override fun openCapturingFlow() {
        super.openCapturingFlow()
        val intent = Intent(this, FsaCaptureActivity::class.java).apply {
            putExtra("scanning_mode", scanningMode as Serializable)
            putExtra("is_metric", isMetric)
        }

        startActivityForResult(intent, capturingRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these result codes from the capture flow close the guide, and they are forwarded
        // unchanged; any other code or request goes to the parent handler.
        if (requestCode == capturingRequestCode && (
                    resultCode == Activity.RESULT_OK ||
                    resultCode == HomeActivity.UPLOAD_LATER ||
                    resultCode == HomeActivity.UPLOAD_CANCELLED ||
                    resultCode == HomeActivity.PROCESSING_FAILED ||
                    resultCode == CaptureActivity.CAPTURING_CANCELED)) {
            setResult(resultCode)
            finish()
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }



}
