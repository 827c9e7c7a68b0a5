/*
 * Callback that receives captured image bytes, which may be null.
 */
package com.welrivel.frontsideacquisition.camera

interface PhotoListener {
    fun imageBytesAvailable(bytes: ByteArray?)
}
