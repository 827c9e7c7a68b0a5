/*
 * Models one body-scan record read from backend JSON. map builds a Gson with
 * AmplifyScanDataModelDeserializer, which parses the fields reflectively and then replaces status
 * with an enum value chosen from the raw status text. Status drives the user-facing message, and
 * the stored date string feeds both date formatters through DateUtils. asJsonString writes the
 * model back with a plain Gson, so status comes out as the enum name.
 */
package com.ralrivan.common.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ralrivan.common.utils.DateUtils
import java.lang.reflect.Type
import java.util.TimeZone

class AmplifyScanDataModel(
    @field:SerializedName("app") val app: String?,
    @field:SerializedName("date") val date: String,
    @field:SerializedName("pipeline") val pipeline: String?,
    @field:SerializedName("id") val id: String,
    status: AmplifyScanStatusModel,
    @field:SerializedName("data") val data: DataModel?,
    val sessionPath: String?,
    var gppId: String?,
    var gppClaimed: Boolean = false
) {
    /**
     * Only code inside this class, including the nested deserializer, can reassign status.
     */
    @SerializedName("status")
    var status = status
        private set

    /**
     * The when covers every enum value, so adding a status will not compile until a message is
     * added here.
     */
    fun getCorrectMessage() : String {
        return when(status) {
            AmplifyScanStatusModel.PROCESSING -> "Processing, expect 4-5 minutes."
            AmplifyScanStatusModel.SUCCESSFUL -> "Measurements Available"
            AmplifyScanStatusModel.WAITING_FOR_DATA -> "Waiting for data"
            AmplifyScanStatusModel.UPLOADED -> "Uploaded"
            AmplifyScanStatusModel.NOT_UPLOADED -> "Tap to upload"
            AmplifyScanStatusModel.FAILED -> "Failed"
        }
    }

    /**
     * The toolbar form parses date to epoch milliseconds through dateAsLong and prints it without
     * time in the device's zone; otherwise the raw string is converted by DateUtils.
     */
    fun getFormattedDate(forToolbar: Boolean = false): String {
        return if (forToolbar) {
            DateUtils.getFormattedDateWithoutTime(this.dateAsLong, TimeZone.getDefault())
        } else {
            return DateUtils.getDateFromPlatformFormat(this.date)
        }
    }

    class AmplifyScanDataModelDeserializer : JsonDeserializer<AmplifyScanDataModel> {
        private val PROCESSING = "processing"
        private val WAITING = "waiting"
        private val FAILED = "failed"
        private val COMPLETE = "complete"

        // Maps the backend's free-form status text onto AmplifyScanStatusModel; a missing status counts as failed.
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AmplifyScanDataModel {
            // A plain Gson with no adapter registered keeps this call from recursing back into the
            // deserializer; the status it reads is overwritten below.
            val model = Gson().fromJson(json, AmplifyScanDataModel::class.java)
            val jsonObject = json?.asJsonObject

            val element = jsonObject?.get("status")
            val status = if(json == null || jsonObject == null || element == null || element.isJsonNull) null else element.asString
            model.status = if (status != null) {
                // Checks are case-insensitive and the first match wins, so "Processing complete"
                // maps to PROCESSING rather than SUCCESSFUL, and unrecognised text such as
                // "queued" falls back to WAITING_FOR_DATA.
                when {
                    status.lowercase().contains(PROCESSING) -> AmplifyScanStatusModel.PROCESSING
                    status.lowercase().contains(WAITING) -> AmplifyScanStatusModel.WAITING_FOR_DATA
                    status.lowercase().contains(FAILED) -> AmplifyScanStatusModel.FAILED
                    status.lowercase().contains(COMPLETE) -> AmplifyScanStatusModel.SUCCESSFUL
                    else -> AmplifyScanStatusModel.WAITING_FOR_DATA
                }
            } else {
                AmplifyScanStatusModel.FAILED
            }

            return model
        }
    }

    /**
     * This log dump leaves out sessionPath.
     */
    override fun toString(): String {
        return "{\n" +
                "\tapp: $app,\n" +
                "\tdate: $date,\n" +
                "\tpipeline: $pipeline,\n" +
                "\tid: $id,\n" +
                "\tstatus: $status,\n" +
                "\tdata: $data\n" +
                "gppId: ${gppId},\n" +
                "gppClaimed: ${gppClaimed}\n" +
                "}"
    }

    /**
     * The date string is parsed again on every read; nothing is cached.
     */
    val dateAsLong: Long
        get() {
            return DateUtils.fromStringDateToLong(date)
        }

    fun asJsonString(): String {
        return Gson().toJson(this)
    }

    /**
     * This overload does not override Any.equals, so == and collections never call it; it returns
     * false whenever this model's data is null.
     */
    fun equals(other: AmplifyScanDataModel?): Boolean {
        return other != null
                && data != null
                && other.app == app
                && other.date == date
                && other.pipeline == pipeline
                && other.id == id
                && other.status == status
                && other.data?.equals(data) == true
                && other.sessionPath == sessionPath
                && other.gppId == gppId
                && other.gppClaimed == gppClaimed
    }

    companion object {
        fun map(jsonString: String): AmplifyScanDataModel {
            val gson = GsonBuilder()
                .registerTypeAdapter(AmplifyScanDataModel::class.java, AmplifyScanDataModelDeserializer())
                .create()
            return gson.fromJson(jsonString, AmplifyScanDataModel::class.java)
        }
    }
}
