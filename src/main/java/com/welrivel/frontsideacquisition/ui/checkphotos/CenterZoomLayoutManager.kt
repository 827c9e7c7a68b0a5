/*
 * Lays out items like LinearLayoutManager, but after each scroll along its orientation it scales
 * every attached child by its distance from the list's center. The middle item stays full size and
 * items further out shrink. Both scroll methods use the same interpolation: the vertical one works
 * from height, top and bottom, the horizontal one from width, left and right.
 */
package com.welrivel.frontsideacquisition.ui.checkphotos

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLayoutManager : LinearLayoutManager {
    /**
     * Items shrink to at most 1 - 0.2 = 0.8 scale, reached once their center is 0.9 of half the
     * list size from the middle.
     */
    private val mShrinkAmount = 0.2f
    private val mShrinkDistance = 0.9f

    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == VERTICAL) {
            // Distance the superclass actually scrolled, returned so RecyclerView knows how far
            // the content moved.
            val orientation = super.scrollVerticallyBy(dy, recycler, state)
            val midpoint = height / 2f
            val d0 = 0f
            val d1 = mShrinkDistance * midpoint
            val s0 = 1f
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    val childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    val d = min(d1, abs(midpoint - childMidpoint))
                    // Linear from s0 at the center to s1 at d1, with d capped by min above; height
                    // 1000 gives midpoint 500 and d1 450, so a child centered at 275 has d 225 and
                    // scale 0.9.
                    val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
            return orientation
        } else {
            // Reports no movement on the cross axis.
            return 0
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (orientation == HORIZONTAL){
            val orientation = super.scrollHorizontallyBy(dx, recycler, state)
            val midpoint = width / 2f
            val d0 = 0f
            val d1 = mShrinkDistance * midpoint
            val s0 = 1f
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    val childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    // Same rule as the vertical case, measured along x with width.
                    val d = min(d1, abs(midpoint - childMidpoint))
                    val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
            return orientation
        } else return 0
    }
}
