/*
 * Runs a tabbed guide in which each tab is a page of instructions held by the pager adapter's
 * fragments. The left, right and confirm buttons first step through instructions inside the
 * current page, and only then move between tabs. Intent extras set the scanning mode, the units
 * and whether the skip button shows, and they are read in initTabs before the adapter is built.
 * Every page change repaints all tab views and schedules a recolor of the confirm button after the
 * current delay. Leaving the last page or skipping calls openCapturingFlow, which is empty here,
 * so only a subclass override makes it do anything.
 */
package com.welrivel.frontsideacquisition.ui.guide

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_guide.*

open class GuideActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    protected var scanningMode = ScanningMode.TWO_PERSON_SCANNING
    private lateinit var adapter: GuidePagerAdapter
    protected val capturingRequestCode = 100
    // Shared by the button handlers, which set it just before they trigger a page change or
    // handleConfirmationButton. The next recolor then waits 200 ms after a confirm and 0 ms after
    // plain navigation.
    private var delay: Long = 200
    protected var isMetric: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        initButtons()
        initTabs()
    }

    override fun onResume() {
        super.onResume()
        btnSkip.isEnabled = true
    }

    private fun initButtons() {
        ivBack.setOnClickListener(View.OnClickListener { onBackPressed() })
        ibNavLeft.setOnClickListener(View.OnClickListener {
            // The fragment first tries to step back within its own instructions. Only at its first
            // instruction does the tab move back, and on the first tab nothing happens.
            if (adapter.getItem(tabs.selectedTabPosition).showPreviousInstruction()) {
                delay = 0
                handleConfirmationButton()
            } else if (tabs.selectedTabPosition > 0) {
                delay = 0
                tabs.getTabAt(tabs.selectedTabPosition - 1)?.select()
            }
        })

        ibNavRight.setOnClickListener(View.OnClickListener {
            // Same order going forward: on the last instruction of the last tab, this starts the
            // capturing flow instead of changing tabs.
            if (adapter.getItem(tabs.selectedTabPosition).showNextInstruction()) {
                delay = 0
                handleConfirmationButton()
            } else if (tabs.selectedTabPosition == tabs.tabCount - 1) {
                openCapturingFlow()
            } else {
                delay = 0
                tabs.getTabAt(tabs.selectedTabPosition + 1)?.select()
            }
        })

        ibConfirm.setOnClickListener(View.OnClickListener {
            val currentFragment = adapter.getItem(tabs.selectedTabPosition)
            // After the instruction is marked, the handler picks one of three cases. Inside the
            // page, the button turns green at once and is recolored from the next instruction's
            // state after 200 ms. On the last page of the last tab, the capture flow opens.
            // Otherwise the next tab is selected, and its refresh also waits 200 ms.
            currentFragment.confirmInstruction()

            when {
                currentFragment.showNextInstruction() -> {
                    ibConfirm.setBackgroundResource(R.drawable.btn_circle_green)
                    delay = 200
                    handleConfirmationButton()
                }
                tabs.selectedTabPosition == tabs.tabCount - 1 -> {
                    delay = 0
                    handleConfirmationButton()
                    openCapturingFlow()
                }
                else -> {
                    ibConfirm.setBackgroundResource(R.drawable.btn_circle_green)
                    delay = 200
                    tabs.getTabAt(tabs.selectedTabPosition + 1)?.select()
                }
            }
        })

        btnSkip.setOnClickListener {
            // Disabled on the first tap so repeated taps cannot open the flow twice; onResume
            // enables it again when the activity comes back.
            it.isEnabled = false
            openCapturingFlow()
        }
    }

    private fun initTabs() {
        if (intent.hasExtra(SCANNING_MODE)) {
            scanningMode = intent.getSerializableExtra(SCANNING_MODE) as ScanningMode
        }

        val allowToSkipGuide = intent.getBooleanExtra(KEY_ALLOW_GUIDE_SKIPPING, true)
        if (allowToSkipGuide) {
            btnSkip.visibility = View.VISIBLE
        } else {
            btnSkip.visibility = View.INVISIBLE
        }

        // Only self scanning changes the title; other modes keep the title set by the layout.
        if (scanningMode == ScanningMode.SELF_SCANNING) {
            tvGuideTitle.text = getString(R.string.self_scan_guide)
        }
        if (intent.hasExtra(IS_METRIC)) {
            isMetric = intent.getBooleanExtra(IS_METRIC, false)
        }


        // scanningMode and isMetric must already be read from the intent here, because the adapter
        // takes their values when it is built.
        adapter = GuidePagerAdapter(scanningMode, supportFragmentManager, this, isMetric)
        guideViewPager.adapter = adapter

        tabs.setupWithViewPager(guideViewPager)
        // Called directly so the initial page gets its tab views and button state, since the page
        // listener is only added afterwards.
        handleTabSelection()
        guideViewPager.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        handleTabSelection()
    }

    override fun onBackPressed() {
        // The canceled result code is set before finishing, so the caller can tell that the guide
        // was left with back.
        setResult(GUIDE_CANCELED_RESULT)
        super.onBackPressed()
    }

    private fun handleTabSelection() {
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)!!
            tab.customView = null
            // Each tab view is rebuilt with a flag marking whether it is the selected tab. After
            // the loop, the left button is disabled on the first tab.
            tab.customView = adapter.getTabView(i, i == tabs.selectedTabPosition)
        }
        ViewUtils.setViewState(ibNavLeft, tabs.selectedTabPosition != 0)
        handleConfirmationButton()
    }

    open fun openCapturingFlow() {

    }

    private fun handleConfirmationButton() {
        val fragment = adapter.getItem(tabs.selectedTabPosition)
        // The fragment is captured now, but its confirmed state is read only when the posted
        // action runs, delay ms later.
        ibConfirm.postDelayed({
            ibConfirm.setBackgroundResource(if (fragment.isInstructionConfirmed())
                R.drawable.btn_circle_green
            else
                R.drawable.btn_circle_yellow)
        }, delay)
    }

    companion object {
        const val GUIDE_CANCELED_RESULT = 558
        const val SCANNING_MODE = "scanning_mode"
        const val IS_METRIC : String = "is_metric"
        const val KEY_ALLOW_GUIDE_SKIPPING = "allow_guide_skipping"
    }
}
