/*
 * Shows a list of photos held as encoded image bytes, decoding each into a bitmap when its row is
 * bound. When photoWidth and photoHeight are both above zero, every photo view is forced to that
 * size.
 */
package com.welrivel.frontsideacquisition.ui.checkphotos

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welrivel.frontsideacquisition.R
import java.util.ArrayList

class CheckPhotosAdapter : RecyclerView.Adapter<CheckPhotosViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var photos = ArrayList<ByteArray>()

    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * Zero leaves the size from item_photo in place.
     */
    var photoWidth = 0
    var photoHeight = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckPhotosViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, null)
        return CheckPhotosViewHolder(view)
    }

    override fun onBindViewHolder(holder: CheckPhotosViewHolder, position: Int) {
        // Decodes on every bind, including rebinds of the same position after scrolling.
        val photo = BitmapFactory.decodeByteArray(photos[position], 0, photos[position].size)
        holder.itemView.findViewById<ImageView>(R.id.ivPhoto).apply {
            setImageBitmap(photo)
            // Clips the bitmap to the view's outline, so it follows the background's shape.
            clipToOutline = true
        }
        if (photoWidth > 0 && photoHeight > 0) {
            val params = holder.itemView.findViewById<ImageView>(R.id.ivPhoto).layoutParams as? ConstraintLayout.LayoutParams
            params?.width = photoWidth
            params?.height = photoHeight
            // Margins are cleared so the fixed size alone sets the photo's box.
            params?.setMargins(0, 0, 0, 0)
            holder.itemView.findViewById<ImageView>(R.id.ivPhoto).layoutParams = params
        }
    }
}
