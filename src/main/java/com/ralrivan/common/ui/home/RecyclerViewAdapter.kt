/*
 * Shows scan sessions in a list, merging local and cloud sessions into one displayed list. Each
 * setter replaces its source list and rebuilds the merged list, which drives item count and
 * binding. In checkbox mode only successful scans remain, and clicks become selections reported
 * through Callback.
 */
package com.ralrivan.common.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel

/**
* Ui RecyclerView-Adapter used to display the user's sessions and their status
* */
internal class RecyclerViewAdapter(private val callback: Callback) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * When true, only SUCCESSFUL items are listed, the tick and image views are hidden, and clicks
     * go to onSelected.
     */
    private var showCheckBoxes = false
    /**
     * The merged list actually shown; every position-based method reads it.
     */
    private val list = ArrayList<AmplifyScanDataModel>()
    private val cloudSessions = ArrayList<AmplifyScanDataModel>()
    private val localSessions = ArrayList<AmplifyScanDataModel>()

    fun setCloudList(list: List<AmplifyScanDataModel>) {
        cloudSessions.clear()
        cloudSessions.addAll(list)
        setList()
    }

    fun setLocalSessions(localList: List<AmplifyScanDataModel>) {
        localSessions.clear()
        localSessions.addAll(localList)
        setList()
    }

    /**
     * Local sessions whose id is also in the cloud list are dropped, so the cloud copy wins: local
     * A,B and cloud B,C give A, B (cloud), C.
     */
    fun setList() {
        list.clear()
        val collection = ArrayList<AmplifyScanDataModel>()
        localSessions.forEach { sessionModel ->
            if (cloudSessions.any { it.id == sessionModel.id })
                collection.add(sessionModel)
        }
        // Removes them from localSessions itself, so they stay gone until setLocalSessions is
        // called again.
        localSessions.removeAll(collection)
        list.addAll(localSessions)
        list.addAll(cloudSessions)
        if (showCheckBoxes) {
            // Only the merged list is filtered, so turning checkbox mode off brings the hidden
            // items back.
            list.removeAll { it.status != AmplifyScanStatusModel.SUCCESSFUL }
        }
        notifyDataSetChanged()
    }

    fun setShowCheckBoxes(showCheckBox: Boolean) {
        showCheckBoxes = showCheckBox
        setList()
    }

    fun hasListItems(): Boolean {
        return list.size > 0
    }

    private var swipedItem: AmplifyScanDataModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                com.ralrivan.common.R.layout.scan_status_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getAtPosition(position: Int): AmplifyScanDataModel {
        return list[position]
    }

    fun getPositionByItem(item: AmplifyScanDataModel): Int {
        // Returns -1 when the item is not displayed.
        return list.indexOf(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The second argument is true only for the last row.
        holder.bind(list[position], position == list.size - 1)
        holder.binding.scanStatusTick.visibility = if (showCheckBoxes) View.GONE else View.VISIBLE
        holder.binding.imageView.visibility = if (showCheckBoxes) View.GONE else View.VISIBLE

        // Listeners look up list[position] when fired, using the position captured at bind time.
        holder.binding.contentLayout.setOnClickListener {
            if (!showCheckBoxes) {
                callback.onClicked(it, list[position])
            } else {
                callback.onSelected(it, list[position])
            }
        }

        holder.binding.contentLayout.setOnLongClickListener {
            if (!showCheckBoxes) {
                callback.onLongClicked(it, list[position])
            }
            // Consumes the long press even in checkbox mode, where nothing is reported.
            return@setOnLongClickListener true
        }

        holder.binding.deleteButton.setOnClickListener {
            callback.onDelete(list[position])
        }

        // Forwards this row's end-open event to onOpened.
        holder.onEndOpen = {
            callback.onOpened(list[position])
        }
    }

    interface Callback {
        fun onClicked(view: View, item: AmplifyScanDataModel)
        fun onLongClicked(view: View, item: AmplifyScanDataModel)
        fun onOpened(item: AmplifyScanDataModel)
        fun onDelete(item: AmplifyScanDataModel)
        fun onSelected(view: View, item: AmplifyScanDataModel)
    }
}
