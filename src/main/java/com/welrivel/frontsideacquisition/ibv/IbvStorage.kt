/*
 * Persists user profile values and pose-detection display and tuning settings in one private
 * SharedPreferences file. Each save method writes a single key and applies it asynchronously.
 * Several also copy the value into a shared static field on PoseProcessor, VisionProcessorBase or
 * CameraXFragment first, so those fields and storage hold the same value. Pose-detection settings
 * are stored as Gson JSON beside a separate edited flag.
 */
package com.welrivel.frontsideacquisition.ibv

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import com.welrivel.frontsideacquisition.camera.posedetection.VisionProcessorBase
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel
import com.welrivel.frontsideacquisition.ui.CameraXFragment
import com.google.gson.Gson

class IbvStorage(context: Context) {
    /**
     * Assigned in init and never reassigned, so it is non-null after construction and the !! in
     * the fetch methods does not throw.
     */
    private var sharedPreferences: SharedPreferences? = null

    init {
        sharedPreferences = context.getSharedPreferences(IBV_PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun saveGender(gender: Int) {
        sharedPreferences?.edit()?.putInt(GENDER, gender)?.apply()
    }

    fun fetchGender(): Int {
        // The default is -1 rather than 0 so an unset gender is distinguishable from
        // Gender.FEMALE, which is 0.
        return sharedPreferences?.getInt(GENDER, -1)!!
    }

    fun saveAge(age: Int) {
        sharedPreferences?.edit()?.putInt(AGE, age)?.apply()
    }

    fun fetchAge(): Int {
        // Returns 0 when no age has been stored.
        return sharedPreferences?.getInt(AGE, 0)!!
    }

    fun saveHeight(height: Float) {
        sharedPreferences?.edit()?.putFloat(HEIGHT, height)?.apply()
    }

    fun fetchHeight(): Float {
        return sharedPreferences?.getFloat(HEIGHT, 0f)!!
    }

    fun saveWeight(weight: Float) {
        // Writes the timestamp and the weight as two separate edits, so lastWeightUpdate() changes
        // on every weight save, even when the weight is unchanged.
        saveLastWeightUpdate(System.currentTimeMillis())
        sharedPreferences?.edit()?.putFloat(WEIGHT, weight)?.apply()
    }

    fun fetchWeight(): Float {
        return sharedPreferences?.getFloat(WEIGHT, 0f)!!
    }

    fun saveLastWeightUpdate(dateInMillis: Long) {
        sharedPreferences?.edit()?.putLong(LAST_WEIGHT_UPDATE, dateInMillis)?.apply()
    }

    fun lastWeightUpdate(): Long {
        return sharedPreferences?.getLong(LAST_WEIGHT_UPDATE, 0)!!
    }

    fun clearData() {
        // Removes every key in this file, including display flags and pose settings. The static
        // fields set by the save methods keep their current values.
        sharedPreferences?.edit()?.clear()?.apply()
    }

    fun getDisplayStats(): Boolean {
        val displayStats = sharedPreferences?.getBoolean(DISPLAY_STATS, false)
        return displayStats ?: false
    }

    fun saveDisplayStats(value: Boolean) {
        // Updates the shared static before persisting, so the static holds the new value even
        // before the asynchronous write finishes.
        VisionProcessorBase.displayStats = value
        sharedPreferences?.edit()?.putBoolean(DISPLAY_STATS, value)?.apply()
    }

    fun saveDisplayHiddenPoints(value: Boolean) {
        PoseProcessor.displayHiddenPoints = value
        sharedPreferences?.edit()?.putBoolean(DISPLAY_HIDDEN_POINTS, value)?.apply()
    }

    fun getDisplayHiddenPoints(): Boolean {
        val displayHiddenPoints = sharedPreferences?.getBoolean(DISPLAY_HIDDEN_POINTS, false)
        return displayHiddenPoints ?: false
    }

    fun getDisplayFrameLines(): Boolean {
        return sharedPreferences?.getBoolean(DISPLAY_FRAME_LINES, false) ?: false
    }

    fun saveDisplayFrameLines(value: Boolean) {
        PoseProcessor.displayFrameLines = value
        sharedPreferences?.edit()?.putBoolean(DISPLAY_FRAME_LINES, value)?.apply()
    }

    fun savePoseVerificationThreshold(value: Float) {
        CameraXFragment.poseVerificationThreshold = value
        sharedPreferences?.edit()?.putFloat(POSE_VERIFICATION_THRESHOLD, value)?.apply()
    }

    fun saveMaxHeight(value: Float) {
        Log.i("IBVStorage", value.toString())
        // Unlike the other pose setters, this one only persists the value and sets no static
        // field.
        sharedPreferences?.edit()?.putFloat(POSE_MAX_HEIGHT, value)?.apply()
    }

    fun getMaxHeight(): Float {
        // Returns 0.8 when nothing is stored; the threshold getter below uses 0.75 the same way.
        return sharedPreferences?.getFloat(POSE_MAX_HEIGHT, 0.8f) ?: 0.8f
    }

    fun getPoseVerificationThreshold(): Float {
        return sharedPreferences?.getFloat(POSE_VERIFICATION_THRESHOLD, 0.75f) ?: 0.75f
    }

    // Always reports the settings as not edited.
    fun havePoseDetectionSettingsBeenEdited(): Boolean {
        return false
    }

    fun savePoseDetectionSettings(settings: PoseDetectionSettingsModel) {
        PoseProcessor.setPoseDetectionSettings(settings)
        // The edited flag and the JSON go into one editor, so both are applied together.
        sharedPreferences?.edit()?.putBoolean(POSE_DETECTION_SETTINGS_EDITED, true)
            ?.putString(POSE_DETECTION_SETTINGS, Gson().toJson(settings))
            ?.apply()
    }

    fun getEditedPoseDetectionSettings(): PoseDetectionSettingsModel? {
        val detectorsSettings = sharedPreferences?.getString(POSE_DETECTION_SETTINGS, "")
        // Returns null when the key is missing or empty. The edited flag is not consulted, so JSON
        // saved before poseDetectionSettingsReset is still returned.
        if (detectorsSettings.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(detectorsSettings, PoseDetectionSettingsModel::class.java)
    }

    fun poseDetectionSettingsReset() {
        // Clears only the flag; the stored JSON remains.
        sharedPreferences?.edit()?.putBoolean(POSE_DETECTION_SETTINGS_EDITED, false)?.apply()
    }

    companion object {
        /**
         * These strings are the stored keys, so renaming one makes values saved under the old name
         * unreadable.
         */
        private const val IBV_PREFS_NAME = "ibv_preferences"
        private const val GENDER = "gender"
        private const val AGE = "age"
        private const val HEIGHT = "height"
        private const val WEIGHT = "weight"
        private const val LAST_WEIGHT_UPDATE = "last_weight_update"
        private const val DISPLAY_STATS = "display_stats"
        private const val DISPLAY_HIDDEN_POINTS = "display_hidden_points"
        private const val DISPLAY_FRAME_LINES = "display_frame_lines"
        private const val POSE_VERIFICATION_THRESHOLD = "pose_verification_threshold"
        private const val POSE_MAX_HEIGHT = "pose_max_height"
        private const val POSE_DETECTION_SETTINGS_EDITED = "pose_detection_settings_edited"
        private const val POSE_DETECTION_SETTINGS = "pose_detection_settings"
    }
}
