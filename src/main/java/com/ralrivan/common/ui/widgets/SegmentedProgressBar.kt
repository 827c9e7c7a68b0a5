/*
 * Horizontal bar of equal-width segments. The first completedSteps segments show progressDrawable
 * and the rest show noProgressDrawable. Styled attributes seed the counts and drawables at
 * construction. Setting numberOfSteps rebuilds all child views through initSteps, while setting
 * completedSteps only repaints the existing children through updateProgress. The drawables are
 * read only when a segment is built or repainted, so changing them takes effect after one of the
 * two setters runs.
 */
package com.ralrivan.common.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ralrivan.common.R

class SegmentedProgressBar : LinearLayout {

    var completedSteps = 0
        set(value) {
            field = value
            updateProgress()
        }

    var numberOfSteps = 0
        set(value) {
            field = value
            initSteps()
        }

    var progressDrawable: Drawable? = null

    var noProgressDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init(null, 0, R.style.SegmentedProgressBarStyle)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0, R.style.SegmentedProgressBarStyle)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr, R.style.SegmentedProgressBarStyle)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SegmentedProgressBar, defStyle, defStyleRes
        ).apply {
            try {
                numberOfSteps = getInt(R.styleable.SegmentedProgressBar_numberOfSteps, 0)
                completedSteps = getInt(R.styleable.SegmentedProgressBar_completedSteps, 0)

                progressDrawable =
                    getDrawable(R.styleable.SegmentedProgressBar_android_progressDrawable)

                noProgressDrawable =
                    getDrawable(R.styleable.SegmentedProgressBar_noProgressDrawable)

                // The bar is rebuilt once more because the setter calls above ran before the
                // drawables were read, which left the segments with null backgrounds.
                initSteps()
            } finally {
                recycle()
            }
        }

        orientation = HORIZONTAL
    }

    private fun initSteps() {
        removeAllViews()
        for (i in 0 until numberOfSteps) {
            val step = View(context).apply {
                background = if (i < completedSteps) progressDrawable
                else noProgressDrawable
            }
            LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                if (i > 0) {
                    // Neighbouring segments get 2 dp on each facing side, truncated through
                    // density. For example, density 2.75 gives 2 * 2 = 4 px per side, an 8 px gap.
                    // The outer edges get no margin.
                    marginStart = resources.displayMetrics.density.toInt() * 2
                }
                if (i < numberOfSteps - 1) {
                    marginEnd = resources.displayMetrics.density.toInt() * 2
                }
                step.layoutParams = this
            }
            addView(step)
        }
    }

    private fun updateProgress() {
        for (i in 0 until numberOfSteps) {
            getChildAt(i).background = if (i < completedSteps) progressDrawable
            else noProgressDrawable
        }
    }

}
