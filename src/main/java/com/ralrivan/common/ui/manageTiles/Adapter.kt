/*
 * Binds (MeasureType, enabled flag, optional custom title) triples to rows that hold a title, a
 * switch and a divider, and reports each toggle to switchListener. setData replaces the whole list
 * and redraws every row.
 */
package com.ralrivan.common.ui.manageTiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrivan.common.R
import com.ralrivan.common.models.MeasureType

internal class Adapter(val switchListener: OnItemSwitchListener)
    : RecyclerView.Adapter<ViewHolder>() {
    private var data = listOf<Triple<MeasureType, Boolean, String?>>()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.manage_tile_item, parent, false)
        return ViewHolder(view)
    }
    
    override fun getItemCount() = data.size
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val defaultName = holder.itemView.context.getString(data[position].first.namingResId)
        val customText =
                if (data[position].third.isNullOrEmpty())
                    // Without a custom title, each space-separated word of the default name gets
                    // its first letter uppercased. For example, "body fat percent" becomes "Body
                    // Fat Percent".
                    defaultName.split(" ").joinToString(separator = " ") { it.capitalize() }
                else data[position].third
        
        holder.description.text = customText
        // Detach the listener of a recycled holder so binding does not report a switch for another item
        holder.switcher.setOnCheckedChangeListener(null)
        holder.switcher.isChecked = data[position].second
        // Reads the type for the position captured at bind time when the switch is toggled.
        holder.switcher.setOnCheckedChangeListener { _, isChecked ->
            switchListener.onItemSwitched(data[position].first, isChecked)
        }
        // Only the last row hides its bottom divider.
        holder.bottomDivider.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
    }
    
    fun setData(data: List<Triple<MeasureType, Boolean, String?>>) {
        this.data = data
        notifyDataSetChanged()
    }
}
