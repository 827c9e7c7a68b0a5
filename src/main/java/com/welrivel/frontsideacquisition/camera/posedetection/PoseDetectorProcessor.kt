/*
 * Runs ML Kit pose detection on camera frames through VisionProcessorBase. detectInImage hands
 * each image to the detector, each detected Pose is added to the overlay as a PoseProcessor
 * graphic, and failures are only logged. The detector is built once from the given options and is
 * closed in stop, after the base class stops.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

import android.content.Context
import android.util.Log

import com.welrivel.frontsideacquisition.ui.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseDetector
import com.google.mlkit.vision.pose.PoseDetectorOptionsBase

/** A processor to run pose detector.  */
class PoseDetectorProcessor(
    context: Context,
    options: PoseDetectorOptionsBase,
    private val showInFrameLikelihood: Boolean,
) : VisionProcessorBase<Pose>(context) {

    /**
     * This runs before the detector is created, because Kotlin initializes properties and init
     * blocks in declaration order.
     */
    init {
            Log.d(TAG, "Init")
    }
    private val detector: PoseDetector = PoseDetection.getClient(options)

    override fun stop() {
        super.stop()
        detector.close()
    }

    override fun detectInImage(image: InputImage): Task<Pose> {
        return detector.process(image)
    }

    override fun onSuccess(
        pose: Pose,
        graphicOverlay: GraphicOverlay
    ) {
        // A new graphic is added for each result, and showInFrameLikelihood passes through
        // unchanged.
        graphicOverlay
                .add(
                        PoseProcessor(
                                graphicOverlay,
                                pose,
                                showInFrameLikelihood
                        )
                )
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Pose detection failed!", e)
    }

    companion object {
        private const val TAG = "PoseDetectorProcessor"
    }
}
