/*
 * Builds JSON request text from a capture result. generateInput1Content gathers the user and
 * sensor fields into one object, which both public builders share. generateInputInformation
 * returns that object as plain JSON. generateTwoPhotosData wraps it, Base64-encoded, with the
 * front and side JPEG bytes under files.input1 to input3. convertBase64ToText reverses the Base64
 * step for text.
 */
package com.welrivel.frontsideacquisition.utils

import android.util.Base64
import android.util.Log
import com.welrivel.frontsideacquisition.models.CaptureResultsModel
import org.json.JSONObject

class JsonUtils {
  companion object {
    private const val TAG = "JsonUtils"

    fun generateInputInformation(captureResults: CaptureResultsModel): String {
      return generateInput1Content(captureResults).toString()
    }

    /**
     * The result has the shape
     * {"files":{"input1":{"extension":"json","content_file":"<b64>"},"input2":{"extension":"jpg",...},"input3":{...}}},
     * with the front photo as input2 and the side photo as input3.
     */
    fun generateTwoPhotosData(captureResults: CaptureResultsModel): String {
      val input1Content = generateInput1Content(captureResults)
      Log.i(TAG, "input1Content:\n$input1Content")

      val input1: JSONObject = JSONObject().apply {
        put("extension", "json")
        // The metadata is sent as Base64 of its JSON text rather than as a nested object, so this
        // part has the same extension/content_file form as the photo parts.
        put("content_file", convertToBase64(jsonData = input1Content.toString()))
      }

      // The !! operator throws NullPointerException if either photo is still null, so both
      // captures must be finished before this is called.
      val input2: JSONObject = generatePhotoInputObject(captureResults.frontPhoto!!)
      val input3: JSONObject = generatePhotoInputObject(captureResults.sidePhoto!!)

      val files = JSONObject().apply {
        put("input1", input1)
        put("input2", input2)
        put("input3", input3)
      }

      val resultObject: JSONObject = JSONObject().apply {
        put("files", files)
      }

      try {
        Log.i(TAG, "Result object:\n$resultObject")
      } catch (e: Exception) {
        e.printStackTrace()
      }

      return resultObject.toString()
    }

    private fun generatePhotoInputObject(bytes: ByteArray): JSONObject {
      return JSONObject().apply {
        put("extension", "jpg")
        put("content_file", convertToBase64(bytes))
      }
    }

    private fun generateInput1Content(captureResults: CaptureResultsModel): JSONObject {
      return JSONObject().apply {
        put("gender", captureResults.gender)
        put("age", captureResults.age)
        put("height", captureResults.height)
        put("weight", captureResults.weight)
        put("picture_width", captureResults.pictureWidth)
        put("picture_height", captureResults.pictureHeight)
        put("horizontal_angle", captureResults.horizontalAngle)
        put("vertical_angle", captureResults.verticalAngle)
        put("gx0", captureResults.gx0)
        put("gy0", captureResults.gy0)
        put("gz0", captureResults.gz0)
        put("gx1", captureResults.gx1)
        put("gy1", captureResults.gy1)
        put("gz1", captureResults.gz1)
      }
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8 by default, and convertBase64ToText decodes with the
     * same default.
     */
    private fun convertToBase64(jsonData: String) = convertToBase64(jsonData.toByteArray())

    private fun convertToBase64(bytes: ByteArray): String {
      // NO_WRAP leaves out line breaks, so each content_file value is one unbroken string.
      return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun convertBase64ToText(data: String): String {
      return String(Base64.decode(data, Base64.NO_WRAP))
    }
  }
}
