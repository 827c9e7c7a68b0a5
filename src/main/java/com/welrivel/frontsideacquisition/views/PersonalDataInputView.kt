/*
 * Provides a labelled numeric input whose outline shows its state. Focus or any edit gives the
 * active outline and clears the error. Leaving the field without an error gives the normal
 * outline. A failed isDataValid sets the error outline and message. The title, decimal mode and
 * optional min/max bounds are read once from XML attributes. setImperialCoefficient can later
 * rescale the bounds.
 */
package com.welrivel.frontsideacquisition.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.welrivel.frontsideacquisition.R
import kotlinx.android.synthetic.main.personal_data_input.view.*

class PersonalDataInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
  private var minValue = 0f
  private var maxValue = 0f
  var coefficient = 1f

  init {
    LayoutInflater.from(context).inflate(R.layout.personal_data_input, this, true)
    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.personal_data, 0, 0)

      val inputTitleId = typedArray.getResourceId(
        R.styleable.personal_data_input_title,
        R.string.height
      )
      val title = resources.getText(inputTitleId)

      val useDecimalInput: Boolean = typedArray.getBoolean(R.styleable.personal_data_use_decimal, false)

      // TYPE_CLASS_NUMBER alone accepts only digits; OR-ing the decimal flag also lets the user
      // type a decimal point.
      etInput.inputType = InputType.TYPE_CLASS_NUMBER.let { if (useDecimalInput) it or InputType.TYPE_NUMBER_FLAG_DECIMAL else it }

      tvInputTitle.text = title
      etInput.hint = "0"

      // When these attributes are missing, both bounds stay 0, and isDataValid then skips the
      // range check because it needs maxValue > 0.
      minValue = typedArray.getFloat(R.styleable.personal_data_min_value, 0f)
      maxValue = typedArray.getFloat(R.styleable.personal_data_max_value, 0f)

      typedArray.recycle()
    }

    // On blur the normal outline is restored only when no error text is shown, so an error from
    // isDataValid stays visible after focus leaves.
    etInput.onFocusChangeListener = object : OnFocusChangeListener {
      override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) clearError()
        else if (tvInputError.text.isEmpty()) clInput.setBackgroundResource(R.drawable.outline_measurements)
      }
    }

    etInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        clearError()
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  // setText fires the text watcher, which clears the error and sets the active outline; the line
  // after it then replaces that with the normal outline.
  var value: String
    get() = etInput.text.toString()
    set(value) {
      etInput.setText(value)
      clInput.setBackgroundResource(R.drawable.outline_measurements)
    }

  // The bounds are multiplied only when both are non-zero, for example 100..250 with 0.3937
  // becomes 39.37..98.425. Each call multiplies the current bounds again, so repeated calls
  // compound.
  fun setImperialCoefficient(coefficient: Float) {
    this.coefficient = coefficient
    if (minValue != 0f && maxValue != 0f) {
      minValue *= coefficient
      maxValue *= coefficient
    }
  }

  fun setImperialTitle(titleId: Int) {
    tvInputTitle.setText(titleId)
  }

  fun isDataValid(): Boolean {
    if (etInput.text.toString().isEmpty()) {
      setError(R.string.required_field)
      return false
    }
    // The range check runs only for a consistent non-negative range; otherwise any non-empty text
    // is accepted.
    if (minValue >= 0 && maxValue > 0 && minValue <= maxValue) {
      try {
        // Text that is not a number, such as ".", makes toFloat throw, and the catch reports it as
        // invalid data.
        val etDoubleData = etInput.text.toString().toFloat()
        // The range is inclusive: with 100..250, "250" passes and "250.1" fails.
        if (etDoubleData !in minValue..maxValue) {
          setError(R.string.invalid_data)
          return false
        }
      } catch (e: Exception) {
        e.printStackTrace()
        setError(R.string.invalid_data)
        return false
      }
    }
    return true
  }

  private fun setError(@StringRes errorMessageId: Int) {
    tvInputError.setText(errorMessageId)
    clInput.setBackgroundResource(R.drawable.outline_measurements_error)
  }

  private fun clearError() {
    clInput.setBackgroundResource(R.drawable.outline_measurements_active)
    tvInputError.text = ""
  }
}
