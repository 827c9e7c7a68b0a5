/*
 * Shows a yaw gauge by rotating a line by the current angle in degrees. The indicator turns green
 * when the angle is inside the inclusive minAngle..maxAngle band, which defaults to -2..2, and red
 * otherwise.
 */
package com.welrivel.frontsideacquisition.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrivel.frontsideacquisition.R
import kotlinx.android.synthetic.main.yaw_angle_view.view.*

class YawAngleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  var minAngle = -2f
  var maxAngle = 2f

  var currentAngle = 0f

  init {
    LayoutInflater.from(context).inflate(R.layout.yaw_angle_view, this, true)
  }

  // Only the limits are stored; the indicator keeps its old colour until the next setAngle call
  // checks the angle again.
  fun setOptimalAngleLimits(min: Float, max: Float) {
    minAngle = min
    maxAngle = max
  }

  fun setAngle(angle: Double) {
    currentAngle = angle.toFloat()
    // View.rotation is in degrees, clockwise for positive values, about the view's pivot.
    angleLine.rotation = currentAngle
    if (isAngleWrong()) {
      ivAngleIndicator.setBackgroundResource(R.drawable.btn_circle_red)
      ivAngleIndicator.setImageResource(R.drawable.ic_rotate)
    } else {
      ivAngleIndicator.setBackgroundResource(R.drawable.btn_circle_green)
      ivAngleIndicator.setImageResource(R.drawable.ic_rotate_tilt_ok)
    }
  }

  // With the default ±2 limits, 2.0 is valid and 2.01 is wrong.
  fun isAngleWrong(): Boolean = currentAngle > maxAngle || currentAngle < minAngle
}
