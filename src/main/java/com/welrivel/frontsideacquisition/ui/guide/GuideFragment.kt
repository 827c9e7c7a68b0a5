/*
 * Shows one page of guide instructions one at a time, each with an image, HTML text and a row of
 * dots marking the position. The list travels as JSON in the fragment arguments: newInstance
 * serializes it with Gson, and onCreateView parses it back the first time and shows the entry at
 * index. The hosting activity drives it through the step, confirm and query methods, which all act on the
 * current index. Confirmed flags live only in the list parsed by this instance.
 */
package com.welrivel.frontsideacquisition.ui.guide

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.models.InstructionModel
import com.welrivel.frontsideacquisition.utils.DisplayUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_guide.view.*

import java.util.ArrayList

class GuideFragment : Fragment() {

    lateinit var rootView: View
    /**
     * Only the two step methods change this, and both check bounds, so it stays within 0 until the
     * list size.
     */
    private var index = 0
    private var instructions: ArrayList<InstructionModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_guide, container, false)
        val instructionsJson = arguments?.getString(INSTRUCTIONS_KEY)

        instructionsJson?.let {
            if (instructions == null) {
                instructions = Gson().fromJson(instructionsJson, object : TypeToken<ArrayList<InstructionModel>>() {}.type)
            }
            showInstruction()
        }
        return rootView
    }

    private fun showInstruction() {
        instructions?.let {
            val content = resources.getString(it[index].descriptionId)
            rootView.tvGuideItem.text = Html.fromHtml(content)
            rootView.ivGuideItem.setImageResource(it[index].imageId)

            // The dots are rebuilt from scratch on every step, and a single instruction gets none.
            // Example: 6 dp dots with 3 dp margins on each side sit 6 dp apart, and only the dot
            // at index is tinted.
            rootView.llGuidePaging.removeAllViews()
            if (it.size > 1) {
                val size = DisplayUtils.convertDpToPixels(context!!, 6)
                val layoutParams = LinearLayout.LayoutParams(size, size)

                layoutParams.marginStart = size / 2
                layoutParams.marginEnd = size / 2

                (0 until it.size).forEach { i ->
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.bgr_dot)
                    if (i == index) {
                        imageView.setColorFilter(ContextCompat.getColor(context!!, R.color.blue_dark))
                    }
                    imageView.layoutParams = layoutParams

                    rootView.llGuidePaging.addView(imageView)
                }
            }
        }
    }

    fun showNextInstruction(): Boolean {
        instructions?.let {
            // Returns true only when it actually moved. At the last instruction, or with no list,
            // it returns false, and the activity then changes tab instead.
            if (index < it.size - 1) {
                ++index
                showInstruction()
                return true
            }
        }
        return false
    }

    fun showPreviousInstruction(): Boolean {
        // No list check is needed, because index is above 0 only after showNextInstruction has
        // found a list.
        if (index > 0) {
            --index
            showInstruction()
            return true
        }
        return false
    }

    fun confirmInstruction() {
        // Sets the flag on the parsed model only; the JSON in the arguments is left unchanged.
        instructions?.get(index)?.confirmed = true
    }

    /**
     * Reports false when no list was parsed.
     */
    fun isInstructionConfirmed(): Boolean = instructions?.get(index)?.confirmed ?: false

    companion object {
        private const val INSTRUCTIONS_KEY = "instructions"

        fun newInstance(instructions: ArrayList<InstructionModel>): GuideFragment {
            val fragment = GuideFragment()

            // The list is stored as a JSON string, because a Bundle holds strings and cannot take
            // the list of models directly.
            val json = Gson().toJson(instructions)
            val args = Bundle().apply {
                putString(INSTRUCTIONS_KEY, json)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
