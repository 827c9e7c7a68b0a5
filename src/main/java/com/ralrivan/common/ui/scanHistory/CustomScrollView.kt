/*
 * Lets a vertical scroll view share touches with a 3D model inside it. On attach it finds the
 * first ModelSurfaceView in its subtree and keeps that view's touch controller in a companion
 * field. YScrollDetector reads and writes that controller on each scroll, so the view intercepts
 * only mostly vertical gestures made while the model is not being dragged.
 */
package com.ralrivan.common.ui.scanHistory

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.ralrivan.common.ui.widgets.model3D.controller.TouchController
import com.ralrivan.common.ui.widgets.model3D.view.ModelSurfaceView
import java.util.ArrayList

/**
 * Description: A custom implementation of ScrollView that only intercepts vertical scrolls
 * while the 3D model is not being dragged, so it doesn't interrupt touch events for the model on rotation.
 */
class CustomScrollView : ScrollView {
    private val yGestureDetector: GestureDetector

    companion object {
        /**
         * Shared by all instances; it must be set in onAttachedToWindow before the detector sees a
         * scroll.
         */
        lateinit var mTouchController: TouchController
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        yGestureDetector = GestureDetector(context, YScrollDetector())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val mModelSurfaceViews = getAllModelSurfaceViews(this)
        mTouchController = mModelSurfaceViews[0].touchController
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev) && yGestureDetector.onTouchEvent(ev)
    }

    /**
     * The walk is depth-first, so the result keeps layout order and index 0 is the first model
     * view met.
     */
    private fun getAllModelSurfaceViews(v: View): List<ModelSurfaceView> {
        if (v !is ViewGroup) {
            val result: MutableList<ModelSurfaceView> = ArrayList()
            if (v is ModelSurfaceView) {
                result.add(v)
            }
            return result
        }
        val result: MutableList<ModelSurfaceView> = ArrayList()
        (0..v.childCount).forEach {
            val child = v.getChildAt(it)
            if (child != null) result.addAll(getAllModelSurfaceViews(child))
        }
        return result
    }

    class YScrollDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            downEvent: MotionEvent?,
            currentEvent: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (mTouchController.isDragging) return false
            // Example: distanceX 3 and distanceY 10 give true, so the scroll view takes the
            // gesture and model updates stop; with the values swapped, the model keeps the
            // gesture.
            val shouldTouch = Math.abs(distanceY) > Math.abs(distanceX)
            mTouchController.setAllowUpdate(!shouldTouch)
            return shouldTouch
        }
    }
}
