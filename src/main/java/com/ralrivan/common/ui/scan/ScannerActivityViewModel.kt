/*
 * Turns raw barcode results into actions, choosing the path by the ScanType stored in the creation
 * bundle. An org QR code is passed straight to resultCallback. A scan id is first decrypted and
 * parsed into a key map; a failed parse shows an error dialog whose OK button resumes the camera
 * through ScannerView, and a good parse shows a loading dialog and continues with the scan id.
 */
package com.ralrivan.common.ui.scan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.google.zxing.Result
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.utils.BlobSource
import com.ralrivan.common.utils.SecurityUtils
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class ScannerActivityViewModel(
    bundle: Bundle,
    private val resultCallback: (String) -> Unit
) : BaseAuthorizedActivityViewModel() {

    @Inject
    internal lateinit var app: CommonApp

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Must be set by the activity before any SCAN_ID result arrives, because parseScanId binds
     * view::onResumeCameraPreview when it builds the dialog.
     */
    lateinit var view: ScannerView

    val navigation = MutableLiveData<Event<Navigation>>()

    /**
     * Initializers run in declaration order, so injection here fills app before toolbarModel calls
     * app.getString; moving this below toolbarModel would throw
     * UninitializedPropertyAccessException.
     */
    val component: ScannerComponent = DaggerScannerComponent.builder()
        .appComponent(DiComponentManager.appComponent)
        .build()
        .also { it.inject(this) }

    val toolbarModel: ToolbarModel =
        ToolbarModel(
            title = app.getString(R.string.scan_qr_code),
            showBackButton = true,
            onBackClicked = View.OnClickListener { navigation.postEvent(SelfFinishNavigation) }
        )

    /**
     * Reads the value that BaseScanNavigation stored under "type_arg"; a missing or different
     * value fails the cast at construction.
     */
    private val scanType = bundle.get("type_arg") as ScanType

    override fun onCreate() {
        super.onCreate()
        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    fun handleResult(rawResult: Result) {
        Timber.i("handleResult=" + rawResult.text)
        when (scanType) {
            // Scan-id codes are decrypted with SecurityUtils before parsing; org QR codes are used
            // as raw text.
            ScanType.SCAN_ID -> parseScanId(
                SecurityUtils.decrypt(rawResult.text)
            )
            ScanType.ORG_QR_CODE -> parseOrgQrCode(rawResult.text)
        }
    }

    private fun parseOrgQrCode(
        scannedResult: String
    ) {
        Timber.i("parseOrgQrCode: result=$scannedResult")
        resultCallback(scannedResult)
    }

    private fun parseScanId(
        scannedResult: String
    ) {
        val parsedResult = parseBarcodeString(scannedResult)
        // An empty map stands for any parse failure; the dialog's OK action restarts the paused
        // camera so the user can scan again.
        if (parsedResult.isEmpty()) {
            showAlertDialog(
                AlertDialogText.from(R.string.error),
                AlertDialogText.from(R.string.problem_with_downloading_model_occurred),
                AlertDialogActionModel(
                    text = AlertDialogText.from(android.R.string.ok),
                    callback = view::onResumeCameraPreview
                )
            )
        } else {
            progressDialogLiveData.postEvent(
                LoadingModel(msg = "Loading...")
            )
            handleAWSLoading(parsedResult)
        }
    }

    private fun parseBarcodeString(scannedString: String) : Map<String, String> {
        // Any exception from BlobSource.parseBarCode is collapsed into an empty map, which
        // parseScanId treats as a failed scan.
        return try {
            BlobSource.parseBarCode(scannedString)
        } catch (e: Exception) {
            mapOf()
        }
    }

    private fun handleAWSLoading(data: Map<String, String>) {
        // A parsed map without SCAN_ID_KEY makes this throw NullPointerException.
        val scanId = data[BlobSource.SCAN_ID_KEY]!!
        Timber.i("handleAWSLoading: scanId=$scanId")
        claimTheScan(scanId)
    }

    private fun claimTheScan(scanId: String) {

    }

    interface ScannerView {
        fun onResumeCameraPreview()
    }
}
