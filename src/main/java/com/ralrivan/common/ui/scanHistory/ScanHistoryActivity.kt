/*
 * Shows one previous scan. The launching intent carries a bundle that the factory passes, together
 * with a Presenter, into the view model, which loads the scan's measurements. Each emission of
 * that list is sorted into the app's measurement order and rebuilt as inflated item rows. The view
 * model also supplies the 3D model component to hosted fragments.
 */
package com.ralrivan.common.ui.scanHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityScanHistoryBinding
import com.ralrivan.common.databinding.ViewMeasureItemBinding
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.model.ModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentComponentProvider
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.MeasurementsUtils
import kotlin.comparisons.compareValues

/**
 * Description: A screen for showing previous scan details.
 */
class ScanHistoryActivity : BaseAuthorizedActivity<ScanHistoryActivityViewModel, ActivityScanHistoryBinding>(), ModelFragmentComponentProvider {
    override fun getLayoutResId(): Int {
        return R.layout.activity_scan_history
    }

    override fun getViewModelClass(): Class<ScanHistoryActivityViewModel> {
        return ScanHistoryActivityViewModel::class.java
    }

    override fun getViewModelFactory(): ScanHistoryActivityViewModelFactory {
        // The intent must carry a "bundle" extra, which createIntent adds only when it is given
        // one; otherwise the non-null assertion throws.
        return ScanHistoryActivityViewModelFactory(intent.getBundleExtra("bundle")!!, presenter)
    }

    /**
     * Closing through onBackPressed gives the toolbar's left button the same behaviour as the
     * system back key.
     */
    private val presenter: Presenter = object : Presenter {
        override fun finishSelf() {
            onBackPressed()
        }
    }

    override fun modelFragmentComponent(): ModelFragmentComponent {
        return viewModel.modelFragmentComponent
    }

    override fun onStart() {
        super.onStart()
        AnalyticsUtils.logEventWithName("view_appear_historymodel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.measurementsLiveData.observe(this, Observer<List<DisplayMeasureTypeModel>?> { measurements ->
            val sortedMeasureTypes = MeasurementsUtils.getSortOrderList()
            if(null != measurements) {
                // Cleared first so that each new emission replaces the rows instead of appending
                // to them.
                binding.linearLayout.removeAllViews()
                // Types missing from the sort list get index -1 and go first, and the stable sort
                // keeps their relative order. Example: with order [A, B], items [B, X, A] become
                // X, A, B.
                for (measurementItem in measurements.sortedWith { d1, d2 ->
                    compareValues(sortedMeasureTypes.indexOf(d1.type), sortedMeasureTypes.indexOf(d2.type))
                }) {
                    // Inflated without attaching, so the addView call below adds the row exactly
                    // once.
                    val itemBinding = DataBindingUtil.inflate<ViewMeasureItemBinding>(LayoutInflater.from(binding.root.context), R.layout.view_measure_item, binding.linearLayout, false)
                    itemBinding.model = measurementItem
                    binding.linearLayout.addView(itemBinding.root)
                }
            }
        })
    }

    companion object {
        fun createIntent(appCtx: Context, bundle: Bundle? = null): Intent {
            return Intent(appCtx, ScanHistoryActivity::class.java).apply {
                bundle?.let{
                    putExtra("bundle", it)
                }
            }
        }
    }
}
