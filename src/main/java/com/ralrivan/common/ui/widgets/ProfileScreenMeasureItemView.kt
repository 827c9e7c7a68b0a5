/*
 * Compound view that shows one measurement as three text fields: value, units and name. Every
 * constructor funnels into init, which inflates the item layout into this view and caches the
 * three TextViews. setData then copies a DisplayMeasureTypeModel into those fields.
 */
package com.ralrivan.common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrivan.common.R
import com.ralrivan.common.models.DisplayMeasureTypeModel

class ProfileScreenMeasureItemView : ConstraintLayout {

    lateinit var value: TextView
    lateinit var units: TextView
    lateinit var name: TextView

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.view_profile_screen_measure_item, this)

        // During construction the view has no parent yet, so rootView is this view and the lookups
        // find the freshly inflated children.
        value = rootView.findViewById<TextView>(R.id.value)
        units = rootView.findViewById<TextView>(R.id.units)
        name = rootView.findViewById<TextView>(R.id.name)
    }

    fun setData(model: DisplayMeasureTypeModel) {
        // The number is shown through plain toString, with no formatting applied.
        this.value.text = model.valueD.toString()
        this.units.text = model.units
        this.name.text = model.name
    }
}
