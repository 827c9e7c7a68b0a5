/*
 * Drives the server side of a front-side capture session. requestClaim checks the network, creates
 * a remote scan entry of type "2d3d", copies the user's personal data into the capture results,
 * then claims that entry and reports the outcome through the ClaimDelegate. The response model
 * kept from the create step supplies the scan id used by later status updates, debug photo posts
 * and the final session save, so those calls assume the create step has succeeded first. Debug
 * photo timing comes from feature flags and is decided per call. confirmAmplifyCapturing saves and
 * hands off the finished session on a background coroutine.
 */
package com.ralrivan.frontsideapp

import android.content.Context
import com.welrivel.frontsideacquisition.models.InformationModel
import com.welrivel.frontsideacquisition.models.ScanMetadataModel
import com.welrivel.frontsideacquisition.models.SensorData
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.google.gson.Gson
import com.ralrivan.common.domain.amplify.AmplifyClaimScanEntryUseCase
import com.ralrivan.common.domain.amplify.AmplifyCreateScanEntryUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import com.ralrivan.common.ui.capturing.PersonalDataSource
import com.ralrivan.common.upload.UploadManager
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.NetworkUtils
import com.ralrivan.common.utils.StringUtils
import timber.log.Timber
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FsaCaptureViewModel(
    activity: CaptureActivity
) : CaptureViewModel(activity) {

    /**
     * One manager instance is shared by both use cases and by the status and debug-photo calls, so
     * all remote scan traffic goes through it.
     */
    private val measurementsManager = MeasurementsManager()
    private val amplifyCreateScanEntryUseCase = AmplifyCreateScanEntryUseCase(measurementsManager)
    private val amplifyClaimScanEntryUseCase = AmplifyClaimScanEntryUseCase(
        measurementsManager,
        ProfileManager()
    )
    /**
     * Assigned only when the create-entry response carries no error; reading it before then
     * throws, which is why updateScanStatus checks shouldUploadScanInfo first.
     */
    private lateinit var amplifyScanResponseModel: AmplifyScanResponseModel
    private val personalDataSource = PersonalDataSource()
    /**
     * Creation time in epoch milliseconds as text, fixed for this view model and passed to
     * saveCaptureResults as the session name.
     */
    private val sessionName = Date().time.toString()

    override fun requestClaim(claimDelegate: ClaimDelegate) {
        // Without a network the claim fails at once and no scan entry is requested.
        if (!NetworkUtils.isNetworkAvailable(activity as Context)) {
            claimDelegate.onClaimFailed()

            return
        }

        createScanEntry(claimDelegate)
        // Set on the caller's path right after the create request is issued, not from inside its
        // result callback.
        scanId = StringUtils.generatePackageId("2D3D", 1)

    }

    /**
     * Chains create then claim: only a success whose payload has no error stores the response,
     * fills personal data, enables status uploads and moves on to claimScanEntry. An error result
     * or a payload error ends in onClaimFailed.
     */
    private fun createScanEntry(
        claimDelegate: ClaimDelegate
    ) {
        val model = AmplifyCreateScanRequestModel(
            date = System.currentTimeMillis(),
            type = "2d3d",
            appId = "",
            sourceSystem = null
        )
        amplifyCreateScanEntryUseCase.disposable(
            model
        ).subscribe(ExtConsumer {
            when {
                it.isSuccess() -> {
                    Timber.i("Create Scan Entry Result = ${it.getData()}")
                    // A success result can still carry an error field in its body, and that is
                    // handled the same as a failed request.
                    when (it.getData().error) {
                        null -> {
                            amplifyScanResponseModel = it.getData()
                            setPersonalData()
                            // Set after the response model is assigned, so updateScanStatus, which
                            // checks this flag, finds the model ready.
                            shouldUploadScanInfo = true
                            claimScanEntry(claimDelegate)
                        }
                        else -> claimDelegate.onClaimFailed()
                    }
                }
                it.isError() -> claimDelegate.onClaimFailed()
            }
        })

    }

    /**
     * Serialises the mid-scan debug info from the sensor data, together with the current capture
     * results, to JSON and sends it against the scan id. Nothing is sent when the flag is off or
     * the id is null.
     */
    override fun updateScanStatus(sensorData: SensorData) {
        if (shouldUploadScanInfo) {
            val scanMetadataModel = ScanMetadataModel(
                generateDebugInfoMidScan(sensorData),
                InformationModel.map(captureResults)
            )
            amplifyScanResponseModel.id?.let { id ->
                measurementsManager.updateScanStatus(Gson().toJson(scanMetadataModel), id)
            }
        }
    }

    /**
     * Works in two phases keyed on sessionCaptures. With no captures yet, the first photo waits
     * firstDebugPhotoDelay after sessionStartTime; otherwise the first side photo waits
     * initialSidePhotoDelay after photoStartTime. Once that first photo is due, later ones repeat
     * every debugPhotoDelay after lastDebugPhotoTakenTime. A missing delay keeps the answer false.
     */
    override fun needToTakeDebugPhoto(): Boolean {
        if (!debugPhotosEnabled) return false
        val currentTime = System.currentTimeMillis()
        if (sessionCaptures == 0) {
            if (!firstDebugPhotoTaken) {
                // Example: with sessionStartTime 10000, firstDebugPhotoDelay 3000 and currentTime
                // 13500, the result is true and the first photo is marked taken; at currentTime
                // 12000 it stays false and is checked again on the next call.
                firstDebugPhotoTaken =
                    if (firstDebugPhotoDelay != null && currentTime > sessionStartTime + firstDebugPhotoDelay!!) {
                        true
                    } else {
                        false
                    }
                return firstDebugPhotoTaken
            } else if (debugPhotoDelay != null && lastDebugPhotoTakenTime != null && currentTime > lastDebugPhotoTakenTime!! + debugPhotoDelay!!) {
                return true
            }
        } else {
            // The side phase has its own flag, so it starts from initialSidePhotoDelay instead of
            // continuing the first-phase schedule.
            if (!initialSideDebugPhotoTaken) {
                initialSideDebugPhotoTaken =
                    if (initialSidePhotoDelay != null && currentTime > photoStartTime + initialSidePhotoDelay!!) {
                        true
                    }
                    else {
                        false
                    }
                return initialSideDebugPhotoTaken
            } else if (debugPhotoDelay != null && lastDebugPhotoTakenTime != null && currentTime > lastDebugPhotoTakenTime!! + debugPhotoDelay!!) {
                return true
            }
        }
        return false
    }

    /**
     * The delays and height are read only when debug photos are enabled; needToTakeDebugPhoto
     * returns false before it reads them when the feature is off.
     */
    override fun setDebugPhotoConfigs() {
        debugPhotosEnabled = FeatureManager.debugPhotosEnabled()
        if (debugPhotosEnabled) {
            debugPhotoHeight = FeatureManager.debugPhotoHeight()
            firstDebugPhotoDelay = FeatureManager.firstDebugPhotoDelay()
            debugPhotoDelay = FeatureManager.debugPhotoDelay()
            initialSidePhotoDelay = FeatureManager.initialSidePhotoDelay()
        }
    }

    override fun handleMidImageBytes(bytes: ByteArray) {
        // The gap is measured from photoStartTime when no debug photo has been taken yet.
        Timber.i("\n" +
                "\tTook debug image at $photoStartTime \n" +
                "\tfor sessionCaptures = $sessionCaptures\n" +
                "\t" +
                "${System.currentTimeMillis() - (lastDebugPhotoTakenTime ?: photoStartTime)} ms since last")
        // The next repeat interval in needToTakeDebugPhoto counts from this time.
        lastDebugPhotoTakenTime = System.currentTimeMillis()
        debugPhotoQuality = 20
        // Posted on a plain thread so the upload does not block the caller. The file name is the
        // milliseconds since sessionStartTime, e.g. 4500.jpg for a photo taken 4.5 s in.
        Thread {
            amplifyScanResponseModel.id?.let {
                measurementsManager.postDebugPhoto(
                    bytes,
                    "${lastDebugPhotoTakenTime!! - sessionStartTime}.jpg",
                    it
                )
            }
        }.start()
    }

    override fun recordScanEvent(status: ScanStatus) {
        AnalyticsUtils.logEventWithName(status.text)
    }

    /**
     * Reached only from createScanEntry after the response model is stored; the id is asserted
     * non-null, so a response without an id throws here.
     */
    private fun claimScanEntry(claimDelegate: ClaimDelegate) {
        amplifyClaimScanEntryUseCase.disposable(amplifyScanResponseModel.id!!).subscribe(
            ExtConsumer {
                when {
                    it.isSuccess() -> {
                        Timber.i("Claim Scan Entry Result = ${it.getData().data.asString()}")
                        claimDelegate.onClaimSuccess()
                    }
                    it.isError() -> {
                        claimDelegate.onClaimFailed()
                        Timber.e("Error claiming scan entry: ${it.getError()}")
                    }
                }
            })
    }

    private fun setPersonalData() {
        captureResults.weight = personalDataSource.weightLiveData.value
        captureResults.height = personalDataSource.heightLiveData.value
        captureResults.age = personalDataSource.ageLiveData.value
        // Gender maps true to 1, and maps both false and an unset value to 0.
        captureResults.gender = if (personalDataSource.genderLiveData.value != null) (if (personalDataSource.genderLiveData
            .value!!) 1 else 0) else 0

    }

    /**
     * After the parent runs, the results are saved under sessionName, the session is recorded with
     * the scan id for upload, and the upload screen opens. All of this runs in a GlobalScope
     * coroutine that is not tied to this view model's lifecycle, and progress is shown before it
     * starts and hidden at its end.
     */
    override fun confirmAmplifyCapturing() {
        super.confirmAmplifyCapturing()
        activity.showProgress()
        GlobalScope.launch {
            val file = saveCaptureResults(sessionName)
            UserJourney.setHasFinishedScan(true)
            UploadManager(activity).saveAmplifySessionToDb(
                file,
                amplifyScanResponseModel.id!!
            )
            UserJourney.setHasFinishedScan(true)
            activity.runOnUiThread {
                activity.showAmplifyUploadScreen(
                    file.absolutePath,
                    amplifyScanResponseModel.id!!,
                    false
                )
            }
            activity.hideProgress()
        }
    }

}
