/*
 * Builds the three pages of a setup guide and the custom views for their tabs. Each page is a
 * GuideFragment made from a list of InstructionModel pairs of text and drawable resources.
 * isMetric picks the metric or imperial spacing text and drawable. The three tab arrays are
 * indexed by the same position as the fragments, so all four lists must keep the same length and
 * order.
 */
package com.welrivel.frontsideacquisition.ui.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.models.InstructionModel

class GuidePagerAdapter(val scanningMode: ScanningMode, fm: FragmentManager,  val context: Context, val isMetric: Boolean) : FragmentPagerAdapter(fm) {

    /**
     * Filled once in init; getItem hands back these same instances and getCount is their number,
     * which is three.
     */
    private val fragments = ArrayList<GuideFragment>()

    init {
        fragments.add(GuideFragment.newInstance(arrayListOf(InstructionModel(R.string.guide_prep_directions, R.drawable.ic_instruction_sketch_prep))))
        // The second page holds two instructions, and isMetric is evaluated separately for the
        // space text and for each drawable choice.
        fragments.add(GuideFragment.newInstance(arrayListOf(InstructionModel(if (isMetric) R.string.guide_space_metric else R.string.guide_space_imperial, if (isMetric) R.drawable.ic_guide_space_metric else R.drawable.ic_guide_space_imperial),
            InstructionModel(R.string.guide_close_curtains, if (isMetric) R.drawable.ic_guide_close_curtains else R.drawable.ic_guide_close_curtains))))
        fragments.add(GuideFragment.newInstance(arrayListOf(InstructionModel(R.string.guide_align_levels, R.drawable.guide_align_levels), InstructionModel(R.string.guide_phone_position_height, R.drawable.ic_guide_phone_height), InstructionModel(R.string.guide_phone_position_front, R.drawable.ic_guide_fov), InstructionModel(R.string.guide_phone_position_side, R.drawable.ic_guide_fov_side))))
    }

    /**
     * Position 0 is prep, 1 is space and 2 is photo, matching the order of fragments added in
     * init; a position of 3 or more throws IndexOutOfBoundsException here.
     */
    private val tabNames = arrayListOf(R.string.prep, R.string.space, R.string.photo)
    private val tabImages = arrayListOf(R.drawable.ic_prep, R.drawable.ic_space, R.drawable.ic_photo)
    private val selectedTabImages = arrayListOf(R.drawable.ic_prep_selected, R.drawable.ic_space_selected, R.drawable.ic_photo_selected)


    /**
     * Inflates a fresh view with no parent on every call, so the caller must attach it. For
     * example, position 1 with selectedTab true gives the space label in blue_dark with
     * ic_space_selected, and with false gives it in gray_text with ic_space.
     */
    fun getTabView(position: Int, selectedTab: Boolean): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.guide_tab, null)
        val text: TextView = view.findViewById(R.id.tvTab)
        text.setText(tabNames[position])
        if (selectedTab) {
            view.findViewById<TextView>(R.id.tvTab).setTextColor(context.resources.getColor(R.color.blue_dark))
            view.findViewById<ImageView>(R.id.ivTab).setImageResource(selectedTabImages[position])
        } else {
            view.findViewById<TextView>(R.id.tvTab).setTextColor(context.resources.getColor(R.color.gray_text))
            view.findViewById<ImageView>(R.id.ivTab).setImageResource(tabImages[position])
        }
        return view
    }

    /**
     * Returns the prebuilt instance rather than creating a new fragment.
     */
    override fun getItem(position: Int): GuideFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
