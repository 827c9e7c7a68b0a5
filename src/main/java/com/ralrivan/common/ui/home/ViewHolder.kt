/*
 * Holds one row of a scan-status list that can be swiped to reveal a delete button on the end
 * side. The swipe helper moves contentLayout, allows no reveal on the start side, and limits the
 * end reveal to the delete button's measured width. When the end side finishes opening, the holder
 * runs the optional onEndOpen callback so its owner can react. bind fills the row from an
 * AmplifyScanDataModel: date, date colour, message, status icon and tick.
 */
package com.ralrivan.common.ui.home

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import atownsend.swipeopenhelper.BaseSwipeOpenViewHolder

import com.ralrivan.common.R
import com.ralrivan.common.databinding.ScanStatusItemBinding
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel

internal class ViewHolder(val view: View) : BaseSwipeOpenViewHolder(view) {

    val binding = ScanStatusItemBinding.bind(view)


    /**
     * Set by the code that creates the holder; when null, opening the end side does nothing extra.
     */
    var onEndOpen: (() -> Unit)? = null

    override fun getSwipeView(): ConstraintLayout {
        return binding.contentLayout
    }

    override fun getStartHiddenViewSize(): Float {
        return 0f
    }

    override fun getEndHiddenViewSize(): Float {
        // measuredWidth is 0 until the button has been measured, and then no width is revealed.
        return binding.deleteButton.measuredWidth.toFloat()
    }

    override fun notifyEndOpen() {
        super.notifyEndOpen()
        onEndOpen?.invoke()
    }

    fun bind(scanDataModel: AmplifyScanDataModel, isLast: Boolean) {
        binding.dateTextView.text = scanDataModel.getFormattedDate()
             // UPLOADED, NOT_UPLOADED and PROCESSING get the processing-time colour; every other
             // status, such as SUCCESSFUL, gets the history-date colour.
             binding.dateTextView.setTextColor(ContextCompat.getColor(view.context, when(scanDataModel.status) {
            AmplifyScanStatusModel.UPLOADED,
            AmplifyScanStatusModel.NOT_UPLOADED,
            AmplifyScanStatusModel.PROCESSING -> R.color.color_notification_processing_time_txt
            else -> R.color.color_status_history_date
        }))
        binding.descriptionTextView.text = scanDataModel.getCorrectMessage()

        // WAITING_FOR_DATA shares the processing icon with UPLOADED and PROCESSING; a status not
        // listed here leaves the image from an earlier bind unchanged.
        when(scanDataModel.status) {
            AmplifyScanStatusModel.WAITING_FOR_DATA,
            AmplifyScanStatusModel.UPLOADED,
            AmplifyScanStatusModel.PROCESSING -> binding.imageView.setImageResource(R.drawable.ic_processing)
            AmplifyScanStatusModel.SUCCESSFUL -> binding.imageView.setImageResource(R.drawable.ic_okay_green)
            AmplifyScanStatusModel.FAILED -> binding.imageView.setImageResource(R.drawable.ic_failed_red)
            AmplifyScanStatusModel.NOT_UPLOADED -> binding.imageView.setImageResource(R.drawable.ic_file_upload)
        }

        // The tick is shown for every row, whatever the status.
        val add: ImageView = view.findViewById(R.id.scan_status_tick)
        add.visibility = View.VISIBLE
    }
}
