/*
 * Stand-in for the phone's own devices under Robolectric, the host of the tests and of the app:
 * its motion sensors, its battery and its heat, its speech engine and its sound player. install
 * gives the phone a gravity sensor and an accelerometer and then, every 50 ms of the main looper's
 * clock, hands every registered sensor listener the gravity of a phone held as pitchDegrees and
 * rollDegrees say: upright, 0 and 0, by default. A user tilts the phone by changing the two angles.
 * On the same beat the speech engine reports itself ready to each new TextToSpeech and takes the
 * time a voice would to speak each utterance (Robolectric's engine would finish it at once), and the
 * screen redraws the resumed activity's window,
 * as a phone's display does on every frame (Robolectric itself draws nothing); every sound file
 * plays for 40 ms. setBatteryLow
 * sends the sticky battery broadcast, setThermalStatus the phone's thermal status.
 */
package com.welrivel.frontsideacquisition

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.sin
import kotlin.math.sqrt

object PhoneStandIn {

    /** Forward tilt in degrees: 0 is upright, 90 lying on its back. */
    @Volatile
    var pitchDegrees = 0.0

    /** Sideways tilt in degrees: 0 is upright. */
    @Volatile
    var rollDegrees = 0.0

    private const val READING_INTERVAL_MS = 50L
    private const val G = 9.81
    private var sender: Runnable? = null
    private val readyEngines: MutableSet<TextToSpeech> = Collections.newSetFromMap(WeakHashMap())
    /** When false the screen stays dark: nothing is redrawn, so no frame reaches the pose check. */
    @Volatile
    var displayOn = true

    @Volatile
    private var shown: Activity? = null
    private var screen: Canvas? = null

    fun install(context: Context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val shadow = shadowOf(sensorManager)
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadow.addSensor(gravity)
        shadow.addSensor(accelerometer)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                shown = activity
            }
            override fun onActivityPaused(activity: Activity) {
                if (shown === activity) shown = null
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // A new app (each test's): the last one's window and screen are gone.
        shown = null
        screen = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(40, 0) }
        val handler = Handler(Looper.getMainLooper())
        sender?.let { handler.removeCallbacks(it) }
        val next = object : Runnable {
            override fun run() {
                sendReading(sensorManager, gravity)
                answerSpeechEngine()
                refreshScreen()
                handler.postDelayed(this, READING_INTERVAL_MS)
            }
        }
        sender = next
        handler.post(next)
    }

    /**
     * The gravity a phone held at the current angles measures, in m/s²: upright it is
     * (0, 9.81, 0); tilting it forward moves gravity to z, sideways to x.
     */
    fun gravity(): FloatArray {
        val z = sin(Math.toRadians(pitchDegrees))
        val x = sin(Math.toRadians(rollDegrees))
        val y = sqrt((1.0 - x * x - z * z).coerceAtLeast(0.0))
        return floatArrayOf((x * G).toFloat(), (y * G).toFloat(), (z * G).toFloat())
    }

    private fun sendReading(sensorManager: SensorManager, sensor: Sensor) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensor)
            .setValues(gravity())
            .setTimestamp(System.nanoTime())
            .build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    private fun refreshScreen() {
        if (!displayOn) return
        val decor = shown?.window?.decorView ?: return
        if (decor.width <= 0 || decor.height <= 0) return
        val canvas = screen?.takeIf { it.width == decor.width && it.height == decor.height }
            ?: Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)).also { screen = it }
        decor.draw(canvas)
    }

    private fun answerSpeechEngine() {
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return
        if (readyEngines.add(engine)) {
            shadowOf(engine).onInitListener?.onInit(TextToSpeech.SUCCESS)
            val field = TextToSpeech::class.java.getDeclaredField("mUtteranceProgressListener")
            field.isAccessible = true
            val listener = field.get(engine) as UtteranceProgressListener?
            if (listener != null) field.set(engine, SpeakingVoice(engine, listener))
        }
    }

    /**
     * Hands the utterance's end to the listener after the time a voice takes to say the last
     * spoken text: 300 ms plus 40 ms a character.
     */
    private class SpeakingVoice(
        private val engine: TextToSpeech,
        private val listener: UtteranceProgressListener
    ) : UtteranceProgressListener() {
        private val handler = Handler(Looper.getMainLooper())

        override fun onStart(utteranceId: String?) = listener.onStart(utteranceId)

        override fun onDone(utteranceId: String?) {
            val length = shadowOf(engine).lastSpokenText?.length ?: 0
            handler.postDelayed({ listener.onDone(utteranceId) }, 300L + 40L * length)
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) = listener.onError(utteranceId)
    }

    fun setBatteryLow(context: Context, low: Boolean) {
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).apply {
            putExtra(BatteryManager.EXTRA_BATTERY_LOW, low)
            putExtra(BatteryManager.EXTRA_LEVEL, if (low) 4 else 80)
            putExtra(BatteryManager.EXTRA_SCALE, 100)
        })
    }

    fun setThermalStatus(context: Context, status: Int) {
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setCurrentThermalStatus(status)
    }

}
