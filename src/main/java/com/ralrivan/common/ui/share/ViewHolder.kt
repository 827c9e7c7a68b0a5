/*
 * Row holder that looks up its text view once at creation, so bind only has to set the text.
 */
package com.ralrivan.common.ui.share

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ralrivan.common.R

class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        
    private val tv: AppCompatTextView = view.findViewById(R.id.textView)

    fun bind(text: String) {
        tv.text = text
    }
}
