/*
 * Shows installed goals in a grid, one freshly inflated row per goal, followed by an extra "add
 * goal" button cell. setData copies the caller's list and appends a sentinel LAST entry only when
 * there is at least one goal, then asks the grid to redraw. getView uses that sentinel to choose
 * between a goal row and the button, and sends clicks to the two callbacks supplied at
 * construction.
 */
package com.ralrivan.common.ui.home.goals

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrivan.common.R
import com.ralrivan.common.models.InstalledGoal
import com.ralrivan.common.models.MeasureType

class Adapter(
    private val onItemClicked: OnItemClicked,
    private val onAddGoalClicked: OnAddGoalClicked
) : BaseAdapter() {
    /**
     * Owned copy, so later changes to the caller's list never reach the grid until setData is
     * called again.
     */
    private val list = arrayListOf<InstalledGoal>()

    fun setData(list: List<InstalledGoal>) {
        this.list.clear()
        this.list.addAll(list)
        // A trailing LAST entry is rendered as the "add goal" button
        if (this.list.isNotEmpty()) {
            // Example: three goals give a count of 4, and position 3 renders the button; an empty
            // input stays at a count of 0, so no button is shown.
            this.list.add(InstalledGoal(MeasureType.LAST, "", "", 0))
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any? = null

    /**
     * The id is the measure type's ordinal, so the sentinel row's id is LAST's ordinal.
     */
    override fun getItemId(position: Int): Long = list[position].type.ordinal.toLong()

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new view and never reuses state from an
        // earlier row.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.installed_goal_view_item, parent, false)

        val item = list[position]
        if (item.type != MeasureType.LAST) {
            view.setOnClickListener {
                onItemClicked.onItemClicked(item)
            }

            val measureTypeTextView = view.findViewById<TextView>(R.id.measureType)
            val actualValueTextView = view.findViewById<TextView>(R.id.actualValue)
            val plannedValueTextView = view.findViewById<TextView>(R.id.plannedValue)
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            val addGoalButton = view.findViewById<AppCompatButton>(R.id.addGoalButton)

            // The goal row and the button share one layout, so the button must be hidden on real
            // goals.
            addGoalButton.visibility = View.GONE

            measureTypeTextView.setText(item.type.namingResId)
            plannedValueTextView.text = item.plannedValue
            actualValueTextView.text = item.actualValue
            progressBar.progress = item.progress
        } else {
            view.findViewById<AppCompatButton>(R.id.addGoalButton).setOnClickListener {
                onAddGoalClicked.onAddGoalClicked()
            }

            // For the sentinel, the goal details are hidden and only the button is shown on a
            // button-style background.
            view.setBackgroundResource(R.drawable.rounded_white_button_background)
            view.findViewById<ConstraintLayout>(R.id.actualGoalLayout).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.addGoalButton).visibility = View.VISIBLE
        }

        return view
    }
}
