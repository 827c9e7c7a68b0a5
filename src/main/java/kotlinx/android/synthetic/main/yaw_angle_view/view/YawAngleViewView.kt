/*
 * The views of layout yaw_angle_view as properties of the view that holds them, as the Kotlin
 * Android Extensions would generate them: each property looks its view up by id.
 */
package kotlinx.android.synthetic.main.yaw_angle_view.view

import android.view.View
import android.widget.ImageView
import com.welrivel.frontsideacquisition.R

val View.angleLine: View get() = findViewById(R.id.angleLine)
val View.ivAngleIndicator: ImageView get() = findViewById(R.id.ivAngleIndicator)
