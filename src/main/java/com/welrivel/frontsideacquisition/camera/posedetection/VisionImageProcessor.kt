/*
 * A processor of camera frames: processImageProxy hands one analysis frame to a detector and draws
 * its results on the overlay, stop releases the detector.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException
import com.welrivel.frontsideacquisition.ui.GraphicOverlay

interface VisionImageProcessor {

    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay?)

    fun stop()
}
