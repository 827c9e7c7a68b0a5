/*
 * Holds an item_photo row view; the adapter looks up its image view on each bind.
 */
package com.welrivel.frontsideacquisition.ui.checkphotos

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CheckPhotosViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
