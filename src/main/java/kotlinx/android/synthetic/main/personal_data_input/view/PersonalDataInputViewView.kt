/*
 * The views of layout personal_data_input as properties of the view that holds them, as the Kotlin
 * Android Extensions would generate them: each property looks its view up by id.
 */
package kotlinx.android.synthetic.main.personal_data_input.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrivel.frontsideacquisition.R

val View.tvInputTitle: TextView get() = findViewById(R.id.tvInputTitle)
val View.clInput: ConstraintLayout get() = findViewById(R.id.clInput)
val View.etInput: EditText get() = findViewById(R.id.etInput)
val View.tvInputError: TextView get() = findViewById(R.id.tvInputError)
