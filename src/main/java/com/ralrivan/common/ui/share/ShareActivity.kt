/*
 * Runs the share flow's screen. It binds ShareActivityViewModel to the layout and turns each
 * Navigation event the view model posts into a fragment swap, a finish, a camera scan or a browser
 * launch. The QR path goes from a camera permission check to ScannerActivity, started for a
 * result, and the scanned text then goes back into the view model's onScanResult. A share_code
 * extra given at creation enters the same parsing path without scanning. The view model owns the
 * navigation state and the Dagger component, which this activity passes on through injector().
 */
package com.ralrivan.common.ui.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.common.models.EventObserver
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityShareBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.scan.ScanOrgQrIdNavigation
import com.ralrivan.common.ui.scan.ScannerActivity
import com.ralrivan.common.utils.AnalyticsUtils

/**
 * Request codes that tie callbacks back to their origin: CAMERA_PERMISSION is matched in
 * onRequestPermissionsResult, and SCAN_ORG_REQ_CODE in onActivityResult for the scanner's reply.
 */
private const val CAMERA_PERMISSION = 0
private const val SCAN_ORG_REQ_CODE = 1

class ShareActivity : BaseAuthorizedActivity<ShareActivityViewModel, ActivityShareBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_share
    override fun getViewModelClass(): Class<ShareActivityViewModel> = ShareActivityViewModel::class.java
    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, so coming back from the scanner or the
        // browser logs the view again.
        AnalyticsUtils.logEventWithName("view_appear_share")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would not update when the view
        // model's values change.
        binding.lifecycleOwner = this

        // Singleton navigations are compared by equality, and types that carry a bundle are
        // matched with is. Any other Navigation reaches the else branch and throws, so every new
        // type the view model posts needs its own branch here.
        viewModel.navigation.observe(this, EventObserver { nav: Navigation ->
            when {
                nav == SharePartnersNavigation -> replaceToFragmentNew(SharePartnersFragment())
                nav == SelfFinishNavigation -> finish()
                nav == ScanOrgQrIdNavigation -> checkPermissionsAndStartCamera()
                nav == FormcutNavigation -> shareWithFormcut()
                nav is CloseShareRequest -> onBackPressed()
                nav is OpenBrowserForPartnerNavigation -> {
                    val bundle = nav.bundle
                    // The bundle must hold SHARE_TYPE naming a ShareType constant. A missing
                    // bundle or key becomes the string "null", and valueOf then throws
                    // IllegalArgumentException.
                    val shareType = ShareType.valueOf(bundle?.getString(SHARE_TYPE).toString())
                    openPartnerBrowser(shareType)
                }
                nav is ShareDataNavigation -> {
                    val bundle = nav.bundle
                    replaceToFragmentNew(ShareDataFragment().apply {
                        arguments = bundle
                    })
                }
                else -> throw UnsupportedOperationException("unsuported navigation type=$nav")
            }
        })


        // A non-empty share_code skips straight to acceptance and is parsed like a scanned QR. An
        // absent or empty one leaves the partners screen that the view model posts at
        // construction.
        intent.extras?.getString("share_code")?.let {
            if (it.isNotEmpty()) {
                viewModel.openShareAcceptanceWithCode(it)
            }
        }
    }

    private fun shareWithFormcut() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_PERMISSION) {
            // An empty grantResults, as happens when the prompt is dismissed, is treated the same
            // as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show()
            } else {
                // Calling the check again now passes it and launches the scanner, so granting the
                // permission continues straight into scanning.
                checkPermissionsAndStartCamera()
            }
        }
    }

    private fun checkPermissionsAndStartCamera() {
        // Without the camera permission this only opens the system prompt, and the scan starts
        // later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
        } else {
            val intent = ScannerActivity.createIntent(this, navigation = ScanOrgQrIdNavigation)
            startActivityForResult(intent, SCAN_ORG_REQ_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed scans are dropped with no message. A successful scan that has no
        // result_string passes "", which onScanResult cannot parse, so the user sees the
        // invalid-QR alert.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == SCAN_ORG_REQ_CODE) {
                viewModel.onScanResult(
                    (if (resultCode == Activity.RESULT_OK && data != null) {
                        data.getStringExtra("result_string") ?: ""
                    } else {
                        ""
                    }), ShareType.QR
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun openPartnerBrowser(shareType: ShareType) {
        // The triple is read as email, scan id and landing link. Both the scan id and the link
        // must be non-blank, or nothing opens and the screen stays.
        val claimInfo = viewModel.getClaimInfo(shareType)
        val scanId = claimInfo.second
        if (scanId.isNullOrBlank()) return
        val landingLink = claimInfo.third
        if (landingLink.isNullOrBlank()) return

        val partnerBaseUrl = landingLink
        // The query is added with a leading "?", so for a link L, email a@b and scan id 7 the
        // opened address is L?email=a@b&scan_id=7.
        val queryParam = "?email=${claimInfo.first}&scan_id=${claimInfo.second}"
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(partnerBaseUrl + queryParam))
        startActivity(sendIntent)
        // After the browser is handed the link, the view model posts SelfFinishNavigation, which
        // this activity handles with finish().
        viewModel.closeShareScreen()
    }

    /**
     * Returns the view model's lazily built component, so objects injected from it share one
     * ShareScope instance.
     */
    fun injector(): ShareComponent = viewModel.injector
}
