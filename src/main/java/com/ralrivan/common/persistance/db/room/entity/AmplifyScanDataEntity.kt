/*
 * Defines the Room row for an Amplify scan, keyed by id, which flattens the model into strings:
 * data becomes Gson JSON, status its enum name and gppClaimed a boolean string. The companion maps
 * are inverses, with the entity-to-model map parsing those strings back. AmplifyScanDataDao's
 * status filter depends on the name form written here.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.DataModel

import timber.log.Timber

/**
 * AmplifyScanDataEntity stores the scan data of the amplify user
 *
 * @property data scan data, this field holds a json string of the data
 * @property id id of the scan
 * @property date date of the scan
 * @property pipeline pipeline of the scan
 * @property sessionPath path of the scan session
 * @property status name of the scan status
 * @property app application
 * @property gppId id of the gpp
 * @property gppClaimed if the gpp has been claimed
 */
@Entity(tableName = AMPLIFY_SCAN_DATA_TABLE)
data class AmplifyScanDataEntity(
    val app: String?,
    val date: String,
    val pipeline: String?,
    @PrimaryKey
    val id: String,
    val data: String?,
    val status: String,
    val sessionPath: String?,
    val gppId: String?,
    val gppClaimed: String?
) {
    companion object {
        /**
         * Maps the data coming from AmplifyScanDataEntity into an AmplifyScanDataModel
         *
         * @param entity AmplifyScanDataEntity data to map into the model
         * @return newly created AmplifyScanDataModel
         */
        fun map(entity: AmplifyScanDataEntity): AmplifyScanDataModel {

            // A null data column makes Gson return null, so the model's data is null.
            val model = Gson().fromJson(entity.data, DataModel::class.java)

            // status must be an exact AmplifyScanStatusModel name, or valueOf throws
            // IllegalArgumentException. gppClaimed becomes true only for the text true in any
            // letter case, so null or any other text gives false.
            return AmplifyScanDataModel(
                app = entity.app,
                date = entity.date,
                pipeline = entity.pipeline,
                id = entity.id,
                data = model,
                status = AmplifyScanStatusModel.valueOf(entity.status),
                sessionPath = entity.sessionPath,
                gppId = entity.gppId,
                gppClaimed = entity.gppClaimed.toBoolean()
            )
        }


        /**
         * Maps the data coming from AmplifyScanDataModel into an AmplifyScanDataEntity
         *
         * @param model AmplifyScanDataModel data to map into the entity
         * @return newly created AmplifyScanDataEntity
         */
        fun map(model: AmplifyScanDataModel): AmplifyScanDataEntity {

            // Serialises the nested data model; a null data becomes the text null, which fromJson
            // reads back as null.
            val json = Gson().toJson(model.data)

            Timber.i("Creating AmplifyScanDataEntity ${model.date}")

            // gppClaimed is stored as the text true or false, which the reverse map's toBoolean
            // turns back into the same value.
            return AmplifyScanDataEntity(
                model.app,
                model.date,
                model.pipeline,
                model.id,
                json,
                model.status.name,
                model.sessionPath,
                model.gppId,
                model.gppClaimed.toString()
            )
        }
    }
}
