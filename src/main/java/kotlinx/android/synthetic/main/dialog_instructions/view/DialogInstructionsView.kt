/*
 * The views of layout dialog_instructions as properties of the view that holds them, as the Kotlin
 * Android Extensions would generate them: each property looks its view up by id.
 */
package kotlinx.android.synthetic.main.dialog_instructions.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.welrivel.frontsideacquisition.R

val View.ivClose: ImageView get() = findViewById(R.id.ivClose)
val View.ivInstruction: ImageView get() = findViewById(R.id.ivInstruction)
val View.tvDescription: TextView get() = findViewById(R.id.tvDescription)
val View.ibNavLeft: ImageButton get() = findViewById(R.id.ibNavLeft)
val View.ibNavRight: ImageButton get() = findViewById(R.id.ibNavRight)
