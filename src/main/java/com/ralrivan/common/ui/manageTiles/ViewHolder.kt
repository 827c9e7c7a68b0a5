/*
 * RecyclerView row holder that looks up its description text, its switch and its bottom divider
 * once when created, so that each later binding of the row can reuse them.
 */
package com.ralrivan.common.ui.manageTiles

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralrivan.common.R

internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val description: TextView = view.findViewById(R.id.description)
    val switcher: SwitchCompat = view.findViewById(R.id.switcher)
    val bottomDivider: View = view.findViewById(R.id.bottomDivider)
}
