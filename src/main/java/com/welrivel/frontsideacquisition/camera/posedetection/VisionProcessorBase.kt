/*
 * Base of the frame processors: it turns each CameraX analysis frame into an ML Kit InputImage,
 * runs the subclass's detectInImage on it and, on success, replaces the overlay's graphics with
 * the subclass's result graphics (plus a line of timing stats when displayStats is on), then
 * redraws the overlay. The frame is closed once detection completes, so that CameraX delivers the
 * next one. After stop, frames are closed unread.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.welrivel.frontsideacquisition.ui.GraphicOverlay

abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    companion object {
        /**
         * When true, every result is drawn with the detector's latency and the frame rate. Shared
         * by all processors; IbvStorage keeps it in step with the stored setting.
         */
        var displayStats: Boolean = false
    }

    private var isShutdown = false
    private var frameCount = 0
    private var firstFrameMs = 0L

    @Throws(MlKitException::class)
    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay?) {
        val mediaImage = image.image
        if (isShutdown || mediaImage == null) {
            image.close()
            return
        }
        val startMs = SystemClock.elapsedRealtime()
        if (frameCount++ == 0) {
            firstFrameMs = startMs
        }
        detectInImage(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { results: T ->
                if (graphicOverlay != null) {
                    graphicOverlay.clear()
                    if (displayStats) {
                        graphicOverlay.add(StatsGraphic(graphicOverlay, SystemClock.elapsedRealtime() - startMs, framesPerSecond(startMs)))
                    }
                    onSuccess(results, graphicOverlay)
                    graphicOverlay.postInvalidate()
                }
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                graphicOverlay?.clear()
                onFailure(e)
            }
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { image.close() }
    }

    private fun framesPerSecond(nowMs: Long): Float {
        val elapsed = nowMs - firstFrameMs
        return if (elapsed > 0) frameCount * 1000f / elapsed else 0f
    }

    override fun stop() {
        isShutdown = true
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)

    /**
     * Writes the detector's latency and the frame rate in the overlay's top-left corner.
     */
    private class StatsGraphic(overlay: GraphicOverlay, private val latencyMs: Long, private val fps: Float) :
        GraphicOverlay.Graphic(overlay) {
        private val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 48f
        }

        override fun draw(canvas: Canvas) {
            canvas.drawText("Latency: $latencyMs ms", 24f, 72f, textPaint)
            canvas.drawText("FPS: %.1f".format(fps), 24f, 132f, textPaint)
        }
    }
}
