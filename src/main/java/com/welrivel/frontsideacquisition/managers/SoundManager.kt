/*
 * Speaks workout-capture guidance through Android text-to-speech and plays a click sound when a
 * front or side photo is taken, reporting each audio flow's start and end to a caller-supplied
 * AudioDelegate. Each public call stores its request context in fields, and the utterance
 * callbacks (onStart, onDone) read those fields back, so the callbacks always report the values
 * from the most recent playAudio call. Until the engine reports successful initialisation, calls
 * build a new engine and replay themselves from its init callback. Error prompts are rate-limited
 * through a companion timestamp shared by all instances.
 */
package com.welrivel.frontsideacquisition.managers

import android.content.Context
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.AudioType
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.models.AudioInstructionsModel
import com.welrivel.frontsideacquisition.models.InstructionType
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import java.util.Locale

/**
 * SoundManager: Manages audio feedback for the workflow, including TTS (Text-to-Speech) instructions
 * and the capture click sound. Supports different instruction types and error feedback.
 */
class SoundManager(val context: Context) : UtteranceProgressListener() {
    /**
     * Recreated by playAudio or speechInstructions whenever connectedToEngine is still false, so
     * it can be replaced while an earlier engine is still starting.
     */
    private var tts : TextToSpeech? = null
    /**
     * Set from outside; while it is null, onDone records no failures.
     */
    var captureViewModel : CaptureViewModel? = null
    private var audioDelegate: AudioDelegate? = null

    /**
     * Becomes true only inside a successful OnInitListener callback, and nothing resets it; the
     * speak paths run only once it is true.
     */
    private var connectedToEngine = false
    /**
     * These three fields hold the request from the latest playAudio call so that onStart, onDone
     * and playClick can pass it back to the delegate.
     */
    private var errorType: PoseDetectionError? = null
    private var captureType: CaptureType? = null
    private var instructionType: InstructionType? = null

    init {
        tts = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                println("Voices = ${tts?.voices?.joinToString {it.name} }")
                connectedToEngine = true
                tts?.language = Locale.US
                // The utterance listener is attached only after a successful init, so onStart and
                // onDone can never fire for an engine that failed to start.
                tts?.setOnUtteranceProgressListener(this)
            }
        })
    }

    /**
     * The three optional types are handled independently, so one call can speak an instruction,
     * speak an error prompt and play a click. Each speak uses QUEUE_FLUSH, so a later branch cuts
     * off speech started by an earlier one.
     */
    fun playAudio(
        instructionType: InstructionType?,
        errorType: PoseDetectionError?,
        captureType: CaptureType?,
        audioDelegate: AudioDelegate
    ) {
        // Requests made before the engine is ready are not queued; the else branch retries this
        // exact call once initialisation succeeds.
        if (connectedToEngine) {
            this.instructionType = instructionType
            this.errorType = errorType
            this.captureType = captureType
            this.audioDelegate = audioDelegate

            instructionType?.let { instructionType ->
                val instructions = when (instructionType) {
                    // The when has no else branch, so adding an InstructionType value requires a
                    // matching case here. If instructionsModel is unset, the text is null.
                    InstructionType.INITIAL_INSTRUCTION -> instructionsModel?.initialInstruction
                    InstructionType.MID_POINT_INSTRUCTION -> instructionsModel?.midPointInstruction
                    InstructionType.POSE_ERROR_INSTRUCTION -> instructionsModel?.poseVerificationFailureInstruction
                    InstructionType.PRE_VERIFICATION_INSTRUCTION -> instructionsModel?.preSidePoseCaptureInstruction
                    InstructionType.SCAN_COMPLETE -> instructionsModel?.scanComplete
                }

                // Speak instructions
                audioDelegate.onAudioStarted(captureType, errorType, instructionType)
                // Every utterance uses the same ID, so the listener callbacks cannot tell
                // instruction speech from error speech.
                tts?.speak(instructions, TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
            }
            errorType?.let { errorType ->
                if (System.currentTimeMillis() > lastAudioPlayedTime + 1000) {
                    val instructions = when (errorType) {
                        PoseDetectionError.MOVE_BACK -> instructionsModel?.moveBackInstruction
                        PoseDetectionError.RAISE_ARMS -> instructionsModel?.raiseArmsInstruction
                        PoseDetectionError.LOWER_ARMS -> instructionsModel?.lowerArmsInstruction
                        PoseDetectionError.INCORRECT_LEG_PLACEMENT -> instructionsModel?.incorrectLegPlacementInstruction
                        PoseDetectionError.KNEES_BENT -> instructionsModel?.straightenLegsInstruction
                        PoseDetectionError.ARMS_BENT -> instructionsModel?.straightenArmsInstruction
                        PoseDetectionError.MOVE_INTO_FRAME -> instructionsModel?.moveIntoFrameInstruction
                        PoseDetectionError.REPOSITION_PHONE -> instructionsModel?.repositionPhoneInstruction
                        PoseDetectionError.NOT_CENTERED -> instructionsModel?.notCenteredInstruction
                        PoseDetectionError.MOVE_CLOSER -> instructionsModel?.moveCloserInstruction
                        PoseDetectionError.PERPENDICULAR_TO_CAMERA -> instructionsModel?.perpendicularToCameraInstruction
                        PoseDetectionError.HANDS_OUT_OF_VIEW -> instructionsModel?.handsOutOfViewInstruction
                        PoseDetectionError.HANDS_ON_SIDES -> instructionsModel?.handsOnSidesInstruction
                        PoseDetectionError.LEGS_TOO_WIDE -> instructionsModel?.closeLegsInstruction
                        PoseDetectionError.LEGS_TOO_CLOSE -> instructionsModel?.spreadLegsInstruction
                        PoseDetectionError.KEEP_KNEES_ANKLES_TOGETHER -> instructionsModel?.kneesAnklesTogetherInstruction
                        PoseDetectionError.TURN_SHOULDERS -> instructionsModel?.turnShouldersInstruction
                        PoseDetectionError.TURN_HIPS -> instructionsModel?.turnHipsInstruction
                        PoseDetectionError.TURN_SHOULDERS_TO_RIGHT -> instructionsModel?.turnShouldersRightInstruction
                        PoseDetectionError.TURN_SHOULDERS_TO_LEFT -> instructionsModel?.turnShouldersLeftInstruction
                        PoseDetectionError.ALIGN_TOES_WITH_BAR -> instructionsModel?.alignToesWithBarInstruction
                        else -> ""
                    }
                    audioDelegate.onAudioStarted(captureType, errorType, instructionType)
                    tts?.speak(instructions, TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                } else {
                    // Reporting completion here lets the caller continue its flow even though the
                    // prompt was skipped.
                    audioDelegate.onAudioFlowCompleted(captureType, errorType, instructionType)
                }
            }
            captureType?.let { captureType ->
                when (captureType) {
                    CaptureType.FRONT -> {
                        audioDelegate.onAudioStarted(captureType, errorType, instructionType)
                        // The click path reports completion straight from playClick instead of
                        // through the TTS listener.
                        playClick()
                    }
                    CaptureType.SIDE -> {
                        audioDelegate.onAudioStarted(captureType, errorType, instructionType)
                        playClick()
                    }
                    else -> {}
                }
            }
        } else {
            // The retry passes along the original arguments captured by the lambda, not the stored
            // fields.
            tts?.shutdown()
            tts = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    connectedToEngine = true
                    tts?.language = Locale.US
                    tts?.setOnUtteranceProgressListener(this)
                    playAudio(instructionType, errorType, captureType, audioDelegate)
                }
            })
        }
    }

    /**
     * This method does not update captureType, errorType or instructionType, so the listener
     * callbacks report whatever the last playAudio call stored.
     */
    fun speechInstructions(
        captureType: CaptureType?,
        step: Int?,
        audioDelegate: AudioDelegate,
        countDownFrom: Int
    ) {
        if (connectedToEngine) {
            this.audioDelegate = audioDelegate
            this.countDown = countDownFrom
            this.audioStartedTime = 0
            this.audioDelegate = audioDelegate

            captureType?.let { captureType ->
                when (captureType) {
                    // Speaking an empty string with QUEUE_FLUSH clears any speech in progress
                    // before a step prompt is spoken.
                    CaptureType.FRONT -> tts?.speak("", TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                    CaptureType.SIDE -> tts?.speak("", TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                    else -> {}
                }
            }
            when {
                // A null step, or any value outside 0 to 3, speaks nothing further.
                step == 0 -> {
                    tts?.speak("Place phone at knee to waist level. Point phone where you wish to stand. Align level" , TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                }
                step == 1 -> {
                    tts?.speak("Good!" , TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                }
                step == 2 -> {
                    tts?.speak("Now, turn to the side. Place your feet together and hands at your side." , TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                }
                step == 3 -> {
                    tts?.speak("Pose Error, remain in pose until photo is taken. Try again." , TextToSpeech.QUEUE_FLUSH, null, AudioType.INSTRUCTIONS.textValue)
                }
            }
        } else {
            tts?.shutdown()
            tts = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    connectedToEngine = true
                    tts?.language = Locale.US
                    tts?.setOnUtteranceProgressListener(this)
                    speechInstructions(captureType, step, audioDelegate, countDownFrom)
                }
            })
        }
    }

    private fun playClick() {
        // Completion is reported as soon as the sound starts, without waiting for playback to end.
        MediaPlayer.create(context, R.raw.click).apply { setOnCompletionListener { it.release() } }.start()
        audioDelegate?.onAudioFlowCompleted(captureType, errorType, instructionType)
    }

    fun stop() {
        tts?.stop()
    }

    fun shutdown() {
        tts?.shutdown()
        tts = null
    }

    /**
     * onAudioStarted is called directly before each speak and again from onStart, so implementers
     * can receive it twice for one utterance.
     */
    interface AudioDelegate {
        fun onAudioStarted(captureType: CaptureType?, errorType: PoseDetectionError?, instructionType: InstructionType?)
        fun onAudioFlowCompleted(captureType: CaptureType?, errorType: PoseDetectionError?, instructionType: InstructionType?)
    }

    override fun onStart(utteranceId: String?) {
        audioDelegate?.onAudioStarted(captureType, errorType, instructionType)
    }

    override fun onError(utteranceId: String?) {
        Log.i("SoundManager", "On Error")
    }

    override fun onDone(utteranceId: String?) {
        // This runs after every utterance, including plain instructions, and passes the stored
        // errorType, which may be null.
        captureViewModel?.addFailure(errorType)
        // This timestamp feeds the 1000 ms throttle in playAudio and is measured from when speech
        // finishes, not from when it starts.
        lastAudioPlayedTime = System.currentTimeMillis()
        audioDelegate?.onAudioFlowCompleted(captureType, errorType, instructionType)
    }

    private var audioStartedTime: Long = 0
    private var countDown = 3 // The amount of time to countdown from

    companion object {
        /**
         * Spoken instruction texts, shared by all instances.
         */
        var instructionsModel: AudioInstructionsModel? = null
        /**
         * This value is set when the class is first loaded, so an error prompt within the first
         * second after loading is skipped. Because it lives in the companion object, one
         * instance's speech also throttles the others.
         */
        var lastAudioPlayedTime: Long = System.currentTimeMillis()
    }
}
