/*
 * Callback receiving the three axis components of each gravity or accelerometer reading.
 */
package com.welrivel.frontsideacquisition.sensors

interface GravityChangeListener {
    fun onChange(gx: Float, gy: Float, gz: Float)
}
