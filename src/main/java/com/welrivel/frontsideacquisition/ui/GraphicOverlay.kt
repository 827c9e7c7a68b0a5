/*
 * View laid over the camera preview on which the pose graphics are drawn. The camera frames have
 * their own size: setImageSourceInfo tells the overlay the upright frame size and whether the frame
 * is shown mirrored, and each Graphic maps frame coordinates to view coordinates with translateX
 * and translateY. The frame is scaled to fill the view and centred, as the preview shows it. Each
 * redraw of the overlay draws every graphic added since the last clear.
 */
package com.welrivel.frontsideacquisition.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lock = Any()
    private val graphics = ArrayList<Graphic>()

    /**
     * Upright size of the frames the graphics refer to; 0 until setImageSourceInfo runs.
     */
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    private var isImageFlipped = false

    private var scaleFactor = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * One item drawn on the overlay. translateX and translateY turn a point of the frame into a
     * point of the view, mirroring x when the frame is shown flipped.
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        fun translateX(x: Float): Float {
            val scaled = x * overlay.scaleFactor - overlay.offsetX
            return if (overlay.isImageFlipped) overlay.width - scaled else scaled
        }

        fun translateY(y: Float): Float {
            return y * overlay.scaleFactor - overlay.offsetY
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
        }
        postInvalidate()
    }

    /**
     * Fill-centre: the frame is scaled by the larger of the two view-to-frame ratios, and the part
     * that overflows is split between both sides.
     */
    private fun updateTransformation() {
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            scaleFactor = 1f
            offsetX = 0f
            offsetY = 0f
            return
        }
        scaleFactor = maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
        offsetX = (imageWidth * scaleFactor - width) / 2f
        offsetY = (imageHeight * scaleFactor - height) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformation()
            graphics.forEach { it.draw(canvas) }
        }
    }
}
