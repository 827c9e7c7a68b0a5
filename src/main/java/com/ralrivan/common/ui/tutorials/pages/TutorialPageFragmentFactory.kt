/*
 * Builds the four tutorial page fragments by position and attaches the page index and the
 * animation flag as arguments, so callers can pass any position below itemsSize.
 */
package com.ralrivan.common.ui.tutorials.pages

import android.os.Bundle

object TutorialPageFragmentFactory {
    val itemsSize: Int
        get() = 4

    fun createFragment(index: Int, startAnimation: Boolean): TutorialBasePageFragment =
        when (index) {
            0 -> TutorialPageFragment0()
            1 -> TutorialPageFragment1()
            2 -> TutorialPageFragment2()
            3 -> TutorialPageFragment3()
            else -> throw UnsupportedOperationException("unsupported index=$index")
        }.apply {
            arguments = Bundle().apply {
                putInt("index", index)
                putBoolean("start_anim", startAnimation)
            }
        }
}
