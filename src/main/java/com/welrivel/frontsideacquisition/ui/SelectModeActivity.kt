/*
 * Reads the metric and guide-skipping flags from the launch intent and at once calls openGuide in
 * self-scanning mode. openGuide is empty here, so only an overriding subclass acts on the flags.
 */
package com.welrivel.frontsideacquisition.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrivel.frontsideacquisition.camera.ScanningMode

open class SelectModeActivity : AppCompatActivity() {

    private var isMetric = false
    private val KEY_IS_METRIC = "is_metric"
    protected var allowModeSelection = false

    private val KEY_ALLOW_GUIDE_SKIPPING = "allow_guide_skipping"
    private var allowSkipping = true

    protected val guideRequestCode = 111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isMetric = intent.extras?.getBoolean(KEY_IS_METRIC) ?: false
        // With no extras, allowSkipping stays true; if the extras lack the key, the default is
        // also true.
        intent.extras?.let { allowSkipping = it.getBoolean(KEY_ALLOW_GUIDE_SKIPPING, true) }
        openGuide(ScanningMode.SELF_SCANNING, isMetric, allowSkipping)
    }

    open fun openGuide(scanningMode: ScanningMode, isMetric: Boolean, allowSkipping: Boolean) {}
}
