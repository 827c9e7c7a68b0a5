/*
 * Draws a vertical pitch gauge. An angle from -90 to +90 becomes a ConstraintLayout vertical bias
 * that positions views. The optimal-band marker sits at the bias of the midpoint of minAngle and
 * maxAngle. setAngle moves the angle line and turns the indicator green or red. The marker is
 * placed in init with the default 10..30 limits and again whenever setOptimalAngleLimits changes
 * them.
 */
package com.welrivel.frontsideacquisition.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrivel.frontsideacquisition.R
import kotlinx.android.synthetic.main.pitch_angle_view.view.*

class PitchAngleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  var minAngle = 10f
  var maxAngle = 30f

  var currentAngle = 0f

  init {
    LayoutInflater.from(context).inflate(R.layout.pitch_angle_view, this, true)
    placeOptimalAngleView()
  }

  fun setOptimalAngleLimits(minAngle: Float, maxAngle: Float) {
    this.minAngle = minAngle
    this.maxAngle = maxAngle
    placeOptimalAngleView()
  }

  private fun placeOptimalAngleView() {
    // The changed params are assigned back so that the view is laid out again with the new bias.
    val centeredLayoutParams: LayoutParams = optimalAngleView.layoutParams as LayoutParams
    centeredLayoutParams.verticalBias = calculateVerticalBias((minAngle + maxAngle) / 2)
    optimalAngleView.layoutParams = centeredLayoutParams
  }

  fun setAngle(angle: Double) {
    currentAngle = angle.toFloat()

    val params: LayoutParams = angleLine.layoutParams as LayoutParams
    params.verticalBias = calculateVerticalBias(currentAngle)
    angleLine.layoutParams = params
    angleLine.invalidate()
    if (isAngleWrong()) {
      ivAngleIndicator.setBackgroundResource(R.drawable.btn_circle_red)
      ivAngleIndicator.setImageResource(R.drawable.ic_tilt)
    } else {
      ivAngleIndicator.setBackgroundResource(R.drawable.btn_circle_green)
      ivAngleIndicator.setImageResource(R.drawable.ic_rotate_tilt_ok)
    }
  }

  // Both limits count as valid, so with 10..30 an angle of exactly 30 is not wrong.
  fun isAngleWrong(): Boolean {
    return currentAngle > maxAngle || currentAngle < minAngle
  }

  // +90 gives bias 0 (top), 0 gives 0.5 and -90 gives 1 (bottom). The default midpoint of 20 gives
  // 1 - 110/180 ≈ 0.389.
  private fun calculateVerticalBias(angle: Float): Float {
    return 1 - ((angle + 90) / 180f)
  }
}
