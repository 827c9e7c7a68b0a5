/*
 * Turns one ML Kit Pose into on-screen feedback for a guided body capture. It checks either a
 * front or a side stance and publishes a pass flag plus the highest-priority correction through a
 * shared LiveData. A PoseProcessor is built for a single pose and attached to a GraphicOverlay;
 * its draw call rejects frames where the shoulders are not confidently in view, then hands the
 * landmarks to the front or side analysis chosen by the companion's captureType. Each analysis
 * colors joints and limb lines, appends PoseDetectionError values to an instance list, sorts them
 * by enum order and posts the first. Thresholds live in the companion and must be set through
 * setPoseDetectionSettings before instances are built, because the screen windows are fixed at
 * construction and several checks dereference the stored settings.
 * The file also holds the landmark id sets that the front and side checks use, and a dot product
 * over DoubleArrays.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel
import com.welrivel.frontsideacquisition.ui.GraphicOverlay
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseLandmark
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

private const val LINE_THICKNESS = 48.0f
private const val WIDTH_OFFSET = 0.01f

/**
 * Loops over the receiver's indices, so other must be at least as long. For example, [1,2]·[3,4]
 * gives 11.
 */
fun DoubleArray.dot(other: DoubleArray): Double {
    var product = 0.0
    forEachIndexed { index, value ->
        product += value * other[index]
    }
    return product
}

/**
 * Landmark type ids the front analysis checks. Its pass flag needs exactly this many entries in
 * successfulJoints, so adding or removing an id changes the count a correct pose must reach.
 */
val REQUIRED_FRONT_POINTS = listOf(
    11, 12, 13, 14, 15, 16,
    27, 28,
)

/**
 * Landmark ids the side analysis treats as required when facingLeft() is false. Among them, only
 * the id equal to that side's wrist gets an extra test, against the hip on the same side.
 */
private val REQUIRED_SIDE_POINTS_FACING_RIGHT = listOf(
    11,
    13,
    15,
    23,
    27
)
/**
 * Counterpart of the facing-right list, with each id one higher, used when facingLeft() reports
 * true.
 */
private val REQUIRED_SIDE_POINTS_FACING_LEFT = listOf(
    12,
    14,
    16,
    24,
    28
)
/**
 * Ids grouped under this name. In the side analysis, a joint in this list takes its result from
 * areAnklesAligned before the horizontal slice test runs.
 */
private val ANKLES_TOES_HEELS = listOf(
    27, 28, 29, 30, 31, 32
)

/**
 * Overlay graphic that evaluates one fixed Pose each time it is drawn. successfulJoints and
 * poseErrors are filled during the joint analysis and read afterwards by drawLines and the result
 * posting, so that order must hold.
 */
class PoseProcessor(
    val overlay: GraphicOverlay,
    private val pose: Pose,
    private val showInFrameLikelihood: Boolean,
) : GraphicOverlay.Graphic(overlay) {

    // Landmark types that passed their checks in the current analysis. drawLine paints a limb
    // green only when both ends are in it, and the front result compares its size with
    // REQUIRED_FRONT_POINTS.
    private var successfulJoints: MutableList<Int> = mutableListOf()
    // Corrections found during an analysis, repeats allowed. They are sorted by ordinal before
    // posting, so the declaration order of PoseDetectionError decides which message the user sees.
    private var poseErrors: MutableList<PoseDetectionError> = mutableListOf()
    // Screen size in pixels from display metrics, read once in init. checkDistance scales the
    // minimum body size by screenHeight, and checkForHands bounds fingertips by screenWidth.
    private var screenHeight = 0
    private var screenWidth = 0
    // Front centering window edges in screen pixels, from threshold times width to (1 - threshold)
    // times width.
    private var startOfHorizontalWindow = 0f
    private var endOfHorizontalWindow = 0f
    // Window edges for side captures, built from sideHorizontalOnScreenThresholdPercentage. They
    // serve as the fallback slice and as the side centering bounds.
    private var sidePoseStartOfHorizontalWindow = 0f
    private var sidePoseEndOfHorizontalWindow = 0f
    // Top and bottom margins of the screen. checkDistance treats a nose above the start or a heel
    // below the end as touching the edge.
    private var startOfVerticalWindow = 0f
    private var endOfVerticalWindow = 0f
    // Paints are built once per instance in init: stroke paints draw limb lines and bars, fill
    // paints draw joint dots.
    private val rejectedLinePaint: Paint
    private val successfulLinePaint: Paint
    private val hiddenPaint: Paint
    private val acceptedJointPaint: Paint
    private val rejectedJointPaint: Paint
    private val footBarPaint: Paint
    private val notInViewPointPaint: Paint
    private val frameLinePaint: Paint
    private val unnecessaryPaint: Paint

    // Companion state is shared by every PoseProcessor and the UI observers, so settings and
    // cached angles carry over from one frame's instance to the next.
    companion object {
        /**
         * Debug toggles. Frame lines draw the centering box and side slice; hidden points draw
         * unchecked landmarks in blue and show the magenta alignment circles.
         */
        var displayFrameLines: Boolean = false
        var displayHiddenPoints: Boolean = false

        private const val TAG = "PoseProcessor"
        /**
         * Pixel unit for the toe alignment test: the allowed vertical toe gap is
         * feetVerticalAlignmentBuffer times this value.
         */
        private const val JOINT_CHECK_RADIUS = 32f
        private const val JOINT_PAINT_RADIUS = 48f // Radius for landmark dots.

        /**
         * Last settings passed in. The side slice, ankle, knee and feet checks dereference it with
         * !!, so it must be set before a pose reaching those checks is drawn.
         */
        private var poseDetectionSettings: PoseDetectionSettingsModel? = null
        /**
         * Chooses front or side analysis in draw, and also which window edges and connected-joint
         * table are used.
         */
        var captureType = CaptureType.SIDE
        /**
         * Landmark likelihood threshold; points below it count as out of view.
         */
        private var inFrameLikelihood = 0.9f
        /**
         * Minimum nose-to-heel distance as a fraction of screen height; for example, 0.45 on a
         * 2000 px screen requires 900 px.
         */
        private var minimumSizePercentage = 0.45f
        /**
         * Fractions of screen size trimmed from each edge to form the windows. They are read only
         * when an instance is constructed.
         */
        var topOnScreenThresholdPercentage = 0.1f
        var bottomOnScreenThresholdPercentage = 0.05f
        var horizontalOnScreenThresholdPercentage = 0.25f
        var sideHorizontalOnScreenThresholdPercentage = 0.35f
        var redBoxPercentage = 0.05f

        /**
         * Angles cached by angleCorrect for shoulders and hips; elbow and knee ranges are offset
         * from them. Double.MIN_VALUE is the smallest positive double, so before a value is cached
         * the offset is practically zero.
         */
        private var leftShoulderAngle: Double = Double.MIN_VALUE
        private var rightShoulderAngle: Double = Double.MIN_VALUE
        private var leftHipAngle: Double = Double.MIN_VALUE
        private var rightHipAngle: Double = Double.MIN_VALUE
        /**
         * Per-joint angle ranges, searched by joint id in getJointAngleModel and in the elbow and
         * knee checks.
         */
        private var jointAngleModels: List<JointAngleModel> = listOf()

        /**
         * Landmarks drawn as dots in side mode, one arm and leg per facing direction. Other
         * landmarks are drawn only when displayHiddenPoints is on.
         */
        private val FACING_RIGHT_SIDE_DRAWN_POINTS = listOf(11, 13, 15, 23, 25, 27)
        private val FACING_LEFT_SIDE_DRAWN_POINTS = listOf(12, 14, 16, 24, 26, 28)

        /**
         * Observed by the UI. Each analyzed frame posts whether the pose passed and the first
         * correction, or MOVE_INTO_FRAME when the shoulders are not reliably visible.
         */
        val poseDetectionResultLiveData: MutableLiveData<PoseDetectionResultModel> =
            MutableLiveData()

        /**
         * Gives observers a failing result with no error before any frame is analyzed.
         */
        init {
            poseDetectionResultLiveData.postValue(PoseDetectionResultModel(false, null))
        }

        /**
         * Copies settings into the companion thresholds. A shoulder-width minimum becomes an edge
         * margin: frontShoulderWidthMin 0.5 gives (1 - 0.5) / 2 = 0.25, so the window spans 25% to
         * 75% of the width. Instances already built keep their old windows.
         */
        fun setPoseDetectionSettings(settings: PoseDetectionSettingsModel) {

            poseDetectionSettings = settings
            inFrameLikelihood = settings.inFrameThreshold
            topOnScreenThresholdPercentage =
                settings.topOfScreenThresholdPercentage
            bottomOnScreenThresholdPercentage =
                settings.bottomOfScreenThresholdPercentage
            horizontalOnScreenThresholdPercentage =
                (1f - settings.frontShoulderWidthMin) / 2f
            sideHorizontalOnScreenThresholdPercentage =
                (1f - settings.sideShoulderWidthMin) / 2f
            redBoxPercentage = settings.redBoxSizePercentage
            jointAngleModels = settings.jointAngleModels
            minimumSizePercentage = settings.minHeightPercentage
        }

        /**
         * Returns null until setPoseDetectionSettings has run.
         */
        fun getPoseDetectionSettings(): PoseDetectionSettingsModel? {
            return poseDetectionSettings
        }
    }

    // Fixes the screen size and every window edge from the current companion thresholds. The
    // overlay context must be an Activity, or the cast throws. Example: width 1080 with threshold
    // 0.25 gives a window from 270 to 810.
    init {
        val displayMetrics = DisplayMetrics()
        (overlay.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        startOfHorizontalWindow = screenWidth * horizontalOnScreenThresholdPercentage
        endOfHorizontalWindow = screenWidth * (1 - horizontalOnScreenThresholdPercentage)

        sidePoseStartOfHorizontalWindow = screenWidth * sideHorizontalOnScreenThresholdPercentage
        sidePoseEndOfHorizontalWindow = screenWidth * (1 - sideHorizontalOnScreenThresholdPercentage)

        startOfVerticalWindow = screenHeight * topOnScreenThresholdPercentage
        endOfVerticalWindow = screenHeight * (1 - bottomOnScreenThresholdPercentage)

        rejectedLinePaint =
            Paint().apply {
                color = Color.RED
                style = Paint.Style.STROKE
                strokeWidth = 48f
            }

        successfulLinePaint =
            Paint().apply {
                color = Color.GREEN
                style = Paint.Style.STROKE
                strokeWidth = 48f
            }

        hiddenPaint =
            Paint().apply {
                color = Color.BLUE
            }

        acceptedJointPaint =
            Paint().apply {
                color = Color.GREEN
            }

        rejectedJointPaint =
            Paint().apply {
                color = Color.RED
            }

        footBarPaint =
            Paint().apply {
                color = Color.RED
                style = Paint.Style.STROKE
                strokeWidth = 48f
            }

        notInViewPointPaint = Paint().apply {
            color = Color.YELLOW
        }

        frameLinePaint =
            Paint().apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 16f
            }

        unnecessaryPaint =
            Paint().apply {
                color = Color.CYAN
            }
    }

    // Runs on each overlay redraw. Only frames whose shoulders pass isUserInView reach analysis,
    // which also guarantees that checkIfUserIsCentered finds both shoulders.
    override fun draw(canvas: Canvas) {
        val landmarks = pose.allPoseLandmarks
        if (landmarks.isEmpty() || !isUserInView(landmarks)) {
            poseDetectionResultLiveData.postValue(
                PoseDetectionResultModel(
                    false,
                    PoseDetectionError.MOVE_INTO_FRAME
                )
            )
            return
        }

        // Any captureType other than FRONT takes the side path.
        if (captureType == CaptureType.FRONT) {
            analyzeFrontPose(canvas, landmarks)
        } else {
            analyzeSidePoseExp(canvas, landmarks)
        }
    }

    // Vertical span from nose to ankle in image coordinates, used to scale the side slice buffers.
    // The right ankle is used when facing left, the left otherwise. It returns 0 when either
    // landmark is missing, which shrinks both buffers to nothing.
    private fun calculateHeightInPhotoSpace(facingLeft: Boolean): Float {
        val top = pose.getPoseLandmark(PoseLandmark.NOSE)
        val bottom =
            pose.getPoseLandmark(if (facingLeft) PoseLandmark.RIGHT_ANKLE else PoseLandmark.LEFT_ANKLE)

        return if (top != null && bottom != null) {
            val topOfHeadY = top.position.y
            bottom.position.y - topOfHeadY
        } else {
            0f
        }
    }

    // Side-stance check. Landmarks that are drawn but out of view are painted yellow and skipped;
    // the wrist must not sit above the hip; ankle-group joints and knees must match their pair;
    // and most joints must lie inside a slice around one foot. Failures map to errors by joint
    // type. The result passes only if no error of any kind, including centering and distance, was
    // recorded.
    private fun analyzeSidePoseExp(
        canvas: Canvas,
        landmarks: MutableList<PoseLandmark>
    ) {
        // facingLeft depends only on the fixed pose, so helpers that call it again get the same
        // answer.
        val facingLeft = facingLeft()
        val poseHeight = calculateHeightInPhotoSpace(facingLeft)
        val bodyVerticalSlice = getBodyWidthGuide(facingLeft, poseHeight)

        val requiredPoints = if (facingLeft) {
            REQUIRED_SIDE_POINTS_FACING_LEFT
        } else {
            REQUIRED_SIDE_POINTS_FACING_RIGHT
        }
        val drawnPoints = if (facingLeft) {
            FACING_LEFT_SIDE_DRAWN_POINTS
        } else {
            FACING_RIGHT_SIDE_DRAWN_POINTS
        }
        // Wrist and hip on the side picked by the facing direction, used for the hands-down test.
        val wristPoint = if (facingLeft) PoseLandmark.RIGHT_WRIST else PoseLandmark.LEFT_WRIST
        val hipPoint = if (facingLeft) PoseLandmark.RIGHT_HIP else PoseLandmark.LEFT_HIP

        // Rejected landmarks for this pass only, while successfulJoints is the instance list.
        val unsuccessfulJoints = mutableListOf<PoseLandmark>()

        // Slice edges are image x values, so they are translated before the full-height guide
        // lines are drawn.
        if (displayFrameLines) {
            val leftX = translateX(bodyVerticalSlice.first)
            val rightX = translateX(bodyVerticalSlice.second)
            canvas.drawLine(leftX, 0f, leftX, canvas.height.toFloat(), frameLinePaint)
            canvas.drawLine(rightX, 0f, rightX, canvas.height.toFloat(), frameLinePaint)
        }

        landmarks.forEach { landmark ->
            var isPositionCorrect: Boolean? = null
            // A skipped landmark lands in neither joint list, so it is only drawn yellow and adds
            // no error here.
            if (landmark.landmarkType in drawnPoints && landmark.inFrameLikelihood < inFrameLikelihood) {
                drawPoint(canvas, landmark, notInViewPointPaint)
                return@forEach
            }

            // A null value means no test has applied yet; the block below treats null as passing.
            if (landmark.landmarkType in requiredPoints) {
                // check hands
                if (landmark.landmarkType == wristPoint) {
                    val hip = pose.getPoseLandmark(hipPoint)
                    if (hip != null) {
                        // Image y grows downward, so a wrist y at or beyond the hip y means the
                        // hand is at or below hip level.
                        isPositionCorrect = landmark.position.y >= hip.position.y
                    } else {
                        poseErrors.add(PoseDetectionError.HANDS_ON_SIDES)
                        isPositionCorrect = false
                    }
                }
            } else if (displayHiddenPoints) {
                drawPoint(canvas, landmark, hiddenPaint)
            }

            // Later tests run only when no earlier one failed, so a failed wrist goes straight to
            // the rejected list.
            if (isPositionCorrect == null || isPositionCorrect) {
                if (landmark.landmarkType in ANKLES_TOES_HEELS) {
                    // This assignment, and the knee one below it, can be overwritten by the slice
                    // test that follows.
                    isPositionCorrect = areAnklesAligned(canvas)
                }

                if (landmark.landmarkType == PoseLandmark.LEFT_KNEE || landmark.landmarkType == PoseLandmark.RIGHT_KNEE) {
                    isPositionCorrect = areKneesAligned(canvas)
                }


                // Every joint except the back-foot heel and toe is judged only by whether its
                // image x lies inside the slice, replacing any result set above. Back-foot joints
                // keep their alignment result.
                if (landmark.landmarkType !in getBackFootJoints(facingLeft)) {
                    val isHorizontalPositionCorrect =
                        bodyVerticalSlice.run { landmark.position.x in first..second }
                    isPositionCorrect = isHorizontalPositionCorrect
                }
                val isPositionGood = isPositionCorrect!!
                if (!isPositionGood) {
                    // Maps a failed joint to one correction. Shoulders pick a turn direction from
                    // which side of the slice they fall on.
                    when (landmark.landmarkType) {
                        PoseLandmark.LEFT_SHOULDER,
                        PoseLandmark.RIGHT_SHOULDER -> {
                            val shoulderError = getShoulderTurnError(
                                landmark,
                                bodyVerticalSlice,
                                facingLeft
                            )
                            poseErrors.add(shoulderError)
                        }

                        PoseLandmark.LEFT_ELBOW,
                        PoseLandmark.RIGHT_ELBOW -> poseErrors.add(PoseDetectionError.LOWER_ARMS)

                        PoseLandmark.LEFT_WRIST,
                        PoseLandmark.LEFT_INDEX,
                        PoseLandmark.RIGHT_WRIST,
                        PoseLandmark.RIGHT_INDEX -> poseErrors.add(PoseDetectionError.HANDS_ON_SIDES)

                        PoseLandmark.RIGHT_HIP,
                        PoseLandmark.LEFT_HIP -> poseErrors.add(PoseDetectionError.TURN_HIPS)

                        PoseLandmark.LEFT_FOOT_INDEX,
                        PoseLandmark.RIGHT_FOOT_INDEX,
                        PoseLandmark.RIGHT_KNEE,
                        PoseLandmark.LEFT_KNEE,
                        PoseLandmark.LEFT_ANKLE,
                        PoseLandmark.RIGHT_ANKLE -> poseErrors.add(PoseDetectionError.KEEP_KNEES_ANKLES_TOGETHER)
                    }
                }
            }

            // Only an explicit true counts as success; anything else goes to the rejected list.
            if (isPositionCorrect == true) {
                successfulJoints.add(landmark.landmarkType)
            } else {
                unsuccessfulJoints.add(landmark)
            }
        }

        // Only the drawnPoints subset is painted. The lookup uses !!, so each successful type must
        // still be present in the pose.
        successfulJoints.forEach {
            if (it in drawnPoints) {
                drawPoint(canvas, pose.getPoseLandmark(it)!!, acceptedJointPaint)
            }
        }

        // draw rejected joints
        unsuccessfulJoints.forEach {
            if (it.landmarkType in drawnPoints) {
                drawPoint(canvas, it, rejectedJointPaint)
            }
        }

        // Centering and distance add errors but do not change joint colors. drawLines then colors
        // limbs from successfulJoints.
        checkIfUserIsCentered(landmarks)
        checkDistance(landmarks)

        drawLines(canvas)

        // Sorting by ordinal makes the declaration order of PoseDetectionError the priority of
        // messages.
        if (poseErrors.size > 1) {
            poseErrors.sortBy { it.ordinal }
        }

        // The side result passes only when no error of any kind was recorded.
        poseDetectionResultLiveData.postValue(
            PoseDetectionResultModel(
                poseErrors.isEmpty(),
                poseErrors.firstOrNull()
            )
        )
    }

    // Picks a turn direction from which side of the slice the shoulder lies on and which way the
    // subject faces; the two sides of the slice give opposite answers. Example: with facingLeft
    // false, a left shoulder left of the slice gives TURN_SHOULDERS_TO_LEFT. Non-shoulder input
    // yields TURN_SHOULDERS.
    private fun getShoulderTurnError(
        shoulder: PoseLandmark,
        bodyVerticalSlice: Pair<Float, Float>,
        facingLeft: Boolean
    ): PoseDetectionError {
        return if (shoulder.position.x < bodyVerticalSlice.first) {
            when (shoulder.landmarkType) {
                PoseLandmark.LEFT_SHOULDER -> if (facingLeft) PoseDetectionError.TURN_SHOULDERS_TO_RIGHT else PoseDetectionError.TURN_SHOULDERS_TO_LEFT
                PoseLandmark.RIGHT_SHOULDER -> if (facingLeft) PoseDetectionError.TURN_SHOULDERS_TO_LEFT else PoseDetectionError.TURN_SHOULDERS_TO_RIGHT
                else -> PoseDetectionError.TURN_SHOULDERS
            }
        } else {
            when (shoulder.landmarkType) {
                PoseLandmark.LEFT_SHOULDER -> if (facingLeft) PoseDetectionError.TURN_SHOULDERS_TO_LEFT else PoseDetectionError.TURN_SHOULDERS_TO_RIGHT
                PoseLandmark.RIGHT_SHOULDER -> if (facingLeft) PoseDetectionError.TURN_SHOULDERS_TO_RIGHT else PoseDetectionError.TURN_SHOULDERS_TO_LEFT
                else -> PoseDetectionError.TURN_SHOULDERS
            }
        }
    }

    // Horizontal band in image x around one foot: from the toe minus the toe buffer to the heel
    // plus the heel buffer, or the mirror of that when the heel lies left of the toe. Both buffers
    // scale with body height. Example: height 1000, toe buffer 0.1, heel buffer 0.05, toe x 300,
    // heel x 400 gives 200 to 450. Without both landmarks it falls back to the side window edges.
    private fun getBodyWidthGuide(facingLeft: Boolean, height: Float): Pair<Float, Float> {
        val toe = pose.getPoseLandmark(if (facingLeft) PoseLandmark.RIGHT_FOOT_INDEX else PoseLandmark.LEFT_FOOT_INDEX)
        val heel = pose.getPoseLandmark(if (facingLeft) PoseLandmark.RIGHT_HEEL else PoseLandmark.LEFT_HEEL)
        val toeTolerance = poseDetectionSettings!!.sidePoseToeBuffer * height
        val heelTolerance = height * poseDetectionSettings!!.sidePoseHeelBuffer

        if (toe != null && heel != null) {
            return if (toe.position.x < heel.position.x) Pair(toe.position.x - toeTolerance, heel.position.x + heelTolerance)
            else Pair(heel.position.x - heelTolerance, toe.position.x + toeTolerance)
        }

        return Pair(sidePoseStartOfHorizontalWindow, sidePoseEndOfHorizontalWindow)
    }

    // Heel and toe of the foot opposite the one getBodyWidthGuide measures; these joints skip the
    // slice test.
    private fun getBackFootJoints(facingLeft: Boolean): List<Int> {
        return if (facingLeft) listOf(PoseLandmark.LEFT_HEEL, PoseLandmark.LEFT_FOOT_INDEX)
        else listOf(PoseLandmark.RIGHT_HEEL, PoseLandmark.RIGHT_FOOT_INDEX)
    }

    // True when the two ankles' translated x values lie within a buffer scaled from the
    // nose-to-ankle vertical span. Example: ankle y 900 and nose y 100 give 800; a scaler of 0.1
    // gives 80, so ankles 50 px apart pass. Missing landmarks return false.
    private fun areAnklesAligned(canvas: Canvas): Boolean {
        val isFacingLeft = facingLeft()

        val ankle = pose.getPoseLandmark(if (isFacingLeft) PoseLandmark.RIGHT_ANKLE else PoseLandmark.LEFT_ANKLE)
        val otherAnkle = pose.getPoseLandmark(if (isFacingLeft) PoseLandmark.LEFT_ANKLE else PoseLandmark.RIGHT_ANKLE)
        val nose = pose.getPoseLandmark(PoseLandmark.NOSE)

        if (ankle != null && otherAnkle != null && nose != null) {
            val ankleWidth = translateY(ankle.position.y) - translateY(nose.position.y)
            val buffer = ankleWidth * poseDetectionSettings!!.anklesAlignedBufferScaler
            val point1x = translateX(ankle.position.x)
            val point1y = translateY(ankle.position.y)
            val point2x = translateX(otherAnkle.position.x)
            val distance = abs(point2x - point1x)

            if (displayHiddenPoints) {
                // The debug circle shows the tolerance radius around the measured ankle.
                val paint = Paint().apply {
                    color = Color.MAGENTA
                }
                canvas.drawCircle(point1x, point1y, buffer, paint)
            }

            return distance <= buffer
        }

        return false
    }

    // Same test for the knees, still scaled by the nose-to-ankle span so knee and ankle tolerances
    // share one body-size measure. It calls facingLeft() for each lookup.
    private fun areKneesAligned(canvas: Canvas): Boolean {
        val knee = pose.getPoseLandmark(if (facingLeft()) PoseLandmark.RIGHT_KNEE else PoseLandmark.LEFT_KNEE)
        val otherKnee = pose.getPoseLandmark(if (facingLeft()) PoseLandmark.LEFT_KNEE else PoseLandmark.RIGHT_KNEE)
        val ankle = pose.getPoseLandmark(if (facingLeft()) PoseLandmark.RIGHT_ANKLE else PoseLandmark.LEFT_ANKLE)
        val nose = pose.getPoseLandmark(PoseLandmark.NOSE)

        if (knee != null && otherKnee != null && nose != null && ankle != null) {
            val ankleWidth = translateY(ankle.position.y) - translateY(nose.position.y)
            val buffer = ankleWidth * poseDetectionSettings!!.kneesAlignedBufferScaler
            val point1x = translateX(knee.position.x)
            val point1y = translateY(knee.position.y)
            val point2x = translateX(otherKnee.position.x)
            val distance = abs(point2x - point1x)

            if (displayHiddenPoints) {
                val paint = Paint().apply {
                    color = Color.MAGENTA
                }
                canvas.drawCircle(point1x, point1y, buffer, paint)
            }

            return distance <= buffer
        }

        return false
    }

    // An equal toe and heel x counts as facing left. With neither foot complete it returns false,
    // which selects the facing-right landmarks everywhere.
    private fun facingLeft(): Boolean {
        // Compares the x positions of toe and heel, using the right foot when the left one isn't found.
        val leftFootIndex = pose.getPoseLandmark(PoseLandmark.LEFT_FOOT_INDEX)
        val leftHeel = pose.getPoseLandmark(PoseLandmark.LEFT_HEEL)
        val rightFootIndex = pose.getPoseLandmark(PoseLandmark.RIGHT_FOOT_INDEX)
        val rightHeel = pose.getPoseLandmark(PoseLandmark.RIGHT_HEEL)
        return if (leftFootIndex != null && leftHeel != null) {
            leftFootIndex.position.x >= leftHeel.position.x
        } else {
            rightFootIndex != null && rightHeel != null &&
                    rightFootIndex.position.x >= rightHeel.position.x
        }
    }

    // Front-stance check over REQUIRED_FRONT_POINTS. Each required landmark must be in frame.
    // Joints with connected points get an angle test, ankles need shoulder-width spacing and level
    // toes, hips only cache their angle, and the rest pass outright. It then draws lines and runs
    // the distance, centering and hand checks. It passes only if every required joint succeeded,
    // and both lists are reset afterwards.
    private fun analyzeFrontPose(
        canvas: Canvas,
        landmarks: MutableList<PoseLandmark>
    ) {
        val necessaryPoints = REQUIRED_FRONT_POINTS

        // Draw successful and rejected landmarks and lines,
        // try to pinpoint incorrect pose reasons
        landmarks.forEach { landmark ->
            // if the necessary points were found in the given image
            if (landmark.landmarkType in necessaryPoints) {
                // make sure the landmark is sufficiently in frame
                if (landmark.inFrameLikelihood < inFrameLikelihood) {
                    // The yellow dot is drawn only for angle-tested joints and only while hidden
                    // points are off. The error is still added with zero angles, which addError
                    // maps per joint type; a shoulder gets LOWER_ARMS, since 0 is not greater than
                    // 0.
                    if (getConnectedJointsType(landmark.landmarkType).isNotEmpty() && !displayHiddenPoints) {
                        drawPoint(canvas, landmark, notInViewPointPaint)
                    }
                    addError(landmark, 0.0, 0.0)
                    return@forEach
                }

                // if this landmark has angle to check
                val connectedPoints = getConnectedJointsType(landmark.landmarkType)

                if (connectedPoints.isNotEmpty()) {
                    // get the first connected joint
                    val point1 = pose.allPoseLandmarks.firstOrNull {
                        it.landmarkType == connectedPoints.first()
                    }
                    // get the last connected joint
                    val point2 = pose.allPoseLandmarks.firstOrNull {
                        it.landmarkType == connectedPoints.last()
                    }

                    // Throws if jointAngleModels has no entry for this joint, since
                    // getJointAngleModel uses first.
                    val jointAngleModel = getJointAngleModel(landmark.landmarkType)

                    // make sure the joint is positioned appropriately
                    val jointPositionedCorrectly = isJointPositionedCorrectly(
                        point1,
                        landmark,
                        point2,
                        jointAngleModel.minFront,
                        jointAngleModel.maxFront
                    )
                    if (jointPositionedCorrectly) {
                        successfulJoints.add(landmark.landmarkType)
                    } else {
                        drawPoint(canvas, landmark, rejectedJointPaint)
                    }

                    // if we aren't checking the angle, we are checking for line position and/or existence
                } else {
                    if (displayHiddenPoints) {
                        drawPoint(canvas, landmark, hiddenPaint)
                    }

                    // If the check is for ankles, also check if the feet are shoulder-width
                    // apart and aligned vertically
                    if (landmark.landmarkType == PoseLandmark.RIGHT_ANKLE || landmark.landmarkType == PoseLandmark.LEFT_ANKLE) {
                        val shoulderWidthApart = areFeetShoulderWidthApart()
                        val feetAligned = areFeetAligned(canvas)

                        if (shoulderWidthApart && feetAligned) {
                            successfulJoints.add(landmark.landmarkType)
                        } else {
                            drawPoint(canvas, landmark, rejectedJointPaint)
                        }
                    } else if (landmark.landmarkType == PoseLandmark.RIGHT_HIP || landmark.landmarkType == PoseLandmark.LEFT_HIP) {
                        // A hip only computes and caches its angle toward the knee for the knee
                        // range, and always counts as successful. The knee test reads whatever hip
                        // angle is cached, which comes from an earlier frame if the knee is
                        // reached first.
                        if (landmark.landmarkType == PoseLandmark.LEFT_HIP) {
                            val leftKnee = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE)
                            if (leftKnee != null) {
                                angleCorrect(landmark, leftKnee)
                            }
                        } else {
                            val rightKnee = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE)
                            if (rightKnee != null) {
                                angleCorrect(landmark, rightKnee)
                            }
                        }
                        successfulJoints.add(landmark.landmarkType)
                    } else {
                        // if there is no others checks, add the join to the successfulJoints list
                        successfulJoints.add(landmark.landmarkType)
                    }
                }
            }
        }

        // Dots skip the nose, fingertips, heels and toes. The !! requires each successful type to
        // be present in the pose.
        successfulJoints.forEach {
            if (it != PoseLandmark.NOSE &&
                it != PoseLandmark.LEFT_INDEX &&
                it != PoseLandmark.RIGHT_INDEX &&
                it != PoseLandmark.LEFT_HEEL &&
                it != PoseLandmark.RIGHT_HEEL &&
                it != PoseLandmark.LEFT_FOOT_INDEX &&
                it != PoseLandmark.RIGHT_FOOT_INDEX
            ) {
                drawPoint(canvas, pose.getPoseLandmark(it)!!, acceptedJointPaint)
            }
        }

        // draw lines between limbs
        drawLines(canvas)

        checkDistance(landmarks)

        checkIfUserIsCentered(landmarks)

        checkForHands()

        if (poseErrors.size > 1) {
            poseErrors.sortBy { it.ordinal }
        }

        // Joint counts, not errors, decide the front result, so a frame can pass while still
        // posting a centering, distance or hand message.
        val isPoseCorrect = successfulJoints.size == necessaryPoints.size

        poseDetectionResultLiveData.postValue(
            PoseDetectionResultModel(isPoseCorrect, poseErrors.firstOrNull())
        )

        Log.i(TAG, "Errors = $poseErrors")

        // Fresh lists, so that another draw of this same instance does not count joints twice.
        successfulJoints = mutableListOf()
        poseErrors = mutableListOf()
    }

    // Compares ankle spacing with shoulder spacing. When the image is landscape (height < width)
    // it uses raw image y differences, otherwise translated x differences. Example: shoulders 200
    // apart with outside 1.5 and inside 0.8 accept ankles 160 to 300 apart; wider adds
    // LEGS_TOO_WIDE, narrower adds LEGS_TOO_CLOSE. Missing landmarks return false with no error.
    private fun areFeetShoulderWidthApart(): Boolean {
        val leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER)
        val rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER)
        val leftAnkle = pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE)
        val rightAnkle = pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE)

        if (leftShoulder != null && rightShoulder != null && leftAnkle != null && rightAnkle != null) {
            val shoulderDistance: Float
            val ankleDistance: Float

            if (overlay.imageHeight < overlay.imageWidth) {
                shoulderDistance = abs(leftShoulder.position.y - rightShoulder.position.y)
                ankleDistance = abs(leftAnkle.position.y - rightAnkle.position.y)
            } else {
                shoulderDistance = abs(translateX(leftShoulder.position.x) - translateX(rightShoulder.position.x))
                ankleDistance = abs(translateX(leftAnkle.position.x) - translateX(rightAnkle.position.x))
            }

            if (ankleDistance > (poseDetectionSettings!!.feetUnderShoulderBufferOutside * shoulderDistance)) {
                poseErrors.add(PoseDetectionError.LEGS_TOO_WIDE)
                return false
            } else if (ankleDistance < (shoulderDistance * poseDetectionSettings!!.feetUnderShoulderBufferInside)) {
                poseErrors.add(PoseDetectionError.LEGS_TOO_CLOSE)
                return false
            }

            return true
        }
        return false
    }

    // Toes count as level when their translated y values differ by at most
    // feetVerticalAlignmentBuffer times JOINT_CHECK_RADIUS; a buffer of 2 allows 64 px. Otherwise
    // a red bar shows the line to match and ALIGN_TOES_WITH_BAR is added. Missing toes return
    // false with no error.
    private fun areFeetAligned(canvas: Canvas): Boolean {
        val leftToe = pose.getPoseLandmark(PoseLandmark.LEFT_FOOT_INDEX)
        val rightToe = pose.getPoseLandmark(PoseLandmark.RIGHT_FOOT_INDEX)

        if (leftToe != null && rightToe != null) {
            val toeDistance = abs(translateY(leftToe.position.y) - translateY(rightToe.position.y))
            if (toeDistance > ( poseDetectionSettings!!.feetVerticalAlignmentBuffer * JOINT_CHECK_RADIUS)) {
                // The toe with the larger image y is lower in the frame and is treated as forward.
                val forwardToe = if (leftToe.position.y > rightToe.position.y) leftToe else rightToe
                val backToe = if (leftToe.position.y > rightToe.position.y) rightToe else leftToe
                val startPoint: PointF
                val endPoint: PointF

                // If the forward toe is below the vertical window, the bar sits at the back toe's
                // height so it stays inside the window; otherwise it sits at the forward toe's
                // height.
                if (translateY(forwardToe.position.y) > endOfVerticalWindow) {
                    startPoint = PointF(translateX(backToe.position.x), translateY(backToe.position.y))
                    endPoint = PointF(translateX(forwardToe.position.x), startPoint.y)
                } else {
                    startPoint = PointF(translateX(forwardToe.position.x), translateY(forwardToe.position.y))
                    endPoint = PointF(translateX(backToe.position.x), startPoint.y)
                }

                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, footBarPaint)
                poseErrors.add(PoseDetectionError.ALIGN_TOES_WITH_BAR)
                return false
            }
            return true
        }

        return false
    }

    // check if user in frame and positioned correctly
    private fun checkDistance(landmarks: List<PoseLandmark>) {
        // Uses the nose and the heel on the side facingLeft picks. Both must be strictly above the
        // likelihood threshold, or no distance error is raised.
        val nose = landmarks.firstOrNull { it.landmarkType == PoseLandmark.NOSE }
        val heel = landmarks.firstOrNull { it.landmarkType == if (facingLeft()) PoseLandmark.RIGHT_HEEL else PoseLandmark.LEFT_HEEL }

        if (nose != null && heel != null && nose.inFrameLikelihood > inFrameLikelihood && heel.inFrameLikelihood > inFrameLikelihood) {
            val noseY = translateY(nose.position.y)
            val noseX = translateX(nose.position.x)
            val heelY = translateY(heel.position.y)
            val heelX = translateX(heel.position.x)

            // Straight-line nose-to-heel length in translated pixels.
            val distance = sqrt(abs(noseX - heelX).pow(2) + abs(noseY - heelY).pow(2))

            // Touching the top or bottom margin always adds MOVE_BACK, plus REPOSITION_PHONE when
            // the body is also shorter than the minimum. Inside the margins, a short body adds
            // MOVE_CLOSER. Example: a 2000 px screen with minimum 0.45 needs 900 px.
            if (noseY < startOfVerticalWindow ||
                heelY > endOfVerticalWindow
            ) {
                if (distance < (screenHeight * minimumSizePercentage)) {
                    poseErrors.add(PoseDetectionError.REPOSITION_PHONE)
                }

                poseErrors.add(PoseDetectionError.MOVE_BACK)
            } else {
                if (distance < (screenHeight * minimumSizePercentage)) {
                    poseErrors.add(PoseDetectionError.MOVE_CLOSER)
                }
            }
        }
    }

    // Adds HANDS_OUT_OF_VIEW when either index fingertip is missing or its translated x falls
    // outside 0 to screenWidth. Only the front analysis calls it.
    private fun checkForHands() {
        val leftIndex = pose.getPoseLandmark(PoseLandmark.LEFT_INDEX)?.position?.x
        val rightIndex = pose.getPoseLandmark(PoseLandmark.RIGHT_INDEX)?.position?.x
        if (leftIndex != null && rightIndex != null) {
            if (
                translateX(leftIndex) < 0 ||
                translateX(rightIndex) < 0 ||
                translateX(leftIndex) > screenWidth ||
                translateX(rightIndex) > screenWidth
            ) {
                poseErrors.add(PoseDetectionError.HANDS_OUT_OF_VIEW)
            }
        } else {
            poseErrors.add(PoseDetectionError.HANDS_OUT_OF_VIEW)
        }
    }

    // Draws the skeleton: both sides in front mode, one arm and leg in side mode. Each segment is
    // green only if both ends are in successfulJoints, so this must run after the joint analysis.
    // Every listed landmark is dereferenced with !!.
    private fun drawLines(canvas: Canvas) {
        // draw lines between limbs
        if (captureType == CaptureType.FRONT) {
            val leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER)
            val rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER)
            val leftElbow = pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW)
            val rightElbow = pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW)
            val leftWrist = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST)
            val rightWrist = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST)
            val leftHip = pose.getPoseLandmark(PoseLandmark.LEFT_HIP)
            val rightHip = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP)
            val leftKnee = pose.getPoseLandmark(PoseLandmark.LEFT_KNEE)
            val rightKnee = pose.getPoseLandmark(PoseLandmark.RIGHT_KNEE)
            val leftAnkle = pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE)
            val rightAnkle = pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE)

            drawLine(canvas, leftShoulder!!, rightShoulder!!)

            drawLine(canvas, leftHip!!, rightHip!!)
            drawLine(canvas, leftShoulder, leftElbow!!)
            drawLine(canvas, leftElbow, leftWrist!!)
            drawLine(canvas, leftShoulder, leftHip)
            drawLine(canvas, leftHip, leftKnee!!)
            drawLine(canvas, leftKnee, leftAnkle!!)
            drawLine(canvas, rightShoulder, rightElbow!!)
            drawLine(canvas, rightElbow, rightWrist!!)
            drawLine(canvas, rightShoulder, rightHip)
            drawLine(canvas, rightHip, rightKnee!!)
            drawLine(canvas, rightKnee, rightAnkle!!)
        } else {
            val shoulder =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_SHOULDER else PoseLandmark.LEFT_SHOULDER
                )
            val hip =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_HIP else PoseLandmark.LEFT_HIP
                )
            val knee =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_KNEE else PoseLandmark.LEFT_KNEE
                )
            val ankle =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_ANKLE else PoseLandmark.LEFT_ANKLE
                )
            val elbow =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_ELBOW else PoseLandmark.LEFT_ELBOW
                )
            val wrist =
                pose.getPoseLandmark(
                    if (facingLeft()) PoseLandmark.RIGHT_WRIST else PoseLandmark.LEFT_WRIST
                )

            drawLine(canvas, shoulder!!, hip!!)
            drawLine(canvas, shoulder, elbow!!)
            drawLine(canvas, elbow, wrist!!)
            drawLine(canvas, hip, knee!!)
            drawLine(canvas, knee, ankle!!)
        }

        // Debug box from the front or side horizontal window and the vertical window, drawn in
        // screen pixels without translation.
        if (displayFrameLines) {
            val leftBorderStart =
                if (captureType == CaptureType.FRONT) startOfHorizontalWindow else sidePoseStartOfHorizontalWindow
            val rightBorderStart =
                if (captureType == CaptureType.FRONT) endOfHorizontalWindow else sidePoseEndOfHorizontalWindow
            canvas.drawLine(leftBorderStart, startOfVerticalWindow, leftBorderStart, endOfVerticalWindow, frameLinePaint)
            canvas.drawLine(rightBorderStart, startOfVerticalWindow, rightBorderStart, endOfVerticalWindow, frameLinePaint)
            canvas.drawLine(leftBorderStart, startOfVerticalWindow, rightBorderStart, startOfVerticalWindow, frameLinePaint)
            canvas.drawLine(leftBorderStart, endOfVerticalWindow, rightBorderStart, endOfVerticalWindow, frameLinePaint)
        }
    }

    // Dots are drawn at translated landmark positions with a fixed 48 px radius.
    private fun drawPoint(canvas: Canvas, landmark: PoseLandmark, paint: Paint) {
        val point = landmark.position
        canvas.drawCircle(
            translateX(point.x),
            translateY(point.y),
            JOINT_PAINT_RADIUS,
            paint
        )
    }

    // Throws NoSuchElementException when no model exists for the joint.
    private fun getJointAngleModel(landmark: Int): JointAngleModel {
        return jointAngleModels.first { it.joint == landmark }
    }

    // Color depends only on whether both endpoint types are in successfulJoints at the time of
    // drawing.
    private fun drawLine(
        canvas: Canvas,
        startLandmark: PoseLandmark,
        endLandmark: PoseLandmark
    ) {
        val start = startLandmark.position
        val end = endLandmark.position

        if (successfulJoints.contains(startLandmark.landmarkType) &&
            successfulJoints.contains(endLandmark.landmarkType)
        ) {
            canvas.drawLine(
                translateX(start.x),
                translateY(start.y),
                translateX(end.x),
                translateY(end.y),
                successfulLinePaint
            )
        } else {
            canvas.drawLine(
                translateX(start.x),
                translateY(start.y),
                translateX(end.x),
                translateY(end.y),
                rejectedLinePaint
            )
        }
    }

    /** Provides corrected angle values for the joints  */
    private fun angleCorrect(landmarkA: PoseLandmark, landmarkB: PoseLandmark): Double {
        // Get angle between joints.
        val xDiff =
            if ((landmarkA.landmarkType == PoseLandmark.LEFT_SHOULDER ||
                        landmarkA.landmarkType == PoseLandmark.LEFT_ELBOW ||
                        landmarkA.landmarkType == PoseLandmark.LEFT_HIP ||
                        landmarkA.landmarkType == PoseLandmark.LEFT_KNEE)) {
                -(landmarkA.position.x - landmarkB.position.x)
            } else {
                // Right-side joints keep A minus B, while left-side ones negate it, so mirrored
                // poses give matching angles.
                landmarkA.position.x - landmarkB.position.x
            }
        // Image y grows downward, so y is negated to make up positive; atan2 then yields degrees
        // between -180 and 180. Example: B straight below A gives yDiff 100 and xDiff 0, so 90
        // degrees.
        val yDiff = -(landmarkA.position.y - landmarkB.position.y)
        var angleOffset = Math.toDegrees(atan2(yDiff, xDiff).toDouble())
        // Shoulder and hip results are cached in the companion for the elbow and knee ranges.
        when (landmarkA.landmarkType) {
            PoseLandmark.LEFT_SHOULDER -> leftShoulderAngle = angleOffset
            PoseLandmark.RIGHT_SHOULDER -> rightShoulderAngle = angleOffset
            PoseLandmark.LEFT_HIP -> leftHipAngle = angleOffset
            PoseLandmark.RIGHT_HIP -> rightHipAngle = angleOffset
            else -> {}//no obligation to do anything
        }
        // Knee angles are only logged, alongside the cached hip angle.
        if (landmarkA.landmarkType == PoseLandmark.LEFT_KNEE || landmarkA.landmarkType == PoseLandmark.RIGHT_KNEE) {
            val text = "${getJointName(landmarkA.landmarkType)} angle = $angleOffset hipAngle = ${if (landmarkA.landmarkType == PoseLandmark.LEFT_KNEE) leftHipAngle else rightHipAngle}"
            Log.i(TAG, text)
        }

        // The returned angle is what isJointPositionedCorrectly compares with its range.
        return angleOffset
    }

    // Both shoulders must exist, and each must reach the likelihood threshold; equality passes
    // here, while other checks require strictly greater.
    private fun isUserInView(landmarks: MutableList<PoseLandmark>): Boolean {
        val leftShoulder = landmarks.firstOrNull { it.landmarkType == PoseLandmark.LEFT_SHOULDER }
        val rightShoulder = landmarks.firstOrNull { it.landmarkType == PoseLandmark.RIGHT_SHOULDER }

        return if (leftShoulder != null && rightShoulder != null) {
            if (leftShoulder.inFrameLikelihood < inFrameLikelihood ||
                rightShoulder.inFrameLikelihood < inFrameLikelihood
            ) {
                return false
            }
            return true
        } else {
            false
        }
    }

    // Whichever shoulder has the smaller translated x must be at or right of the start edge, and
    // the other at or left of the end edge; otherwise NOT_CENTERED is added. It uses first, so
    // both shoulders must be in the list, which draw has already ensured. Example: width 1080,
    // threshold 0.25, shoulders at 300 and 700 pass.
    private fun checkIfUserIsCentered(landmarks: MutableList<PoseLandmark>) {
        val leftShoulder = landmarks.first { it.landmarkType == PoseLandmark.LEFT_SHOULDER }
        val rightShoulder = landmarks.first { it.landmarkType == PoseLandmark.RIGHT_SHOULDER }

        val leftShoulderX = translateX(leftShoulder.position.x)
        val rightShoulderX = translateX(rightShoulder.position.x)

        val startBorder = if (captureType == CaptureType.FRONT) startOfHorizontalWindow else sidePoseStartOfHorizontalWindow
        val endBorder = if (captureType == CaptureType.FRONT) endOfHorizontalWindow else sidePoseEndOfHorizontalWindow

        if (leftShoulderX > rightShoulderX) {
            if (rightShoulderX < startBorder ||
                leftShoulderX > endBorder) {
                poseErrors.add(PoseDetectionError.NOT_CENTERED)
            }
        } else {
            if (leftShoulderX < startBorder ||
                rightShoulderX > endBorder) {
                poseErrors.add(PoseDetectionError.NOT_CENTERED)
            }
        }
    }

    // Returns false with no error when any point is null, and adds the joint's default error when
    // any likelihood is at or below the threshold. The measured angle runs from the middle joint
    // to the first point.
    private fun isJointPositionedCorrectly(
        firstPoint: PoseLandmark?,
        midPoint: PoseLandmark?,
        lastPoint: PoseLandmark?,
        minAngle: Double,
        maxAngle: Double
    ): Boolean {
        if (firstPoint != null && midPoint != null && lastPoint != null) {
            if (firstPoint.inFrameLikelihood > inFrameLikelihood && midPoint.inFrameLikelihood > inFrameLikelihood && lastPoint.inFrameLikelihood > inFrameLikelihood) {
                val midJointAngle = angleCorrect(midPoint, firstPoint)


                // The elbow range is relative to the cached shoulder angle: a shoulder at 80 with
                // minFront -10 and maxFront 10 accepts 70 to 90 degrees. No model for the elbow
                // means ARMS_BENT.
                if (midPoint.landmarkType == PoseLandmark.LEFT_ELBOW || midPoint.landmarkType == PoseLandmark.RIGHT_ELBOW) {
                    val shoulderAngle = if (midPoint.landmarkType == PoseLandmark.LEFT_ELBOW) leftShoulderAngle else rightShoulderAngle
                    val angleSetting = if (midPoint.landmarkType == PoseLandmark.LEFT_ELBOW) jointAngleModels.firstOrNull { it.joint == PoseLandmark.LEFT_ELBOW  } else jointAngleModels.firstOrNull { it.joint == PoseLandmark.RIGHT_ELBOW }
                    if (angleSetting != null) {
                        val minError = angleSetting.minFront + shoulderAngle
                        val maxError = shoulderAngle + angleSetting.maxFront
                        if (midJointAngle in minError..maxError) {
                            return true
                        }
                    }
                    poseErrors.add(PoseDetectionError.ARMS_BENT)
                } else if (midPoint.landmarkType == PoseLandmark.LEFT_KNEE || midPoint.landmarkType == PoseLandmark.RIGHT_KNEE) {
                    // The knee range is offset by the cached hip angle on the same side. The
                    // right-knee lookup uses first and throws without a model.
                    val isLeft = (midPoint.landmarkType == PoseLandmark.LEFT_KNEE)
                    // Use side-dependent hip angle and joint angle settings
                    val hipAngle = if (isLeft) leftHipAngle else rightHipAngle
                    val angleSetting = if (isLeft) {
                        jointAngleModels.firstOrNull { it.joint == PoseLandmark.LEFT_KNEE }
                    } else {
                        jointAngleModels.first { it.joint == PoseLandmark.RIGHT_KNEE }
                    }
                    if (angleSetting != null) {
                        val minError = angleSetting.minFront + hipAngle
                        val maxError = hipAngle + angleSetting.maxFront
                        if (midJointAngle in minError..maxError) {
                            return true
                        }
                    }
                    poseErrors.add(PoseDetectionError.KNEES_BENT)
                }
                // If check isn't arms or knees
                else {
                    // Other joints, such as shoulders, use the absolute range passed in. A miss
                    // becomes RAISE_ARMS through addError when the angle exceeds minAngle, and
                    // LOWER_ARMS otherwise.
                    if (midJointAngle >= minAngle && midJointAngle <= maxAngle) {
                        return true
                    } else {
                        addError(midPoint, midJointAngle, minAngle)
                    }
                }
            } else {
                addError(midPoint, 0.0, 0.0)
            }
        }
        return false
    }

    // Maps a joint to its default correction; types not listed add nothing.
    private fun addError(poseLandmark: PoseLandmark, foundAngle: Double, minAngle: Double) {
        when (poseLandmark.landmarkType) {
            PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER -> {
                if (foundAngle > minAngle) {
                    poseErrors.add(PoseDetectionError.RAISE_ARMS)
                } else {
                    poseErrors.add(PoseDetectionError.LOWER_ARMS)
                }
            }

            PoseLandmark.LEFT_ELBOW, PoseLandmark.RIGHT_ELBOW -> poseErrors.add(PoseDetectionError.ARMS_BENT)
            PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP -> poseErrors.add(PoseDetectionError.INCORRECT_LEG_PLACEMENT)
            PoseLandmark.LEFT_KNEE, PoseLandmark.RIGHT_KNEE -> poseErrors.add(PoseDetectionError.KNEES_BENT)
            else -> {}
        }
    }


    // Angle partners per joint. In front mode, the first entry is what angleCorrect measures
    // against and the last is only checked for presence; an empty list means no angle test.
    private fun getConnectedJointsType(landmark: Int): List<Int> {
        return if (captureType == CaptureType.FRONT) {
            when (landmark) {
                PoseLandmark.LEFT_SHOULDER -> listOf(PoseLandmark.LEFT_ELBOW, PoseLandmark.LEFT_HIP)
                PoseLandmark.RIGHT_SHOULDER -> listOf(PoseLandmark.RIGHT_ELBOW, PoseLandmark.RIGHT_HIP)
                PoseLandmark.LEFT_KNEE -> listOf(PoseLandmark.LEFT_ANKLE, PoseLandmark.LEFT_HIP)
                PoseLandmark.RIGHT_KNEE -> listOf(PoseLandmark.RIGHT_ANKLE, PoseLandmark.RIGHT_HIP)
                PoseLandmark.LEFT_ELBOW -> listOf(PoseLandmark.LEFT_WRIST, PoseLandmark.LEFT_SHOULDER)
                PoseLandmark.RIGHT_ELBOW -> listOf(PoseLandmark.RIGHT_WRIST, PoseLandmark.RIGHT_SHOULDER)
                else -> emptyList() // No angle check for other joints
            }
        } else {
            when (landmark) {
                PoseLandmark.LEFT_KNEE -> listOf(PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_ANKLE)
                PoseLandmark.RIGHT_KNEE -> listOf(PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_ANKLE)
                PoseLandmark.LEFT_HIP -> listOf(PoseLandmark.LEFT_SHOULDER, PoseLandmark.LEFT_KNEE)
                PoseLandmark.RIGHT_HIP -> listOf(PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_KNEE)
                PoseLandmark.LEFT_SHOULDER -> listOf(PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_ELBOW)
                PoseLandmark.RIGHT_SHOULDER -> listOf(PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_ELBOW)
                PoseLandmark.LEFT_ELBOW -> listOf(PoseLandmark.LEFT_SHOULDER, PoseLandmark.LEFT_WRIST)
                PoseLandmark.RIGHT_ELBOW -> listOf(PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_WRIST)
                PoseLandmark.LEFT_WRIST -> listOf(PoseLandmark.LEFT_ELBOW)
                PoseLandmark.RIGHT_WRIST -> listOf(PoseLandmark.RIGHT_ELBOW)
                else -> emptyList()
            }
        }
    }

    // Readable names for the knee log line; any other type gets one fixed label.
    private fun getJointName(type: Int): String {
        return when (type) {
            PoseLandmark.LEFT_SHOULDER -> "Left Shoulder"
            PoseLandmark.RIGHT_SHOULDER -> "Right Shoulder"
            PoseLandmark.LEFT_ELBOW -> "Left Elbow"
            PoseLandmark.RIGHT_ELBOW -> "Right Elbow"
            PoseLandmark.LEFT_WRIST -> "Left Wrist"
            PoseLandmark.RIGHT_WRIST -> "Right Wrist"
            PoseLandmark.LEFT_HIP -> "Left Hip"
            PoseLandmark.RIGHT_HIP -> "Right Hip"
            PoseLandmark.LEFT_KNEE -> "Left Knee"
            PoseLandmark.RIGHT_KNEE -> "Right Knee"
            else -> "Not important"
        }
    }
}
