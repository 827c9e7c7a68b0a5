/*
 * Hosts a camera barcode scanner and forwards each decoded code to ScannerActivityViewModel, then
 * returns results to the caller. createIntent puts the navigation bundle into the Intent, and
 * getViewModelFactory reads it back under the same "bundle" key. The factory also wires a callback
 * that sets RESULT_OK with the text under RESULT_STRING and finishes the activity. onCreate builds
 * the scanner view before onResume starts the camera, and the view model calls back through
 * ScannerView to resume the preview after a rejected code.
 */
package com.ralrivan.common.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import com.common.models.EventObserver
import com.common.mvvm.SelfFinishNavigation
import com.google.zxing.Result
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityScannerBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.utils.ColorUtils
import io.reactivex.disposables.CompositeDisposable
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerActivity : BaseAuthorizedActivity<ScannerActivityViewModel, ActivityScannerBinding>(),
    ZXingScannerView.ResultHandler {

    companion object {
        /**
         * Extra key under which a successful scan text is returned in the result Intent.
         */
        const val RESULT_STRING: String = "result_string"
        fun createIntent(context: Context, navigation: BaseScanNavigation): Intent {
            return Intent(context, ScannerActivity::class.java).apply {
                putExtra("bundle", navigation.bundle)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_scanner
    }

    override fun getViewModelClass(): Class<ScannerActivityViewModel> {
        return ScannerActivityViewModel::class.java
    }

    override fun getViewModelFactory(): ScannerActivityViewModelFactory {
        // The bundle extra must be present, because createIntent always adds it; an Intent built
        // any other way throws here.
        return ScannerActivityViewModelFactory(
            bundle = intent.getBundleExtra("bundle")!!,
            resultCallback = {
                setResult(RESULT_OK, Intent().putExtra(RESULT_STRING, it))
                finish()
            }
        )
    }

    private var compositeDisposable: CompositeDisposable? = null
    private var mScannerView: ZXingScannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateStatusBarColor(ColorUtils.resolveStatusBarColorResIdFromAttr(this))

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Gives the view model a way to restart the preview, which is needed after the library has
        // paused it to deliver a result.
        viewModel.view = object : ScannerActivityViewModel.ScannerView {
            override fun onResumeCameraPreview() {
                mScannerView!!.resumeCameraPreview(this@ScannerActivity)
            }
        }

        compositeDisposable = CompositeDisposable()

        // Only SelfFinishNavigation is handled; any other navigation event throws, so new
        // destinations need a branch here.
        viewModel.navigation.observe(this, EventObserver {
            when (it) {
                SelfFinishNavigation -> finish()
                else -> throw UnsupportedOperationException("undefined navigation: ${it::class.java.simpleName}")
            }
        })

        initScannerView()
    }

    private fun initScannerView() {
        // Replaces the default viewfinder overlay with CustomZXingScannerView.
        mScannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomZXingScannerView(context)
            }
        }
        mScannerView!!.setLaserEnabled(false)
        mScannerView!!.setBorderColor(Color.WHITE)
        val contentFrame = findViewById<ViewGroup>(R.id.content_frame)
        // The scanner view is added to content_frame at runtime instead of being declared in the
        // layout.
        contentFrame.addView(mScannerView)
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume, before the camera starts, so decoded results
        // reach handleResult.
        mScannerView!!.setResultHandler(this)
        mScannerView!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView!!.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable!!.dispose()
    }

    override fun handleResult(rawResult: Result) {
        viewModel.handleResult(rawResult)
    }
}
