/*
 * Shows two scans side by side, with their 3D models and a row of measurement differences for each
 * measurement. The view model is built by the factory from the intent's "bundle" extra and this
 * activity's presenter. Each ModelFragment gets its component through modelFragmentComponent. When
 * both fragments report through markModelAsFinished, the second one takes the first one's touch
 * controller so that both models move together. Measurement pairs from the view model's LiveData
 * are sorted and added as rows in itemLayout.
 */
package com.ralrivan.common.ui.compareScans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityCompareScansBinding
import com.ralrivan.common.databinding.ViewCompareMeasureItemBinding
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.model.ModelFragment
import com.ralrivan.common.ui.model.ModelFragmentComponent
import com.ralrivan.common.ui.model.ModelFragmentComponentProvider
import com.ralrivan.common.ui.scanHistory.Presenter
import com.ralrivan.common.ui.widgets.model3D.controller.TouchController
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.MeasurementsUtils

/**
 * Activity that shows two 3D model views side by side to see their differences
 */
class CompareScansActivity() :
    BaseAuthorizedActivity<CompareScansActivityViewModel, ActivityCompareScansBinding>(),
    ModelFragmentComponentProvider {

    /**
     * Lets the view model close this activity without holding a reference to it.
     */
    private val presenter = object : Presenter {
        override fun finishSelf() {
            finish()
        }
    }

    override fun getViewModelClass(): Class<CompareScansActivityViewModel> {
        return CompareScansActivityViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_compare_scans
    }

    override fun getViewModelFactory(): CompareScansActivityViewModeLFactory {
        // Requires the intent to carry the "bundle" extra; without it the `!!` throws on creation.
        val bundle = intent.getBundleExtra("bundle")!!
        return CompareScansActivityViewModeLFactory(bundle, presenter)
    }

    companion object {
        /**
         * These are static and outlive the activity, so onCreate resets them for each new
         * instance.
         */
        private var instance: CompareScansActivity? = null
        private var firstModelFragment: ModelFragment? = null
        fun markModelAsFinished(modelFragment: ModelFragment) {
            // The first fragment to finish is stored; the next one is linked to it. If instance is
            // null, that link is skipped.
            if (firstModelFragment == null) {
                firstModelFragment = modelFragment
            } else {
                instance?.linkTouchControllers(firstModelFragment!!.getTouchController(), modelFragment)
            }
        }

        fun createIntent(appCtx: Context, bundle: Bundle? = null): Intent {
            val intent = Intent(appCtx, CompareScansActivity::class.java)
            bundle?.let {
                // With a null bundle no extra is added, and getViewModelFactory would then fail.
                intent.putExtra("bundle", bundle)
            }
            return intent
        }
    }

    override fun onStart() {
        super.onStart()

        AnalyticsUtils.logEventWithName("view_appear_compare_scans")
    }

    override fun onDestroy() {
        if (instance === this) {
            instance = null
            firstModelFragment = null
        }
        super.onDestroy()
    }

    private var gotModelOne: Boolean = false;
    override fun modelFragmentComponent(): ModelFragmentComponent {
        // Only the first call returns component one; every later call returns component two.
        return if (!gotModelOne) {
            gotModelOne = true
            viewModel.modelFragmentComponentOne
        } else {
            viewModel.modelFragmentComponentTwo

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = this
        // Clears a fragment left over from an earlier instance so that it is never paired with
        // this one's fragments.
        firstModelFragment = null

        binding.viewModel = viewModel
        binding.modelOneDate.text = viewModel.dateStringOne
        binding.modelTwoDate.text = viewModel.dateStringTwo
        binding.modelOneTime.text = viewModel.timeStringOne
        binding.modelTwoTime.text = viewModel.timeStringTwo

        viewModel.measurementLiveData.observe(this, Observer { measurements ->
            measurements?.let {
                // Rows are rebuilt from scratch on each emission so that none are duplicated.
                binding.itemLayout.removeAllViews()
                // Rows follow their type's position in the sort-order list; types missing from it
                // get -1 and come first.
                val keys = MeasurementsUtils.getSortOrderList()
                val sortedList: List<Pair<DisplayMeasureTypeModel, DisplayMeasureTypeModel>> =
                    measurements.sortedBy { keys.indexOf(it.first.type) }

                for ((measurementOne, measurementTwo) in sortedList) {
                    val itemBinding: ViewCompareMeasureItemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(binding.root.context),
                        R.layout.view_compare_measure_item,
                        binding.itemLayout,
                        false
                    )

                    itemBinding.model1 = measurementOne
                    itemBinding.model2 = measurementTwo

                    // The second scan minus the first, e.g. 80.0 and 82.5 give 2.5, and a drop
                    // gives a negative value.
                    val difference = measurementTwo.valueF - measurementOne.valueF
                    itemBinding.difference = difference

                    binding.itemLayout.addView(itemBinding.root)
                }
            }
        })
    }

    private fun linkTouchControllers(
        modelOneTouchController: TouchController,
        modelTwo: ModelFragment
    ) {
        // Both fragments now share one controller object, and the second fragment's own controller
        // is replaced.
        modelTwo.setTouchController(modelOneTouchController)
        // Passes the second fragment's view and renderer to the shared controller so that one
        // gesture drives both models.
        modelOneTouchController.linkTouchControllers(modelTwo.getGlView(), modelTwo.getRenderer())
    }

}
