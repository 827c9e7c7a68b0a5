package com.welrivel.frontsideacquisition.models

import com.google.gson.annotations.SerializedName

/**
 * Object that holds some of the session related information.
 */

data class DebugInfo(
    val os: String?,
    val device: String?,
    @SerializedName("total_session_duration") val sessionDuration: Long?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("date_local") val dateLocal: String?,
    @SerializedName("date_utc") val dateUTC: String?,
    @SerializedName("session_captures") val sessionCaptures: Int?,
    @SerializedName("session_errors") val sessionErrors: HashMap<String, MutableList<TimeStampedError>>?,
    @SerializedName("scanning_mode") val scanningMode: String?,
    @SerializedName("pitch_front") val pitchFront: Double?,
    @SerializedName("pitch_side") val pitchSide: Double?,
    @SerializedName("yaw_front") val yawFront: Double?,
    @SerializedName("yaw_side") val yawSide: Double?,
    @SerializedName("session_duration_seconds") val sessionDurationMap: HashMap<String, Int>?,
    @SerializedName("session_failures") val sessionFailures: HashMap<String, Int>?,
    @SerializedName("camera_rotation_degree") val cameraRotation: Int?,
    @SerializedName("detection_durations") val detectionDurationMap: HashMap<String, Long>?
)
