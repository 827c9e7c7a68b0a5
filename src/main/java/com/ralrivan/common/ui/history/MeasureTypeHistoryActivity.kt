/*
 * Shows history charts per measurement type in a tabbed pager. The intent carries a bundle written
 * by createIntent, which the view model factory receives. The view model's list of types fills the
 * pager adapter and selects the page for its current type, while the tab layout mirrors the pager.
 * Charts reach shared state through this activity's public methods: the scoped component, the
 * range LiveData and its setter, plus touch control. A FINISH_SELF navigation event closes the
 * activity.
 */
package com.ralrivan.common.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.common.models.EventObserver
import com.google.android.material.tabs.TabLayout
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityMeasureTypeHistoryBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.ColorUtils
import timber.log.Timber

class MeasureTypeHistoryActivity : BaseAuthorizedActivity<MeasureTypeHistoryActivityViewModel, ActivityMeasureTypeHistoryBinding>() {

    override fun getViewModelClass() = MeasureTypeHistoryActivityViewModel::class.java
    override fun getLayoutResId() = R.layout.activity_measure_type_history

    override fun getViewModelFactory(): MeasureTypeHistoryActivityViewModelFactory {
        // Reads the "bundle" key that createIntent writes, and the factory hands the bundle to the
        // view model.
        val bundle: Bundle = intent.getBundleExtra("bundle")
        return MeasureTypeHistoryActivityViewModelFactory(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsUtils.logEventWithName("view_appear_measuredetail")

        // A lifecycle owner is required so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        updateStatusBarColor(ColorUtils.resolveStatusBarColorResIdFromAttr(this))

        // historyChartPager config
        val pageAdapter = HistoryChartPagerAdapter(supportFragmentManager, applicationContext)
        binding.historyChartViewPager.adapter = pageAdapter

        var initialPageSelected = false
        viewModel.measureTypesLiveData.observe(this, androidx.lifecycle.Observer {
            // An empty list is ignored, so the pager keeps its previous pages. The position is
            // looked up after measureTypes is assigned, so it indexes the new list.
            if(it.isNotEmpty()){
                pageAdapter.setMeasureTypes(it)
                // The view model's type is selected once; later lists keep the page the user chose.
                if (!initialPageSelected) {
                    initialPageSelected = true
                    Timber.i("onCreate: curr item=${pageAdapter.getPosition(viewModel.type)}")
                    binding.historyChartViewPager.currentItem = pageAdapter.getPosition(viewModel.type)
                }
            }
        })

        // tabLayout config
        //tabLayout and ViewPager binding
        with(binding.historyChartTabLayout){
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.tab_selected_indicator))
            // Builds the tabs from the pager adapter's pages and keeps tab and page selection in
            // step.
            setupWithViewPager(binding.historyChartViewPager)
            tabGravity = TabLayout.GRAVITY_CENTER
            tabMode = TabLayout.MODE_SCROLLABLE
        }

        viewModel.navigationLiveData.observe(this, EventObserver {
            when(it.first){
                // Only FINISH_SELF is handled, and the Bundle in the pair is not read here.
                MeasureTypeHistoryNavigation.FINISH_SELF -> finish()
            }
        })
    }

    fun disallowTouchEvent() {
        // Stops the pager from intercepting the current gesture, so a child view keeps horizontal
        // drags until the next touch-down.
        binding.historyChartViewPager.requestDisallowInterceptTouchEvent(true)
    }

    fun getMeasureTypeHistoryComponent(): HistoryChartComponent {
        // Lets charts inject from the view model's component, so they share its scoped navigation
        // LiveData.
        return viewModel.measureTypeHistoryComponent
    }

    fun getChartRangeLiveData(): MutableLiveData<ChartRange> {
        // Returns the mutable LiveData itself, so every page observes one shared range.
        return viewModel.chartRangeLiveData
    }

    fun setChartRange(range: ChartRange) {
        // A toggle checked by the range observer reports the range it shows: writing it back
        // would undo a newer range that is still on its way to the observers.
        if (range != viewModel.chartRangeLiveData.value) {
            viewModel.setChartRange(range)
        }
    }

    companion object {
        /**
         * Puts the bundle under the "bundle" key that getViewModelFactory expects.
         */
        fun createIntent(ctx: Context, bundle: Bundle): Intent {
            val intent = Intent(ctx, MeasureTypeHistoryActivity::class.java)
            intent.putExtra("bundle", bundle)
            return intent
        }
    }
}
