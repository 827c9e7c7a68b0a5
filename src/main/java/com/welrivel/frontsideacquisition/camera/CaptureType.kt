/*
 * Names the two capture kinds, front and side.
 */
package com.welrivel.frontsideacquisition.camera

enum class CaptureType {
    FRONT,
    SIDE
}
