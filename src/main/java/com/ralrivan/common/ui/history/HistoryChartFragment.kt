/*
 * Constants for the history charts, and DATA_SET_NAME is visible module-wide.
 *
 * Shows the history of one measurement type as a line chart, with one-month, three-month and year
 * toggles and a dialog to edit a selected value. Each non-null list from the view model's
 * measureWithDiffList is turned into LineData by getData and getEntries. The axes are then bounded
 * with 10% padding and the view is scrolled to the newest point; an empty list shows a no-scans
 * message instead. The toggles send the range to the host MeasureTypeHistoryActivity, and its
 * chartRangeLiveData checks the matching toggle back. The edit dialog needs
 * chartEntitySelectedData to be assigned before the edit icon is tapped.
 */
package com.ralrivan.common.ui.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.common.mvvm.BaseFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentHistoryChartBinding
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.MeasurementWithDiffModel
import com.ralrivan.common.ui.widgets.PickerView
import com.ralrivan.common.utils.UnitLocale
import java.math.BigDecimal
import java.math.RoundingMode

private const val STEPS_COUNT = 10
internal const val DATA_SET_NAME = "DataSet 1"

class HistoryChartFragment :
    BaseFragment<HistoryChartFragmentViewModel, FragmentHistoryChartBinding>(
        R.layout.fragment_history_chart,
        HistoryChartFragmentViewModel::class.java
    ) {


    companion object {
        /**
         * The type is stored under "measure_type", the same key getViewModelFactory reads, so
         * fragments must be created here for the factory to get their type.
         */
        fun getInstance(type: MeasureType) = HistoryChartFragment().apply {
            arguments = Bundle().apply {
                putSerializable("measure_type", type)
            }
        }
    }

    /**
     * Cleared on every non-empty data update.
     */
    private var mShowSelectAnimation = false
    /**
     * When true, the next non-empty data update animates the Y axis over 1000 ms and then clears
     * the flag, so the animation plays once each time it is set.
     */
    internal var mShowSetupAnimation = false

    /**
     * Its creationDate picks the measurement shown and edited in the dialog; opening the dialog
     * before this lateinit is assigned throws.
     */
    internal lateinit var chartEntitySelectedData: ChartEntryData

    /**
     * Index of the current value in the picker list, written by createAvailableMeasurementsList
     * just before the picker reads it; it keeps its old value when no list item equals the current
     * value.
     */
    internal var mCurrentItemPosition = 0

    override fun getViewModelFactory(): HistoryChartFragmentViewModelFactory {
        // Throws if the fragment has no "measure_type" argument, because null cannot be cast to
        // the non-null MeasureType.
        val type = arguments?.get("measure_type") as MeasureType
        return HistoryChartFragmentViewModelFactory(type)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Empty text so the chart shows no placeholder before the first data arrives;
        // setNoRecentScansMessage replaces it when the list is empty.
        binding.historyChartDiagram.setNoDataText("")
        binding.progressLabel.text = getString(R.string.chart_progress_label, getString(viewModel.type.namingResId))

        setUpToggleButton(binding.oneMonthButton)
        setUpToggleButton(binding.threeMonthButton)
        setUpToggleButton(binding.yearButton)
        (activity as MeasureTypeHistoryActivity).getChartRangeLiveData().observe(
            viewLifecycleOwner,
            {
                // Checking a button here fires its listener from setUpToggleButton, which unchecks
                // the other two; null or other values leave the toggles alone.
                when (it) {
                    ChartRange.MONTH -> binding.oneMonthButton.isChecked = true
                    ChartRange.THREE_MONTHS -> binding.threeMonthButton.isChecked = true
                    ChartRange.YEAR -> binding.yearButton.isChecked = true
                    else -> {}
                }
            }
        )

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        binding.editImg.visibility = if (viewModel.type.isEditable) View.VISIBLE else View.INVISIBLE

        binding.editImg.setOnClickListener {
            val dialogView = View.inflate(context, R.layout.edit_measurements_layout, null)
            val pickerView = dialogView.findViewById<PickerView>(R.id.pick_measurements_view)
            // Building the list first matters: it sets mCurrentItemPosition, which the next two
            // lines use to preselect the current value.
            val availableMeasurements = createAvailableMeasurementsList()
            pickerView.setItems(availableMeasurements)
            pickerView.setSelection(mCurrentItemPosition)
            dialogView.findViewById<TextView>(R.id.edit_measurement_value)!!.apply {
                initUnitLabel(dialogView)
                // Finds the measurement with the same createDate as the selected entry; both !!
                // throw if the list is null or no date matches.
                val currentValue =
                    viewModel.measureWithDiffList.value!!.find { it.createDate == chartEntitySelectedData.creationDate }!!.value
                text = currentValue.toString()
            }
            dialogView.findViewById<TextView>(R.id.edit_measurements_measurement_name)!!.setText(viewModel.type.namingResId)
            val dialog = AlertDialog.Builder(requireContext(), R.style.EditMeasurementDialogTheme)
                .setView(dialogView)
                .create()

            // Confirm copies the picker's selected string into valueTxt and closes the dialog.
            dialogView.findViewById<View>(R.id.confirm_button).setOnClickListener {
                val newValue = pickerView.selectedItem
                binding.valueTxt.text = newValue
                dialog.dismiss()
            }
            dialogView.findViewById<View>(R.id.cancel_button).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

            // The width is set after show(), once the dialog's window is laid out; the height from
            // the current attributes is kept.
            val params = dialog.window!!.attributes
            dialog.window!!.setLayout(requireContext().resources.getDimensionPixelSize(R.dimen.edit_measurements_dialog_width), params.height)
        }

        // A null resource is ignored, so the last image stays.
        viewModel.imageResLiveData.observe(viewLifecycleOwner, { it?.let { res -> binding.historyChartImg.setImageResource(res) } })

        val isMetric = viewModel.isMetric

        viewModel.measureWithDiffList.observe(viewLifecycleOwner, {
            // A null list leaves the chart as it was.
            if (it == null) {
                return@observe
            }
            val data = getData(it)

            if (it.isNotEmpty()) {
                with(binding.historyChartDiagram) {
                    setOnChartValueSelectedListener(null)

                    description.isEnabled = false

                    setDrawGridBackground(false)

                    setTouchEnabled(false)

                    setDrawBorders(false)
                    isDragEnabled = false
                    setScaleXEnabled(false)
                    setScaleYEnabled(false)

                    setData(data)

                    // keep 10% of space above the highest and below the lowest value
                    val maxY = it.maxByOrNull { d -> d.value }!!.value * 1.1f
                    val minY = it.minByOrNull { d -> d.value }!!.value * 0.9f

                    legend.isEnabled = false

                    initAxisLeft(minY, maxY)

                    initAxisRight(minY, maxY)

                    // The first and last items are taken as the date bounds, so the list is
                    // expected in ascending createDate order.
                    initXAxis(it.first().createDate.toFloat(), it.last().createDate.toFloat())

                    if (mShowSetupAnimation) {
                        animateY(1000)
                        mShowSetupAnimation = false
                    }
                }

                mShowSelectAnimation = false

                initScroll()

                with(binding.historyChartDiagram) {
                    // Scrolls so the newest entry, at the largest x, is in view.
                    moveViewToX(data.xMax)
                    notifyDataSetChanged()
                }
            } else {
                setNoRecentScansMessage()
            }
        })
    }

    /**
     * Clears the chart data and shows the no-recent-scans text in black.
     */
    private fun setNoRecentScansMessage() {
        with(binding.historyChartDiagram) {
            setData(null)
            setNoDataText(getString(R.string.no_recent_scans))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.color_black))
            notifyDataSetChanged()
            invalidate()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun createAvailableMeasurementsList(): List<String> {
        val list: MutableList<String> = ArrayList()
        with(viewModel) {
            val min = type.getMin(isMetric)
            val max = type.getMax(isMetric)
            val currentVal =
                measureWithDiffList.value!!.find { it.createDate == chartEntitySelectedData.creationDate }!!.value
            // The rounded value is clamped into the type's limits, so it can always fall inside
            // the range built below.
            var currentValue = UnitLocale.roundToHalf(currentVal)
            if (currentValue > max) {
                currentValue = max
            } else if (currentValue < min) {
                currentValue = min
            }
            val step = .5f
            var minValue = validateMinValue(currentValue - (10 * step), min, step)
            val maxValue = validateMaxValue(currentValue + (10 * step), max, step)
            // BigDecimal with scale 1 keeps the repeated additions exact and prints each label
            // with one decimal, such as "25.5".
            var start = BigDecimal(minValue.toDouble()).setScale(1, RoundingMode.HALF_UP)
            val end = BigDecimal(maxValue.toDouble()).setScale(1, RoundingMode.HALF_UP)
            val divider = BigDecimal(step.toDouble()).setScale(1, RoundingMode.HALF_UP)
            while (start <= end) {
                list.add(start.toString())
                // Only an exact float match with the clamped current value sets the preselected
                // index.
                if (start.toFloat() == currentValue) {
                    mCurrentItemPosition = list.size - 1
                }
                start += divider
            }
        }
        return list
    }

    internal fun initUnitLabel(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.edit_measurement_unit_label).text = viewModel.units
    }

    /**
     * Raises the value by whole steps until it reaches the limit, so it stays on the same step
     * grid as the start. Example: 22.0 with limit 24.8 and step 0.5 becomes 25.0.
     */
    private fun validateMinValue(minValue: Float, minPossibleValue: Float, difStep: Float): Float {
        var validMinValue = minValue
        while (validMinValue < minPossibleValue) {
            validMinValue += difStep
        }
        return validMinValue
    }

    /**
     * Mirror of validateMinValue: lowers by whole steps until the value is at or below the limit.
     */
    private fun validateMaxValue(maxValue: Float, maxPossibleValue: Float, difStep: Float): Float {
        var validMaxValue = maxValue
        while (validMaxValue > maxPossibleValue) {
            validMaxValue -= difStep
        }
        return validMaxValue
    }

    private fun initScroll() {

        // While the chart is zoomed in, the host activity is told to disallow touch handling;
        // returning false still lets the chart handle the event.
        binding.historyChartDiagram.setOnTouchListener { _: View?, _: MotionEvent? ->
            if (!binding.historyChartDiagram.isFullyZoomedOut) {
                (activity as MeasureTypeHistoryActivity).disallowTouchEvent()
            }
            false
        }
    }

    /**
     * Builds one smooth bezier line with a gradient fill and no circles or value labels.
     * Highlighting is enabled, but its indicator lines are turned off.
     */
    private fun getData(measurements: List<MeasurementWithDiffModel>): LineData {

        val entries = getEntries(measurements)

        val dataSet = LineDataSet(entries, DATA_SET_NAME)

        val pinkBgColor = ContextCompat.getColor(requireContext(), R.color.color_text_view_text)

        with(dataSet) {
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineWidth = 1.75f
            color = pinkBgColor

            setDrawCircles(false)
            setDrawCircleHole(false)
            highLightColor = pinkBgColor

            isHighlightEnabled = true
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)

            setDrawValues(false)

            disableDashedHighlightLine()

            //gradient setting
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.chart_gradient)
        }

        return LineData(dataSet)
    }

    private fun getEntries(measurements: List<MeasurementWithDiffModel>): ArrayList<Entry> {
        val entries: ArrayList<Entry> = ArrayList()

        // Each entry's x is createDate as a float and its y is the value. The attached
        // ChartEntryData keeps the exact createDate, the difference and the type.
        for (i in measurements.indices) {
            val item = measurements[i]
            entries.add(
                Entry(
                    item.createDate.toFloat(), item.value, ChartEntryData(
                        item.createDate,
                        item.difference,
                        0,
                        item.type
                    )
                )
            )
        }

        return entries
    }

    private fun initXAxis(minValue: Float, maxValue: Float) {
        val xAxis = binding.historyChartDiagram.xAxis
        with(xAxis) {
            isEnabled = true
            setDrawAxisLine(true)

            isGranularityEnabled = false

            axisMaximum = maxValue
            axisMinimum = minValue

            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawLabels(true)

            // setLabelCount(2, true) forces exactly two labels, placed at the axis minimum and
            // maximum, which are the first and last dates.
            valueFormatter = DayAxisValueFormatter(binding.historyChartDiagram)

            setLabelCount(2, true)
        }

        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.measure_chart_axis_labels)
    }

    /**
     * The right axis gets the same bounds as the left, so both edges have the same scale; only its
     * line is drawn, with no labels.
     */
    private fun initAxisRight(minValue: Float, maxValue: Float) {
        val axisRight = binding.historyChartDiagram.axisRight
        with(axisRight) {
            isEnabled = true
            setDrawGridLines(false)
            axisMaximum = maxValue
            axisMinimum = minValue

            enableGridDashedLine(10f, 10f, 10f)

            setDrawAxisLine(true)

            setDrawLabels(false)
        }
    }

    /**
     * Three labels sit outside the chart, spread between the padded bounds, with a 10-pixel
     * horizontal offset.
     */
    private fun initAxisLeft(minValue: Float, maxValue: Float) {
        val axisLeft = binding.historyChartDiagram.axisLeft
        with(axisLeft) {
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(true)

            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            xOffset = 10f
            labelCount = 3
            axisMaximum = maxValue
            axisMinimum = minValue
        }

        axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.measure_chart_axis_labels)
        axisLeft.textSize = 12f
    }

    private fun setUpToggleButton(button: ToggleButton) {
        with(button) {
            // Consuming every touch and only setting checked to true means tapping a checked
            // button never unchecks it.
            setOnTouchListener { view, _ ->
                (view as ToggleButton).isChecked = true
                true
            }
            when (button) {
                binding.yearButton -> {
                    // Only a change to checked acts: it sets the range on the activity and
                    // unchecks the other two. Those unchecks reach their own listeners with false,
                    // which do nothing.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            with(activity as MeasureTypeHistoryActivity) {
                                setChartRange(ChartRange.YEAR)
                                this@HistoryChartFragment.binding.yearButton.isChecked = true
                                this@HistoryChartFragment.binding.oneMonthButton.isChecked = false
                                this@HistoryChartFragment.binding.threeMonthButton.isChecked = false
                            }
                        }
                    }
                }
                binding.oneMonthButton -> {
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            with(activity as MeasureTypeHistoryActivity) {
                                setChartRange(ChartRange.MONTH)
                                this@HistoryChartFragment.binding.oneMonthButton.isChecked = true
                                this@HistoryChartFragment.binding.threeMonthButton.isChecked = false
                                this@HistoryChartFragment.binding.yearButton.isChecked = false
                            }
                        }
                    }
                }
                binding.threeMonthButton -> {
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            with(activity as MeasureTypeHistoryActivity) {
                                setChartRange(ChartRange.THREE_MONTHS)
                                this@HistoryChartFragment.binding.threeMonthButton.isChecked = true
                                this@HistoryChartFragment.binding.oneMonthButton.isChecked = false
                                this@HistoryChartFragment.binding.yearButton.isChecked = false
                            }
                        }
                    }
                }
            }
        }
    }
}
