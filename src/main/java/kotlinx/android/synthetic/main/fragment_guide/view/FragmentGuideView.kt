/*
 * The views of layout fragment_guide as properties of the view that holds them, as the Kotlin
 * Android Extensions would generate them: each property looks its view up by id.
 */
package kotlinx.android.synthetic.main.fragment_guide.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrivel.frontsideacquisition.R

val View.ivGuideItem: ImageView get() = findViewById(R.id.ivGuideItem)
val View.tvGuideItem: TextView get() = findViewById(R.id.tvGuideItem)
val View.llGuidePaging: LinearLayout get() = findViewById(R.id.llGuidePaging)
