/*
 * The views of layout activity_guide as properties of the activity that shows it, as the Kotlin
 * Android Extensions would generate them: each property looks its view up by id.
 */
package kotlinx.android.synthetic.main.activity_guide

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.ui.guide.GuideViewPager

val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvGuideTitle: TextView get() = findViewById(R.id.tvGuideTitle)
val Activity.btnSkip: Button get() = findViewById(R.id.btnSkip)
val Activity.tabs: TabLayout get() = findViewById(R.id.tabs)
val Activity.guideViewPager: GuideViewPager get() = findViewById(R.id.guideViewPager)
val Activity.ibNavLeft: ImageButton get() = findViewById(R.id.ibNavLeft)
val Activity.ibNavRight: ImageButton get() = findViewById(R.id.ibNavRight)
val Activity.ibConfirm: ImageButton get() = findViewById(R.id.ibConfirm)
