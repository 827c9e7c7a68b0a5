/*
 * Callback that receives the bytes of a captured image.
 */
package com.welrivel.frontsideacquisition.camera

interface PhotoListener {
    fun imageBytesAvailable(bytes: ByteArray)
}
