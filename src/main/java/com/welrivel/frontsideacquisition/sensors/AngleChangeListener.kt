/*
 * Callback receiving two angles, in degrees from SensorsHelper, whenever the orientation changes.
 */
package com.welrivel.frontsideacquisition.sensors

interface AngleChangeListener {
    /**
     * Function that is being called when angle changes
     */
    fun onAngleChanged(pitch: Double, yaw: Double)
}
