/*
 * Shows a scan history list that the adapter builds from local sessions and cloud scans, and lets
 * the user delete, swipe or compare entries. A long click slides in a delete button on one row at
 * a time, tracked by openedItem and openedView. The compare button switches between normal mode
 * (showCompareText true) and selection mode, where picking two rows asks the view model to compare
 * them. Both LiveData observers and onResume call setView to choose between the list and the
 * buy-kit layout.
 */
package com.ralrivan.common.ui.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper

import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentScanStatusHistoryBinding
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel

class ScanStatusHistoryFragment : BaseFragment<ScanStatusHistoryViewModel, FragmentScanStatusHistoryBinding>(
        R.layout.fragment_scan_status_history, ScanStatusHistoryViewModel::class.java
    ) {
    private lateinit var adapter: RecyclerViewAdapter
    /**
     * The scan whose row has its delete button or swipe open; at most one is tracked at a time.
     */
    private var openedItem: AmplifyScanDataModel? = null
    private var openedView: View? = null
    private lateinit var swipeHelper: SwipeOpenItemTouchHelper
    private lateinit var deleteButtonTransition: Transition
    private lateinit var closeDeleteTransition: Transition
    /**
     * Rows highlighted in selection mode, kept so their highlight can be cleared without walking
     * the list.
     */
    private var selectedViews = mutableListOf<View>()

    /**
     * Animates the delete button out of the tracked row and clears both tracking fields; does
     * nothing when no row is open.
     */
    private fun closeOpenedDeleteButton() {
        openedView?.apply {
            TransitionManager.beginDelayedTransition(this as ViewGroup, closeDeleteTransition)
            findViewById<TextView>(R.id.deleteButton).visibility = View.INVISIBLE
            openedView = null
            openedItem = null
        }
    }

    private val callback = object : RecyclerViewAdapter.Callback {
        override fun onClicked(view: View, item: AmplifyScanDataModel) {
            // A click on the row whose delete button is showing only closes that button and does
            // not open the scan.
            if (item != openedItem) {
                viewModel.onItemClicked(item)
            }
            closeOpenedDeleteButton()
        }

        override fun onLongClicked(view: View, item: AmplifyScanDataModel) {
            // Delete is offered only for deletable scans in normal mode, so a long click in
            // selection mode also shows the wait message.
            if (item.status.isDeletable() && showCompareText) {
                if (openedItem != item) { //close previously opened item if there is one
                    openedView?.apply {
                        TransitionManager.beginDelayedTransition(this as ViewGroup, closeDeleteTransition)
                        findViewById<TextView>(R.id.deleteButton).visibility = View.GONE
                    }
                }
                openedItem = item
                openedView = view

                // addTarget adds to the shared transition on every long click; it never removes
                // earlier targets.
                deleteButtonTransition.addTarget(view.findViewById(R.id.deleteButton) as TextView)
                TransitionManager.beginDelayedTransition(view as ViewGroup, deleteButtonTransition)
                view.findViewById<TextView>(R.id.deleteButton).visibility = View.VISIBLE
            } else Toast.makeText(
                context, R.string.wait_for_scan_to_process, Toast.LENGTH_SHORT
            )
                .show()
        }

        // Toggling the view's selected state drives both lists, so a view and its scan are always
        // added or removed together. The comparison starts only when a scan is added and the count
        // reaches two: selecting A then B gives size 2 and compares, while deselecting B drops the
        // count back to 1.
        override fun onSelected(view: View, item: AmplifyScanDataModel) {
            if (view.isSelected) {
                view.isSelected = false
                selectedViews.remove(view)
                viewModel.scansToCompare.remove(item)
            } else {
                view.isSelected = true
                selectedViews.add(view)
                viewModel.scansToCompare.add(item)
                if (viewModel.scansToCompare.size == 2) {
                    viewModel.compareTwoScans()
                }
            }
        }

        // Closing every open swipe position before recording the new item keeps a single row open.
        override fun onOpened(item: AmplifyScanDataModel) {
            swipeHelper.closeAllOpenPositions() //ensure only one item is open at a time
            openedItem?.also {
                swipeHelper.closeOpenPosition(adapter.getPositionByItem(it))
            }
            openedItem = item
        }

        // The delete button is closed first, then the view model removes the scan, then the swipe
        // position is closed by its current adapter index.
        override fun onDelete(item: AmplifyScanDataModel) {
            closeOpenedDeleteButton()
            viewModel.onItemDeleted(item)
            swipeHelper.closeOpenPosition(adapter.getPositionByItem(item))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter and transitions are built here, before any view exists, because the callback
        // and the observers below use them.
        adapter = RecyclerViewAdapter(callback)
        // Both transitions slide toward the right edge over 600 ms.
        deleteButtonTransition = Slide(Gravity.RIGHT)
        closeDeleteTransition = Slide(Gravity.RIGHT)
        deleteButtonTransition.apply {
            duration = 600
        }
        closeDeleteTransition.apply {
            duration = 600
        }

        // A null list is treated as empty, and every update re-checks which layout to show.
        viewModel.localSessions.observe(this) {
            adapter.setLocalSessions(
                it ?: emptyList()
            )
            setView()
        }
        viewModel.scanDataModelLiveData.observe(this) {
            adapter.setCloudList(
                it ?: emptyList()
            )
            setView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // Rows may swipe only toward START, and only when the scan is not PROCESSING and the
        // screen is in normal mode. Returning 0 blocks the swipe, and the wait message appears
        // only in normal mode. Holders that are not this fragment's ViewHolder always get 0.
        swipeHelper = SwipeOpenItemTouchHelper(object : SwipeOpenItemTouchHelper.SimpleCallback(ItemTouchHelper.START) {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                (viewHolder as? ViewHolder)?.takeIf { it.adapterPosition != RecyclerView.NO_POSITION }?.also {
                    return if (adapter.getAtPosition(it.adapterPosition).status != AmplifyScanStatusModel.PROCESSING && showCompareText) {
                        super.getMovementFlags(recyclerView, viewHolder)
                    } else {
                        if (showCompareText)
                            Toast.makeText(activity, R.string.wait_for_scan_to_process, Toast.LENGTH_SHORT).show()
                        0
                    }
                }
                return 0
            }
        })
        swipeHelper.attachToRecyclerView(binding.recyclerView)

        // Each upload error opens a dialog whose OK button only dismisses it.
        viewModel.uploadErrorLiveData.observe(viewLifecycleOwner) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.record_was_deleted)
            builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int -> }
            builder.show()
        }

        binding.tvScanHistoryTitle.visibility = View.GONE
        binding.scanHistoryTitleSeperator.visibility = View.GONE

        // Each press flips the mode, closes any delete button, clears highlights and pending
        // scans, and updates the button text, icon and header. Checkboxes are shown only while
        // showCompareText is false.
        requireView().findViewById<AppCompatButton>(R.id.historyCompareScansButton).setOnClickListener {
            showCompareText = !showCompareText
            closeOpenedDeleteButton()
            removeSelections()
            requireView().findViewById<AppCompatButton>(R.id.historyCompareScansButton).text = getString(if (showCompareText) R.string.compare_scans else R.string.cancel)
            requireView().findViewById<AppCompatButton>(R.id.historyCompareScansButton).setCompoundDrawablesWithIntrinsicBounds(0, 0, if (showCompareText) R.drawable.ic_compare else 0, 0)
            requireView().findViewById<AppCompatTextView>(R.id.scanHistoryLabel).text =
                getString(
                    if (showCompareText) R.string.scan_status_history_header else R.string.select_two_scans_to_compare
                )
            viewModel.scansToCompare.clear()
            adapter.setShowCheckBoxes(!showCompareText)
        }
    }

    /**
     * True is normal mode, where the button offers to compare; false is selection mode.
     */
    private var showCompareText = true
    /**
     * Forces normal mode and needs the view to exist, because it calls requireView.
     */
    fun resetView() {
        showCompareText = true
        requireView().findViewById<AppCompatButton>(R.id.historyCompareScansButton).text = getString(R.string.compare_scans)
        requireView().findViewById<AppCompatTextView>(R.id.scanHistoryLabel).text = getString(R.string.scan_status_history_header)
        requireView().findViewById<AppCompatButton>(R.id.historyCompareScansButton).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_compare, 0)
        adapter.setShowCheckBoxes(!showCompareText)
        removeSelections()
    }

    /**
     * Clears only the row highlights; callers empty scansToCompare themselves.
     */
    fun removeSelections() {
        selectedViews.forEach { it.isSelected = false }
        selectedViews.clear()
    }

    /**
     * Every resume drops pending comparisons and returns to normal mode before choosing a layout.
     */
    override fun onResume() {
        super.onResume()
        viewModel.scansToCompare.clear()
        resetView()
        setView()
    }

    /**
     * Does nothing until appName has a value. When the name equals sah_package_name, an empty list
     * shows the buy-kit layout; any other name always shows the list.
     */
    private fun setView() {
            viewModel.appName.value?.let {
                when (it) {
                    getString(R.string.sah_package_name) -> if (adapter.hasListItems()) showHistoryItems() else showBuyScanKitButton()
                    else -> showHistoryItems()
                }
            }
    }

    private fun showHistoryItems() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.buyScanKitButton.visibility = View.GONE
        binding.goToMeasurementsPage.visibility = View.GONE
        binding.historyCompareScansButton.visibility = View.VISIBLE
    }

    /**
     * Hides the list and the compare button and shows goToMeasurementsPage.
     */
    private fun showBuyScanKitButton() {
        binding.recyclerView.visibility = View.GONE
        binding.historyCompareScansButton.visibility = View.GONE
        binding.goToMeasurementsPage.visibility = View.VISIBLE
    }
}
