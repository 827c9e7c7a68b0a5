/*
 * Names the two scanning modes: scanning another person, or self-scanning.
 */
package com.welrivel.frontsideacquisition.camera

enum class ScanningMode {
    TWO_PERSON_SCANNING,
    SELF_SCANNING
}
