/*
 * Robolectric tests for the capture library on a 360 by 640 dp mdpi screen. TestCaptureActivity
 * puts a RecordingViewModel in place before its parent's onCreate, so scan events, the Amplify
 * confirmation and mid-scan debug info can be read, and it stays off the camera unless the
 * WITH_CAMERA extra asks for it. Before each test that activity is built, REMOTE_POSE_SETTINGS
 * applied and the capture type set to front. Pose tests pass hand-placed landmarks through
 * PoseProcessor and read the verdict from its LiveData; other tests cover the settings screen,
 * sensor angle limits, the tar writer, battery and heat stops, the duration timers, and a full
 * front-then-side scan with StandInCamera and ML Kit started by hand.
 */
package com.welrivel.frontsideacquisition

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.camera.lifecycle.ProcessCameraProvider
import org.robolectric.RuntimeEnvironment
import standin.camera.StandInCamera
import java.time.Duration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ServiceInfo
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseLandmark
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionResultModel
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import com.welrivel.frontsideacquisition.models.SensorData
import com.welrivel.frontsideacquisition.sensors.AngleChangeListener
import com.welrivel.frontsideacquisition.sensors.GravityChangeListener
import com.welrivel.frontsideacquisition.sensors.SensorsHelper
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.ui.FragmentDialogDismissListener
import com.welrivel.frontsideacquisition.ui.GraphicOverlay
import com.welrivel.frontsideacquisition.utils.FileUtils
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.welrivel.frontsideacquisition.views.PitchAngleView
import com.welrivel.frontsideacquisition.views.YawAngleView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * mdpi makes one dp one pixel, so the screen is 360 by 640 px, the size the pose checks and
 * frontPose use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CaptureLibraryTest {

    /** A capture screen that stays off the camera and records what its view model is told. */
    class TestCaptureActivity : CaptureActivity() {
        /**
         * The recording view model is set before super.onCreate, so whatever the parent does with
         * captureViewModel while it is created already reaches the recorder.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            captureViewModel = RecordingViewModel(this)
            super.onCreate(savedInstanceState)
        }

        /** Stays off the camera unless the intent asks for it. */
        override fun resolveNavigationToOtherScreens() = !intent.getBooleanExtra(WITH_CAMERA, false)

        /**
         * Valid because onCreate always sets a RecordingViewModel.
         */
        val recorder: RecordingViewModel get() = captureViewModel as RecordingViewModel
    }

    class RecordingViewModel(activity: CaptureActivity) : CaptureViewModel(activity) {
        /**
         * Written and read only under the list's own lock, here and in the scan test.
         */
        val events = mutableListOf<ScanStatus>()
        /**
         * Volatile, so the test thread polling it in waitFor sees the write.
         */
        @Volatile var confirmed = false

        override fun recordScanEvent(status: ScanStatus) {
            synchronized(events) { events += status }
        }

        override fun confirmAmplifyCapturing() {
            confirmed = true
        }

        /**
         * Builds a mid-scan debug snapshot with zeroed sensor readings and keeps only its
         * per-session failure counts, keyed by the error's stringName.
         */
        fun failures(): Map<String, Int>? = generateDebugInfoMidScan(SensorData(0f, 0f, 0f, 0.0, 0.0)).sessionFailures

        fun snapshot() = generateDebugInfoMidScan(SensorData(0f, 0f, 0f, 0.0, 0.0))
    }

    /**
     * TemporaryFolder gives each test an empty folder and deletes it afterwards; the tar test
     * writes there.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var controller: ActivityController<TestCaptureActivity>
    private lateinit var activity: TestCaptureActivity

    @Before
    fun setUp() {
        // setup() runs create, start and resume, so the activity is resumed before any test code.
        controller = Robolectric.buildActivity(TestCaptureActivity::class.java).setup()
        activity = controller.get()
        // Every test starts from the remote settings, even after another test applied changed
        // ones.
        activity.applyPoseDetectionSettings(REMOTE_POSE_SETTINGS)
        // captureType is static and the side-pose test sets SIDE, so each test puts FRONT back.
        PoseProcessor.captureType = CaptureType.FRONT
    }

    @After
    fun tearDown() {
        // Clears the dialogs Robolectric remembers, so getLatestAlertDialog never returns one from
        // an earlier test; onlyACriticalTemperatureStopsTheCapture expects null.
        ShadowAlertDialog.reset()
    }

    // --- the pose check, against the settings from remote config ---

    private fun check(landmarks: Map<Int, PointF>, likelihood: Map<Int, Float> = emptyMap()): PoseDetectionResultModel {
        // The overlay and its image source are both 360 by 640, so the landmark coordinates line
        // up with the screen pixels frontPose is written in.
        val overlay = GraphicOverlay(activity, null)
        overlay.layout(0, 0, 360, 640)
        overlay.setImageSourceInfo(360, 640, false)
        // Every landmark is fully likely unless the likelihood map says otherwise.
        val pose = Pose(landmarks.map { (type, point) -> PoseLandmark(type, point, likelihood[type] ?: 1f) })
        // Drawing runs the pose check, on a throwaway bitmap of the same size.
        PoseProcessor(overlay, pose, false).draw(Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)))
        // Drains the main looper so any result posted to it is in the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the check left no verdict.
        return PoseProcessor.poseDetectionResultLiveData.value!!
    }

    @Test
    fun frontPoseInsideTheSettingsPasses() {
        // frontPose keeps within the remote bounds: elbows 40 px out and 40 px down from the
        // shoulders give 45 degrees, inside the shoulder range 30 to 60, and feet 60 px apart
        // under shoulders 60 px apart give a ratio of 1.0, between 0.8 and 1.6.
        val result = check(frontPose())
        assertTrue(result.allPointsSet)
        assertNull(result.error)
    }

    @Test
    fun shouldersBelowTheInFrameThresholdAskToMoveIntoFrame() {
        // A likelihood of 0.5 on one shoulder is below jointInFrame, 0.8.
        val result = check(frontPose(), mapOf(PoseLandmark.LEFT_SHOULDER to 0.5f))
        assertFalse(result.allPointsSet)
        assertEquals(PoseDetectionError.MOVE_INTO_FRAME, result.error)
    }

    @Test
    fun headInTheTopMarginAsksToMoveBack() {
        // Nose moved to y 30, inside the top tenth of the screen (64 px, from
        // topOfScreenThresholdPercentage 0.1); the rest of the pose is unchanged.
        val result = check(frontPose() + (PoseLandmark.NOSE to PointF(180f, 30f)))
        assertEquals(PoseDetectionError.MOVE_BACK, result.error)
    }

    @Test
    fun armsHangingDownAskToRaiseThem() {
        // Elbows straight below the shoulders and wrists below them: the arms hang, far from the
        // 45 degrees of frontPose and outside the shoulder range 30 to 60.
        val result = check(frontPose() + mapOf(
            PoseLandmark.RIGHT_ELBOW to PointF(150f, 220f), PoseLandmark.RIGHT_WRIST to PointF(150f, 280f),
            PoseLandmark.LEFT_ELBOW to PointF(210f, 220f), PoseLandmark.LEFT_WRIST to PointF(210f, 280f)
        ))
        assertFalse(result.allPointsSet)
        assertEquals(PoseDetectionError.RAISE_ARMS, result.error)
    }

    @Test
    fun feetWiderThanTheShoulderBufferAskToCloseTheLegs() {
        // Ankles 120 px apart under shoulders 60 px apart: a ratio of 2.0, above
        // feetUnderShoulderBufferOutside, 1.6.
        val result = check(frontPose() + mapOf(
            PoseLandmark.RIGHT_ANKLE to PointF(120f, 540f), PoseLandmark.LEFT_ANKLE to PointF(240f, 540f)
        ))
        assertFalse(result.allPointsSet)
        assertEquals(PoseDetectionError.LEGS_TOO_WIDE, result.error)
    }

    @Test
    fun toesOutOfLineAskToAlignThemWithTheBar() {
        // Left toe moved from y 570 to 620, 50 px below the right one.
        val result = check(frontPose() + (PoseLandmark.LEFT_FOOT_INDEX to PointF(220f, 620f)))
        assertFalse(result.allPointsSet)
        assertEquals(PoseDetectionError.ALIGN_TOES_WITH_BAR, result.error)
    }

    @Test
    fun sidePoseWithTheBackFootHiddenGetsTheVerdictOfTheFullPose() {
        // setUp sets FRONT again before the next test.
        PoseProcessor.captureType = CaptureType.SIDE
        // Turned to the side with the toes pointing right, the head in the top margin.
        val side = mapOf(
            PoseLandmark.NOSE to PointF(192f, 30f),
            PoseLandmark.LEFT_SHOULDER to PointF(176f, 158f), PoseLandmark.RIGHT_SHOULDER to PointF(184f, 170f),
            PoseLandmark.LEFT_ELBOW to PointF(174f, 240f), PoseLandmark.RIGHT_ELBOW to PointF(184f, 252f),
            PoseLandmark.LEFT_WRIST to PointF(176f, 338f), PoseLandmark.RIGHT_WRIST to PointF(186f, 350f),
            PoseLandmark.LEFT_INDEX to PointF(178f, 366f), PoseLandmark.RIGHT_INDEX to PointF(188f, 378f),
            PoseLandmark.LEFT_HIP to PointF(174f, 300f), PoseLandmark.RIGHT_HIP to PointF(184f, 312f),
            PoseLandmark.LEFT_KNEE to PointF(176f, 430f), PoseLandmark.RIGHT_KNEE to PointF(186f, 442f),
            PoseLandmark.LEFT_ANKLE to PointF(172f, 532f), PoseLandmark.RIGHT_ANKLE to PointF(182f, 544f),
            PoseLandmark.LEFT_HEEL to PointF(164f, 556f), PoseLandmark.RIGHT_HEEL to PointF(174f, 568f),
            PoseLandmark.LEFT_FOOT_INDEX to PointF(200f, 562f), PoseLandmark.RIGHT_FOOT_INDEX to PointF(210f, 574f)
        )
        val full = check(side)
        // The nose at y 30 is in the top margin here too, so the full side pose gets MOVE_BACK
        // with allPointsSet false.
        assertEquals(PoseDetectionResultModel(false, PoseDetectionError.MOVE_BACK), full)

        // The same verdict without the left heel and left toe.
        assertEquals(full, check(side - PoseLandmark.LEFT_HEEL - PoseLandmark.LEFT_FOOT_INDEX))
    }

    @Test
    fun settingsScreenShowsEachKneesOwnBoundsFromRemoteConfig() {
        // String.replace leaves the JSON unchanged when the text is not found, so the search text
        // must match REMOTE_POSE_SETTINGS exactly; only the right knee's front bounds change, from
        // -15..15 to -10..20.
        activity.applyPoseDetectionSettings(REMOTE_POSE_SETTINGS
            .replace("\"rKnee\":{\"fMin\":-15,\"fMax\":15", "\"rKnee\":{\"fMin\":-10,\"fMax\":20"))
        // The fragment is added on the main looper, so it is drained before the view is looked up.
        activity.showPoseDetectionSettings()
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.supportFragmentManager.findFragmentByTag("pose_detection_settings_fragment")!!.requireView()
        fun field(id: Int) = view.findViewById<EditText>(id).text.toString()
        // Bounds show as decimals, so -10 reads -10.0; the left knee keeps the remote -15 and 15.
        assertEquals(listOf("-10.0", "20.0"), listOf(field(R.id.rightKneeFrontMinET), field(R.id.rightKneeFrontMaxET)))
        assertEquals(listOf("-15.0", "15.0"), listOf(field(R.id.leftKneeFrontMinET), field(R.id.leftKneeFrontMaxET)))
    }

    @Test
    fun theSettingsAndVolumeDialogsSurviveARotation() {
        activity.applyPoseDetectionSettings(REMOTE_POSE_SETTINGS
            .replace("\"rKnee\":{\"fMin\":-15,\"fMax\":15", "\"rKnee\":{\"fMin\":-10,\"fMax\":20"))
        activity.showPoseDetectionSettings()
        // A volume dialog with a dismiss listener that does nothing, shown on top of the settings
        // screen.
        activity.showVolumeDialog(object : FragmentDialogDismissListener {
            override fun onDismiss() {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys the activity and builds a new one, as a rotation does; the fragment
        // manager restores the fragments it held.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The camera screen, built anew, asks for its own volume dialog; the old one is gone.
        val fragments = controller.get().supportFragmentManager
        val view = fragments.findFragmentByTag("pose_detection_settings_fragment")!!.requireView()
        // The settings screen comes back with the changed right knee minimum.
        assertEquals("-10.0", view.findViewById<EditText>(R.id.rightKneeFrontMinET).text.toString())
        assertNull(fragments.findFragmentByTag("volume_fragment"))
    }

    @Test
    fun applyKeepsTheSideBoundsThatTheSettingsScreenHasNoFieldsFor() {
        // Side bounds change for the right shoulder (45 to 135) and the right hip (-135 to -45,
        // front 0 to 360), values the settings screen has no fields for.
        activity.applyPoseDetectionSettings(REMOTE_POSE_SETTINGS
            .replace("\"rShoulder\":{\"fMin\":30,\"fMax\":60,\"sMin\":0,\"sMax\":0", "\"rShoulder\":{\"fMin\":30,\"fMax\":60,\"sMin\":45,\"sMax\":135")
            .replace("\"rHip\":{\"fMin\":0,\"fMax\":0,\"sMin\":0,\"sMax\":0", "\"rHip\":{\"fMin\":0,\"fMax\":360,\"sMin\":-135,\"sMax\":-45"))
        activity.showPoseDetectionSettings()
        shadowOf(Looper.getMainLooper()).idle()

        activity.supportFragmentManager.findFragmentByTag("pose_detection_settings_fragment")!!
            .requireView().findViewById<Button>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = PoseProcessor.getPoseDetectionSettings()!!
        assertEquals(listOf(45.0, 135.0), listOf(saved.rightShoulder.sideMin, saved.rightShoulder.sideMax))
        // Apply writes what its fields hold and keeps the side values it cannot show, so they read
        // back as set.
        assertEquals(listOf(0.0, 360.0, -135.0, -45.0), saved.rightHip.let { listOf(it.frontMin, it.frontMax, it.sideMin, it.sideMax) })
    }

    // --- pitch and roll limits ---

    @Test
    fun sensorAnglesOutsideThePitchOrRollLimitsAreWrong() {
        // PhoneStandIn's pitchDegrees and rollDegrees are set on the class itself, so they are
        // shared across tests and levelled again at the end.
        PhoneStandIn.install(activity)
        val pitchView = PitchAngleView(activity)
        val rollView = YawAngleView(activity)
        val settings = PoseProcessor.getPoseDetectionSettings()!!
        // Limits come from the remote settings: pitch -5 to 20, roll -3 to 3.
        pitchView.setOptimalAngleLimits(settings.pitchAngles.min, settings.pitchAngles.max)
        rollView.setOptimalAngleLimits(settings.rollAngles.min, settings.rollAngles.max)
        // The helper passes each pitch and yaw to the two views; gravity changes are ignored.
        val helper = SensorsHelper(activity, object : AngleChangeListener {
            override fun onAngleChanged(pitch: Double, yaw: Double) {
                pitchView.setAngle(pitch)
                rollView.setAngle(yaw)
            }
        }, object : GravityChangeListener {
            override fun onChange(gx: Float, gy: Float, gz: Float) {}
        })
        val looper = shadowOf(Looper.getMainLooper())

        PhoneStandIn.pitchDegrees = 5.0
        PhoneStandIn.rollDegrees = 0.0
        // 100 ms of looper time lets sensor readings reach the views before they are checked.
        looper.idleFor(java.time.Duration.ofMillis(100))
        assertFalse(pitchView.isAngleWrong())
        assertFalse(rollView.isAngleWrong())

        PhoneStandIn.pitchDegrees = 30.0
        looper.idleFor(java.time.Duration.ofMillis(100))
        // 30 is above the pitch maximum of 20.
        assertTrue(pitchView.isAngleWrong())

        PhoneStandIn.pitchDegrees = 5.0
        PhoneStandIn.rollDegrees = 6.0
        looper.idleFor(java.time.Duration.ofMillis(100))
        assertFalse(pitchView.isAngleWrong())
        // Pitch back at 5 is in range again, while a roll of 6 is above the maximum of 3.
        assertTrue(rollView.isAngleWrong())

        // Stops the sensor listeners and levels PhoneStandIn, since its values outlive this test.
        helper.stopSensorsTracking()
        PhoneStandIn.rollDegrees = 0.0
        PhoneStandIn.pitchDegrees = 0.0
    }

    // --- the tar archive ---

    @Test
    fun tarArchiveHoldsEveryFileUnderItsNameWithItsBytes() {
        // The 251-byte cycle doesn't line up with 512-byte blocks, so data written at a wrong
        // offset would not compare equal; 1300 bytes also fill two blocks and part of a third.
        val front = File(folder.root, "front.jpg").apply { writeBytes(ByteArray(1300) { (it % 251).toByte() }) }
        val info = File(folder.root, "information.json").apply { writeText("{\"age\":30}") }
        // An empty file checks a zero-size entry.
        val empty = File(folder.root, "debug_information.json").apply { writeText("") }
        val tar = File(folder.root, "scan.tar")

        // Files go into the archive in list order under their base names.
        FileUtils.saveFilesIntoTar(listOf(front, info, empty), tar)

        val entries = readTar(tar.readBytes())
        assertEquals(listOf("front.jpg", "information.json", "debug_information.json"), entries.map { it.first })
        assertArrayEquals(front.readBytes(), entries[0].second)
        assertArrayEquals(info.readBytes(), entries[1].second)
        assertEquals(0, entries[2].second.size)
        // The archive is made of whole 512-byte blocks.
        assertEquals(0, tar.length() % 512)
    }

    /** Reads (name, data) pairs of a ustar archive, checking each header's checksum. */
    private fun readTar(bytes: ByteArray): List<Pair<String, ByteArray>> {
        val entries = mutableListOf<Pair<String, ByteArray>>()
        var offset = 0
        // Stops at the end of the bytes or at a header whose first byte is zero, as the closing
        // zero blocks begin.
        while (offset + 512 <= bytes.size && bytes[offset] != 0.toByte()) {
            val header = bytes.copyOfRange(offset, offset + 512)
            // Header fields are ASCII padded with NULs or spaces, trimmed from the end.
            fun text(from: Int, length: Int) = String(header, from, length, Charsets.US_ASCII).trimEnd('\u0000', ' ')
            // The checksum field at 148 holds octal digits.
            val stored = text(148, 8).trim().toLong(8)
            // The checksum is the sum of all 512 header bytes as unsigned values, with its own 8
            // bytes counted as spaces (8 x 32 = 256).
            val sum = header.mapIndexed { i, b -> if (i in 148 until 156) ' '.code else b.toInt() and 0xff }.sum().toLong()
            assertEquals(stored, sum)
            // The magic at 257 is ustar.
            assertEquals("ustar", text(257, 6))
            // The size at 124 is 12 octal digits; the data starts right after the header.
            val size = text(124, 12).trim().toLong(8).toInt()
            entries += text(0, 100) to bytes.copyOfRange(offset + 512, offset + 512 + size)
            // Data is padded to whole blocks: 1300 bytes take (1300 + 511) / 512 * 512 = 1536, so
            // the next header is 2048 on; the 10-byte JSON takes 512 and the empty file none,
            // putting the headers at 0, 2048 and 3072 and the end at 3584.
            offset += 512 + (size + 511) / 512 * 512
        }
        // Two zero blocks, 1024 bytes, close the archive and nothing follows them.
        assertEquals(1024, bytes.size - offset)
        return entries
    }

    // --- low battery and overheating stop the capture ---

    @Test
    fun lowBatteryStopsTheCaptureWithAnAlert() {
        // Reports a low battery through PhoneStandIn and drains the looper so the activity reacts.
        PhoneStandIn.setBatteryLow(activity, true)
        shadowOf(Looper.getMainLooper()).idle()

        // One failure is counted under the low-power error's name.
        assertEquals(1, activity.recorder.failures()!![PoseDetectionError.DEVICE_LOW_POWER.stringName])
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.low_battery), shadowOf(alert).message.toString())
        // The alert's positive button ends the capture: the activity finishes.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyACriticalTemperatureStopsTheCapture() {
        PhoneStandIn.setThermalStatus(activity, PowerManager.THERMAL_STATUS_SEVERE)
        shadowOf(Looper.getMainLooper()).idle()
        // SEVERE is not enough: no alert appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        PhoneStandIn.setThermalStatus(activity, PowerManager.THERMAL_STATUS_CRITICAL)
        shadowOf(Looper.getMainLooper()).idle()

        // CRITICAL counts one overheating failure and shows the overheat message.
        assertEquals(1, activity.recorder.failures()!![PoseDetectionError.DEVICE_OVERHEATED.stringName])
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.overheat_error_message), shadowOf(alert).message.toString())
    }

    // --- the mid-scan snapshot ---

    @Test
    fun snapshotBeforeTheFrontPhotoLeavesLaterSnapshotsTimingTheSidePhoto() {
        val model = activity.recorder
        // Start, snapshot, then stop with true close the first timing, taken before the front
        // photo; the second start times the next photo, which the later snapshot files under side.
        model.startScanDurationTimer()
        model.snapshot()
        model.stopTimer(true)
        model.startScanDurationTimer()
        // The timers read the wall clock.
        Thread.sleep(1100)

        val later = model.snapshot()
        assertTrue(later.sessionDurationMap!!["side"]!! >= 1)
        // The same 1.1 s sleep is checked as at least 1 in the session map and at least 1100 in
        // the detection map, so the two maps count in different units.
        assertTrue(later.detectionDurationMap!!["side"]!! >= 1100)
    }

    // --- the scan state machine ---

    @Test
    fun scanTakesTheFrontPhotoThenTheSidePhotoThenConfirms() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the capture screen is built, so it may open the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The stand-in camera, unless the manifest has already made it CameraX's device.
        runCatching { ProcessCameraProvider.configureInstance(StandInCamera.cameraXConfig()) }
        // ML Kit's own start-up, which its manifest provider runs on a phone, with the component
        // registrars that its manifest lists.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            // Component discovery reads the registrars from this service's meta-data in the
            // manifest.
            val discovery = ComponentName(app, MlKitComponentDiscoveryService::class.java)
            val listed = runCatching {
                // Any failure to read the service counts as not listed.
                app.packageManager.getServiceInfo(discovery, PackageManager.GET_META_DATA).metaData?.isEmpty == false
            }.getOrDefault(false)
            if (!listed) {
                // Adds the service to the shadow package manager with the common and vision-common
                // ML Kit registrars, each keyed com.google.firebase.components: plus its class,
                // with ComponentRegistrar as the value.
                shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                    name = discovery.className
                    packageName = app.packageName
                    applicationInfo = app.applicationInfo
                    metaData = Bundle().apply {
                        listOf("com.google.mlkit.common.internal.CommonComponentRegistrar",
                            "com.google.mlkit.vision.common.internal.VisionCommonRegistrar").forEach {
                            putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar")
                        }
                    }
                })
            }
            // Creates ML Kit's init provider by hand with the authority its manifest entry would
            // have, which sets up MlKitContext.
            Robolectric.buildContentProvider(MlKitInitProvider::class.java).create(ProviderInfo().apply {
                name = MlKitInitProvider::class.java.name
                authority = "${app.packageName}.mlkitinitprovider"
                packageName = app.packageName
                applicationInfo = app.applicationInfo
            })
        }
        PhoneStandIn.install(app)
        // The test plays the pose check itself: it posts the results the check posts for a frame.
        PhoneStandIn.displayOn = false
        // Built with WITH_CAMERA set, so this activity opens the camera, unlike the one setUp
        // builds.
        val camera = Robolectric.buildActivity(TestCaptureActivity::class.java,
            Intent(app, TestCaptureActivity::class.java).putExtra(WITH_CAMERA, true)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val recorder = camera.recorder
        // Tries up to 400 times, each running 100 ms of looper time and a 10 ms real sleep, about
        // 40 s of looper time in all, calling step between tries; throws when the condition never
        // holds.
        fun waitFor(what: String, condition: () -> Boolean, step: () -> Unit = {}) {
            repeat(400) {
                if (condition()) return
                step()
                looper.idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            throw AssertionError("Timed out waiting for $what")
        }
        try {
            val start = camera.findViewById<Button>(R.id.start_scan_button)
            // The start button is shown and enabled only once the screen is ready to scan.
            waitFor("the start button", { start.isShown && start.isEnabled })
            start.performClick()
            // The click alone records STARTED and nothing else.
            assertEquals(listOf(CaptureViewModel.ScanStatus.STARTED), synchronized(recorder.events) { recorder.events.toList() })

            // Three good frames a tick.
            val good = PoseDetectionResultModel(true, null)
            // Each tick sets three passing verdicts on the pose LiveData, as the pose check would
            // for three frames.
            val goodFrames = { repeat(3) { PoseProcessor.poseDetectionResultLiveData.value = good } }
            // Waits for both the front photo and the FRONT_TAKEN event, feeding good frames each
            // tick until then.
            waitFor("the front photo", { recorder.captureResults.frontPhoto != null &&
                synchronized(recorder.events) { CaptureViewModel.ScanStatus.FRONT_TAKEN in recorder.events } }, goodFrames)
            assertEquals(listOf(CaptureViewModel.ScanStatus.STARTED, CaptureViewModel.ScanStatus.FRONT_TAKEN),
                synchronized(recorder.events) { recorder.events.toList() })
            // No side photo yet at this point.
            assertNull(recorder.captureResults.sidePhoto)

            // The same frames then carry the scan through the side photo to
            // confirmAmplifyCapturing.
            waitFor("the confirmation", { recorder.confirmed }, goodFrames)
            assertEquals(listOf(CaptureViewModel.ScanStatus.STARTED, CaptureViewModel.ScanStatus.FRONT_TAKEN,
                CaptureViewModel.ScanStatus.SIDE_TAKEN), synchronized(recorder.events) { recorder.events.toList() })
            assertTrue(recorder.captureResults.sidePhoto != null)
        } finally {
            // Turns the display back on, shuts down the CameraX provider and drains the looper,
            // even when a wait timed out.
            PhoneStandIn.displayOn = true
            ProcessCameraProvider.getInstance(app).get().shutdownAsync()
            looper.idle()
        }
    }

    companion object {
        /**
         * Intent extra that lets TestCaptureActivity open the camera.
         */
        const val WITH_CAMERA = "with_camera"

        /**
         * A front pose in screen pixels of a 360 x 640 screen: arms 45 degrees out and down,
         * feet under the shoulders, toes level, nose to heel 460 px.
         */
        fun frontPose(): Map<Int, PointF> = mapOf(
            PoseLandmark.NOSE to PointF(180f, 100f),
            PoseLandmark.RIGHT_SHOULDER to PointF(150f, 160f), PoseLandmark.LEFT_SHOULDER to PointF(210f, 160f),
            PoseLandmark.RIGHT_ELBOW to PointF(110f, 200f), PoseLandmark.LEFT_ELBOW to PointF(250f, 200f),
            PoseLandmark.RIGHT_WRIST to PointF(70f, 240f), PoseLandmark.LEFT_WRIST to PointF(290f, 240f),
            PoseLandmark.RIGHT_INDEX to PointF(60f, 250f), PoseLandmark.LEFT_INDEX to PointF(300f, 250f),
            PoseLandmark.RIGHT_HIP to PointF(160f, 330f), PoseLandmark.LEFT_HIP to PointF(200f, 330f),
            PoseLandmark.RIGHT_KNEE to PointF(150f, 440f), PoseLandmark.LEFT_KNEE to PointF(210f, 440f),
            PoseLandmark.RIGHT_ANKLE to PointF(150f, 540f), PoseLandmark.LEFT_ANKLE to PointF(210f, 540f),
            PoseLandmark.RIGHT_HEEL to PointF(150f, 560f), PoseLandmark.LEFT_HEEL to PointF(210f, 560f),
            PoseLandmark.RIGHT_FOOT_INDEX to PointF(140f, 570f), PoseLandmark.LEFT_FOOT_INDEX to PointF(220f, 570f)
        )

        /**
         * Message text for each instruction key, placed into REMOTE_POSE_SETTINGS as its
         * instructions object through the string template.
         */
        private val INSTRUCTIONS = """{"initial":"Stand in the frame","midPoint":"Turn to the side",
            "preSidePoseCapture":"Hold still","poseVerificationFailure":"Try again","moveBack":"Move back",
            "raiseArms":"Raise your arms","lowerArms":"Lower your arms","incorrectLegPlacement":"Move your legs",
            "straightenLegs":"Straighten your legs","straightenArms":"Straighten your arms",
            "moveIntoFrame":"Move into the frame","repositionPhone":"Reposition the phone",
            "notCentered":"Move to the centre","moveCloser":"Move closer","perpendicularToCamera":"Face the camera",
            "handsOutOfView":"Keep your hands in view","handsOnSides":"Hands on your sides","closeLegs":"Close your legs",
            "spreadLegs":"Spread your legs","turnShoulders":"Turn your shoulders","turnShouldersLeft":"Turn left",
            "turnShouldersRight":"Turn right","turnHips":"Turn your hips","kneesAnklesTogether":"Feet together",
            "alignToesWithBar":"Align your toes","scanComplete":"Done"}"""

        /** The pose_settings value of remote config, in its JSON form. */
        val REMOTE_POSE_SETTINGS = """{
            "rElbow":{"fMin":-20,"fMax":20,"sMin":0,"sMax":0},"lElbow":{"fMin":-20,"fMax":20,"sMin":0,"sMax":0},
            "rShoulder":{"fMin":30,"fMax":60,"sMin":0,"sMax":0},"lShoulder":{"fMin":30,"fMax":60,"sMin":0,"sMax":0},
            "rHip":{"fMin":0,"fMax":0,"sMin":0,"sMax":0},"lHip":{"fMin":0,"fMax":0,"sMin":0,"sMax":0},
            "rKnee":{"fMin":-15,"fMax":15,"sMin":0,"sMax":0},"lKnee":{"fMin":-15,"fMax":15,"sMin":0,"sMax":0},
            "jointInFrame":0.8,"heightPerc":0.5,"fShouldersPerc":0.3,"sShouldersPerc":0.2,
            "feetUnderShoulderBufferInside":0.8,"feetUnderShoulderBufferOutside":1.6,
            "kneesAlignedBufferScaler":0.1,"anklesAlignedBufferScaler":0.1,"redBoxSizePercentage":0.05,
            "topOfScreenThresholdPercentage":0.1,"bottomOfScreenThresholdPercentage":0.05,
            "feetVerticalAlignmentBuffer":1.0,"sidePoseToeBuffer":0.1,"sidePoseHeelBuffer":0.05,
            "rollAngles":{"min":-3,"max":3,"preferred":0},"pitchAngles":{"min":-5,"max":20,"preferred":5},
            "instructions":$INSTRUCTIONS}"""
    }
}
