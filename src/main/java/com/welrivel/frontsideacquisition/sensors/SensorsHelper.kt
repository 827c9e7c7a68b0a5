/*
 * Turns device motion sensor readings into pitch and roll angles in degrees. It forwards them,
 * together with raw gravity components, to the two listeners supplied at construction. Tracking
 * starts in the constructor, which picks a gravity sensor (or the accelerometer) and a rotation
 * vector sensor. When no rotation vector sensor exists, it falls back to tilt math on
 * accelerometer data. Every reading flows through onSensorChanged, which updates the shared pitch,
 * roll and gx/gy/gz fields before calling the listeners, and owners must call stopSensorsTracking
 * to unregister.
 */
package com.welrivel.frontsideacquisition.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

class SensorsHelper(private val context: Context,
                    private val angleChangeListener: AngleChangeListener,
                    private val gravityChangeListener: GravityChangeListener) : SensorEventListener {
    private val TAG = SensorsHelper::class.java.simpleName

    private var sensorManager: SensorManager? = null
    /**
     * Prefers TYPE_GRAVITY and falls back to the accelerometer; its events feed gx, gy, gz and, in
     * fallback mode, the tilt angles.
     */
    private var gravitySensor: Sensor? = null
    /**
     * TYPE_ROTATION_VECTOR when available; otherwise possibly the accelerometer, chosen in
     * startSensorsTracking.
     */
    private var rotationSensor: Sensor? = null


    /** If true then it uses Accelerometer Sensor. */
    private var useAccelerometerForRoll: Boolean = false

    /** If true then it uses Accelerometer Sensor. */
    private var useAccelerometerForTilt: Boolean = false


    /**
     * Latest components from the last event that was not a rotation-vector event; volatile so
     * threads reading them see the newest values written by the sensor callback.
     */
    @Volatile
    var gx: Float = 0f
    @Volatile
    var gy: Float = 0f
    @Volatile
    var gz: Float = 0f

    /**
     * Scratch buffers reused on every rotation-vector event, so no arrays are allocated per
     * reading; 16 elements hold a 4x4 matrix, and orientation receives azimuth, pitch and roll in
     * radians.
     */
    private val rotationMatrixFromEvent = FloatArray(16)
    private val transformedRotationMatrix = FloatArray(16)
    private val orientation = FloatArray(3)

    /**
     * Latest angles in degrees, volatile for the same cross-thread visibility as gx, gy, gz.
     */
    @Volatile
    var pitch: Double = 0.toDouble()
    @Volatile
    var roll: Double = 0.toDouble()

    init {
        // Listeners start receiving callbacks as soon as this object is constructed; there is no
        // separate start call.
        startSensorsTracking()
    }

    private fun startSensorsTracking() {
        sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE)
                as SensorManager


        // Getting supported sensors
        val sensors = sensorManager!!.getSensorList(Sensor.TYPE_ALL)
        // Lists every sensor the device reports in the log; the list is not used otherwise.
        Log.i(TAG, sensors.toString())

        gravitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY)
        // Devices without a gravity sensor use raw accelerometer data, which also contains
        // acceleration from movement.
        if (gravitySensor == null) {
            gravitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }

        rotationSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // Without a rotation vector sensor, angles must come from the accelerometer, so both
        // fallback flags are set.
        if (rotationSensor == null) {
            useAccelerometerForTilt = true
            useAccelerometerForRoll = true

            // If the gravity slot does not already hold the accelerometer, the accelerometer is
            // placed in the rotation slot so accelerometer events still arrive; if it already
            // does, rotationSensor stays null.
            if (gravitySensor == null || gravitySensor!!.type !== Sensor.TYPE_ACCELEROMETER) {
                rotationSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            }
        }

        // SENSOR_DELAY_GAME gives a fairly fast update rate; both registrations deliver to the
        // same onSensorChanged.
        sensorManager!!.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME)
        sensorManager!!.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * The owner must call this when done, since the constructor registered this listener with the
     * system service.
     */
    fun stopSensorsTracking() {
        sensorManager?.unregisterListener(this, gravitySensor)
        sensorManager?.unregisterListener(this, rotationSensor)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        // Dispatch is by sensor type: rotation-vector events set both angles, and every other
        // event (gravity or accelerometer) updates gx, gy, gz and, in fallback mode, the angles
        // too.
        if (event.sensor.type === Sensor.TYPE_ROTATION_VECTOR) {
            // If "Rotation vector" (TYPE_ROTATION_VECTOR) sensor is present then it is used to extract values of roll & pitch.
            SensorManager.getRotationMatrixFromVector(rotationMatrixFromEvent, event.values)
            // Remapping X to X and Y to Z measures the angles for a device held upright rather
            // than lying flat.
            SensorManager.remapCoordinateSystem(rotationMatrixFromEvent, SensorManager.AXIS_X, SensorManager.AXIS_Z, transformedRotationMatrix)
            SensorManager.getOrientation(transformedRotationMatrix, orientation)

            val azimuth = Math.toDegrees(orientation[0].toDouble()) // orientation contains: azimuth, pitch and roll
            pitch = Math.toDegrees(orientation[1].toDouble())
            // getOrientation fills radians, with index 1 as pitch and index 2 as roll; both are
            // converted to degrees, and roll is passed as the listener's second angle.
            roll = Math.toDegrees(orientation[2].toDouble())

            angleChangeListener.onAngleChanged(pitch, roll)

        } else {
            // Otherwise (when "Rotation vector" sensor is absent) values of roll & pitch are calculated manually from Accelerometer sensor data
            if (useAccelerometerForTilt) {
                // Shifts the 0..180 inclination so that upright is zero. Lying flat gives
                // (0,0,9.81), inclination 0 and pitch (0-90)*-1 = 90. Upright portrait gives
                // (0,9.81,0), inclination 90 and pitch 0. Roll works the same way on X.
                pitch = (calculateAngleFromAccelerometer(event) - 90) * -1
                roll = (calculateRollAngleFromAccelerometer(event) - 90) * -1

                angleChangeListener.onAngleChanged(pitch, roll)
            }

            // Stored for every event that is not a rotation-vector event, including accelerometer
            // events in fallback mode.
            gx = event.values[0]
            gy = event.values[1]
            gz = event.values[2]

            gravityChangeListener.onChange(gx, gy, gz)
        }
    }

    /**
     * Returns angle in range 0...180
     */
    private fun calculateAngleFromAccelerometer(event: SensorEvent?): Double {
        if (event == null) {
            return 0.0
        }

        // The clone keeps normalizing from changing the event's own array; only the normalized Z
        // is used, and acos gives the angle between the device Z axis and the measured vector.
        val g = event.values.clone()
        val norm_Of_g = Math.sqrt((g[0] * g[0] + g[1] * g[1] + g[2] * g[2]).toDouble()).toFloat()
        g[2] = g[2] / norm_Of_g
        val inclination = Math.toDegrees(Math.acos(g[2].toDouble()))

        return inclination
    }

    /**
     * Returns angle in range 0...180
     */
    private fun calculateRollAngleFromAccelerometer(event: SensorEvent?): Double {
        if (event == null) {
            return 0.0
        }

        // Same method as the Z-based angle but on the X component, so (9.81,0,0) gives acos(1) = 0
        // and (0,9.81,0) gives 90.
        val g = event.values.clone()
        val norm_Of_g = Math.sqrt((g[0] * g[0] + g[1] * g[1] + g[2] * g[2]).toDouble()).toFloat()
        g[0] = g[0] / norm_Of_g
        val inclination = Math.toDegrees(Math.acos(g[0].toDouble()))

        return inclination
    }

    /**
     * Accuracy changes are ignored; readings are used whatever their reported accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
