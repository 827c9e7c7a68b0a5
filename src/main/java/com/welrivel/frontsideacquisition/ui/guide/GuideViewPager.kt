/*
 * ViewPager whose onTouchEvent always returns false, so user drags do not move pages and paging is
 * left to code.
 */
package com.welrivel.frontsideacquisition.ui.guide

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class GuideViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
