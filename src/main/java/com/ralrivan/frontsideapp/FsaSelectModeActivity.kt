/*
 * Mode selection screen that launches FsaGuideActivity with the mode, unit and skipping options,
 * and relays the guide's finishing results upward.
 */
package com.ralrivan.frontsideapp

import android.app.Activity
import android.content.Intent
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.ui.SelectModeActivity
import com.welrivel.frontsideacquisition.ui.guide.GuideActivity
import com.ralrivan.common.ui.home.HomeActivity
import java.io.Serializable

class FsaSelectModeActivity : SelectModeActivity() {

    override fun openGuide(scanningMode: ScanningMode, isMetric: Boolean, allowSkipping: Boolean) {
        super.openGuide(scanningMode, isMetric, allowSkipping)
        val intent = Intent(this, FsaGuideActivity::class.java).apply {
            putExtra("scanning_mode", scanningMode as Serializable)
            putExtra("is_metric", isMetric)
            putExtra("allow_guide_skipping", allowSkipping)
        }
        startActivityForResult(intent, guideRequestCode)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The listed result codes from the guide end this screen and pass the same code to its
        // caller; any other code is left to the parent.
        if (requestCode ==  guideRequestCode && (
                    resultCode == Activity.RESULT_OK ||
                            resultCode == HomeActivity.UPLOAD_LATER ||
                            resultCode == HomeActivity.UPLOAD_CANCELLED ||
                            resultCode == HomeActivity.PROCESSING_FAILED ||
                            resultCode == CaptureActivity.CAPTURING_CANCELED)
        ) {
            setResult(resultCode)
            finish()
        }
        else if (requestCode == guideRequestCode && resultCode == GuideActivity.GUIDE_CANCELED_RESULT && !allowModeSelection) {
            setResult(resultCode)
            finish()
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
