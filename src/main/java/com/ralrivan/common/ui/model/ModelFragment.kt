/*
 * Hosts a 3D body model in a ModelSurfaceView and switches the layout between progress, model,
 * no-measurements and retry states as the view model's eventLiveData changes. Each onStart posts a
 * runnable that hands the view model a new SceneLoader whose render requests go to glView. Each
 * onStop cancels that runnable and clears the scene, unless drawing has already completed. Tabs
 * and the detail-type widget both write viewModel.selectedTab, and its LiveData selects the
 * matching tab. A future-me seek bar, wired up only when the view model allows it, feeds slider
 * positions to FutureSelfWrapper and snaps to the midpoint.
 *
 * SNAP_TO_DELAY is the time after a snap during which the seek bar ignores touches.
 */
package com.ralrivan.common.ui.model

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.common.mvvm.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentModelBinding
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.compareScans.CompareScansActivity
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.model.ModelFragmentViewModel.ViewType
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivity
import com.ralrivan.common.ui.widgets.OnModelViewTypeChangedListener
import com.ralrivan.common.ui.widgets.SelectModelViewTypeWidget
import com.ralrivan.common.ui.widgets.model3D.ModelRenderer
import com.ralrivan.common.ui.widgets.model3D.controller.TouchController
import com.ralrivan.common.ui.widgets.model3D.services.SceneLoader
import com.ralrivan.common.ui.widgets.model3D.view.ModelSurfaceView
import timber.log.Timber

private const val SNAP_TO_DELAY: Int = 9 * 37

class ModelFragment :
    BaseFragment<ModelFragmentViewModel, FragmentModelBinding>(R.layout.fragment_model, ModelFragmentViewModel::class.java) {
    private lateinit var glView: ModelSurfaceView
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment, where glView and the bindings are touched.
     */
    private val mainHandler: Handler = Handler()
    /**
     * True for 333 ms after a snap to the midpoint; futureMeOnTouchListener returns it, so touches
     * on the seek bar are consumed during that window.
     */
    private var seekbarSnapped: Boolean = false
    /**
     * Set in onViewCreated when the host is HomeActivity; decides the background handling and
     * whether onResume calls glView.setOrder.
     */
    private var transparent = false
    private lateinit var selectModelViewTypeWidget: SelectModelViewTypeWidget

    // Runnable currently posted to mainHandler, kept so that onStop can cancel it
    private var pendingSceneRunnable: Runnable? = null

    // Whether the model still has to be rendered is captured when the runnable is created
    private val setSceneRunnable: () -> Unit
        get() {
            // Every read of this property builds a new lambda, so the flag reflects eventLiveData
            // at the moment of the read, not when the runnable later runs.
            val needToRenderModel = viewModel.eventLiveData.value == Notification.SCENE_BUILD_COMPLETED
            return {
                viewModel.setScene(
                    SceneLoader(object : SceneLoader.OnModelLoadListener {
                        override fun requestRender() {
                            // Render requests raised while the loader works are forwarded to the
                            // GL surface.
                            glView.requestRender()
                        }
                    }), needToRenderModel
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Future-me needs both a HomeActivity host and the feature flag; the other two flags
        // depend only on the host activity type.
        viewModel.useFutureMe = requireActivity() is HomeActivity && FeatureManager.futureMeEnabled
        viewModel.isCompareScans = requireActivity() is CompareScansActivity
        viewModel.useLatestScanModel = requireActivity() is HomeActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        transparent = context is HomeActivity
        glView = ModelSurfaceView(
            this, transparent,
            context is HomeActivity, context is HomeActivity
        )

        // Non-transparent surfaces lose the background logo, and the frame gets the transparent
        // colour resource instead.
        if (!transparent) {
            binding.backgroundLogoView.visibility = View.GONE
            binding.frameLayout.background =
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
        }

        // With fewer than two detail levels enabled there is nothing to choose between, so the tab
        // container is hidden.
        if (FeatureManager.getEnabledDetailLevels().size < 2) {
            binding.tabWidgetContainer.visibility = View.GONE
        }

        // The widget is a child fragment declared in the layout; the cast throws if that id holds
        // another type. Its view starts hidden.
        selectModelViewTypeWidget =
            childFragmentManager.findFragmentById(R.id.selectModelViewType) as SelectModelViewTypeWidget

        selectModelViewTypeWidget.view?.visibility = View.GONE
        binding.fitnessSeekBar.setOnTouchListener(futureMeOnTouchListener)
        binding.fitnessSeekBar.setOnSeekBarChangeListener(futureMeSliderListener)

        binding.surfaceContainer.addView(
            glView, ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (viewModel.isCompareScans) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        }

        // Each tab carries its ViewType as the tag, which the selection listener and the
        // selectedTab observer use to map between tabs and view types.
        viewModel.tabs.forEach { tab ->
            binding.tabLayout.apply {
                addTab(binding.tabLayout.newTab().apply {
                    setText(tab.stringResId)
                    setTag(tab)
                })
            }
        }

        // Selecting a tab writes selectedTab, whose observer selects the same tab again; that
        // lands in the empty onTabReselected, so the round trip stops there.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    viewModel.setSelectedTab(tag as ViewType)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        selectModelViewTypeWidget.setOnModelViewTypeChangedListener(object :
            OnModelViewTypeChangedListener {
            override fun onModelViewTypeChanged(isLowDetailView: Boolean) {
                // A low-detail choice maps to WIRE and any other choice maps to SOLID.
                viewModel.setSelectedTab(if (isLowDetailView) ViewType.WIRE else ViewType.SOLID)
            }
        })

        viewModel.selectedTabLiveData.observe(viewLifecycleOwner, object : Observer<ViewType> {
            override fun onChanged(detailLevel: ViewType?) {
                detailLevel?.let {
                    Timber.i("Detail view = $detailLevel")
                    // Selects whichever tab is tagged with the new detail level, keeping the tabs
                    // in step when the widget or the view model changes the selection.
                    for (i in 0..binding.tabLayout.tabCount) {
                        var tab = binding.tabLayout.getTabAt(i)
                        if (tab?.tag == detailLevel) tab?.select()
                    }
                }
            }
        })

        viewModel.userJourneyLiveData.observe(viewLifecycleOwner, object : Observer<UserJourney> {
            override fun onChanged(userJourney: UserJourney) {
                // Users who have finished a scan are told it is processing; others get directions
                // to start a new scan.
                binding.noMeasurements.text =
                    getString(if (userJourney.getHasFinishedScan()) R.string.scan_processing else R.string.directions_to_start_new_scan)
            }
        })

        viewModel.eventLiveData.observe(viewLifecycleOwner, object : Observer<Notification> {
            override fun onChanged(notification: Notification?) {
                // A null event returns early, so no layout state changes.
                when (notification ?: return) {
                    Notification.SHOW_NO_MEASUREMENTS -> showNoMeasurements()
                    Notification.SHOW_MODEL_FAILED -> showModelFailedToLoad()
                    Notification.SHOW_PROGRESS_BAR -> showProgressBar()
                    Notification.SCENE_BUILD_COMPLETED -> {
                        onSceneBuildCompleted()
                        if (viewModel.isCompareScans) {
                            // On the compare screen, the activity is told that this fragment's
                            // model has finished building.
                            CompareScansActivity.markModelAsFinished(this@ModelFragment)
                        }
                    }
                    Notification.SCENE_DRAWING_COMPLETED -> binding.surfaceContainerProgressBar.visibility =
                        View.GONE
                    else -> {
                    }
                }
            }
        })

        // These observers are registered only when future-me is in use, so the sliders and labels
        // are never updated otherwise.
        if (viewModel.useFutureMe) {
            viewModel.futureSelfVisibility.observe(
                viewLifecycleOwner,
                object : Observer<Int> {
                    override fun onChanged(visibility: Int) {
                        requireView().findViewById<LinearLayout>(R.id.slidersContainer).visibility =
                            visibility

                    }
                }
            )

            viewModel.futureMeLabelLiveData.observe(
                viewLifecycleOwner,
                object : Observer<Pair<String, String>> {
                    // The first string goes to the left label and the second to the right label.
                    override fun onChanged(labelPair: Pair<String, String>) {
                        requireView().findViewById<AppCompatTextView>(R.id.leftFutureMeTv).text =
                            labelPair.first
                        requireView().findViewById<AppCompatTextView>(R.id.rightFutureMeTv).text =
                            labelPair.second
                    }
                }
            )
        }

        binding.tryAgainButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retrying asks the view model to build the model again from the failed state.
                viewModel.createModel()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.eventLiveData.value != Notification.SCENE_DRAWING_COMPLETED) {
            // The property must be read here, before SCENE_BUILD_COMPLETED is replaced below, or
            // needToRenderModel would always be false.
            val runnable = Runnable(setSceneRunnable)
            pendingSceneRunnable = runnable
            mainHandler.post(runnable)
        }
        // A completed build is swapped for SHOW_PROGRESS_BAR, whose observer branch hides the
        // surface and shows surfaceContainerProgressBar while the new scene is set.
        if (viewModel.eventLiveData.value == Notification.SCENE_BUILD_COMPLETED) viewModel.eventLiveData.value =
            Notification.SHOW_PROGRESS_BAR
    }

    override fun onStop() {
        // Removing the pending runnable keeps a scene from being set after the fragment has
        // stopped.
        pendingSceneRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingSceneRunnable = null
        if (viewModel.eventLiveData.value != Notification.SCENE_DRAWING_COMPLETED) {
            viewModel.setScene(null, viewModel.eventLiveData.value == Notification.SCENE_BUILD_COMPLETED)
        }
        super.onStop()
    }

    /**
     * Returns whatever scene the view model holds, which may be null.
     */
    fun getScene(): SceneLoader? = viewModel.scene

    override fun onResume() {
        super.onResume()
        if (transparent) glView.setOrder(true)
    }

    private fun showNoMeasurements() {
        // In scan history the message, the model and the retry layout are all hidden, and glView
        // and the progress bar are left as they are.
        if (activity is ScanHistoryActivity) {
            binding.noMeasurements.visibility = View.GONE
            binding.modelLayout.visibility = View.GONE
            binding.tryAgainLayout.visibility = View.GONE
            return
        }
        glView.visibility = View.GONE
        binding.tryAgainLayout.visibility = View.GONE
        binding.modelLayout.visibility = View.GONE
        binding.noMeasurements.visibility = View.VISIBLE
        binding.noModelProgressBar.visibility = View.GONE
    }

    private fun showModel() {
        glView.visibility = View.VISIBLE
        binding.noMeasurements.visibility = View.GONE
        binding.noModelProgressBar.visibility = View.GONE
        binding.buyScanKitButtonFrame.visibility = View.GONE
        binding.tryAgainLayout.visibility = View.GONE
        binding.modelLayout.visibility = View.VISIBLE
    }

    private fun showModelFailedToLoad() {
        glView.visibility = View.GONE
        binding.noMeasurements.visibility = View.GONE
        binding.buyScanKitButtonFrame.visibility = View.GONE
        binding.noModelProgressBar.visibility = View.GONE
        binding.modelLayout.visibility = View.GONE
        binding.tryAgainLayout.visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        glView.visibility = View.GONE
        binding.surfaceContainerProgressBar.visibility = View.VISIBLE
        binding.noModelProgressBar.visibility = View.GONE
        binding.noMeasurements.visibility = View.GONE
        binding.modelLayout.visibility = View.VISIBLE
        if (viewModel.useFutureMe) {
            // With future-me the sliders stay INVISIBLE, so they keep their space; otherwise they
            // are GONE.
            binding.slidersContainer.visibility = View.INVISIBLE
        } else {
            binding.slidersContainer.visibility = View.GONE
        }
        binding.tryAgainLayout.visibility = View.GONE
    }

    private val futureMeSliderListener = object : SeekBar.OnSeekBarChangeListener {
        // Starts at the midpoint, 50, and records the last position that was not snapped, so the
        // snap test can tell the direction of movement.
        private var lastPosition = 50
        private val SNAP_TO_PERCENT = 0.05

        override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {

            // Snap back to the midpoint when moving towards it within the snap range
            if ((i < (50 + 100 * SNAP_TO_PERCENT) && i > 50 && i < lastPosition) || (i > (50 - 100 * SNAP_TO_PERCENT) && i < 50 && i > lastPosition)) {
                seekBar?.progress = 50
                handleSnap()
            } else {
                lastPosition = i
                FutureSelfWrapper.updateFutureMeAvatar(i)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    private val futureMeOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            // Returning true consumes the touch event, so the seek bar cannot be dragged while the
            // snap window is open.
            return seekbarSnapped
        }
    }

    private fun scaleRenderedObject() {
        viewModel.scene?.let { scene ->
            if (scene.objects.size > 0) {
                val anObject = scene.objects[0]
                val dim = anObject.dimensions
                // Scales uniformly so that the first object's height becomes 8 units; for example,
                // a height of 2 gives a factor of 4. Only the first object is scaled.
                val f = 8.0f / dim.height
                anObject.setScale(floatArrayOf(f, f, f))

            }
        }
    }

    fun getTouchController(): TouchController = glView.touchController

    fun setTouchController(touchController: TouchController) {
        glView.setTouchHandler(touchController)
    }

    fun getGlView(): ModelSurfaceView = glView

    fun getRenderer(): ModelRenderer = glView.renderer

    private fun onSceneBuildCompleted() {

        // Any exception while scaling or showing the model switches to the retry layout instead of
        // leaving a half-shown model.
        try {
            scaleRenderedObject()
            glView.visibility = View.VISIBLE
            showModel()
        } catch (e: Exception) {
            showModelFailedToLoad()
            Timber.e(e)
        }
    }

    private fun handleSnap() {
        seekbarSnapped = true
        // Clears the flag 333 ms later, on the current thread's looper, reopening the seek bar to
        // touches.
        Handler().postDelayed(Runnable { seekbarSnapped = false }, SNAP_TO_DELAY.toLong())
    }

}
