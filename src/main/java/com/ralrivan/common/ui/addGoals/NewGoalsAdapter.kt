/*
 * Shows measure types as rows with capitalized names and reports a tapped type through the
 * callback. setList replaces the whole list and redraws every row, and each row's divider depends
 * on its place in that list.
 */
package com.ralrivan.common.ui.addGoals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrivan.common.R
import com.ralrivan.common.models.MeasureType

class NewGoalsAdapter(
    private val onClickListener: OnGoalSelectedCallback
) :
    RecyclerView.Adapter<NewGoalsAdapter.ViewHolder>() {

    val list = arrayListOf<MeasureType>()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show here.
     */
    fun setList(list: List<MeasureType>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_goal_view_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener { onClickListener.onSelected(list[position]) }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val textView: TextView = v.findViewById(R.id.textView)
        private val bottomDivider: View = v.findViewById(R.id.bottomDivider)
        fun bind(item: MeasureType) {
            // Capitalize each word of the goal name
            textView.text = textView.context.getString(item.namingResId).split(" ")
                .joinToString(" ") { it.capitalize() }
            // Hides the divider under the last row: with 3 items, only position 2 drops it.
            bottomDivider.visibility =
                if (list.size - 1 == adapterPosition) View.GONE else View.VISIBLE
        }

    }
}
