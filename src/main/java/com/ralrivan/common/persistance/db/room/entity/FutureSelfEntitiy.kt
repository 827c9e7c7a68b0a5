/*
 * Holds future-self landmark and aspirational arrays for a scan, along with the gender text and
 * version they belong to, and converts them to and from FutureSelfDataModel.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import com.ralrivan.common.models.Gender
import com.ralrivan.common.networking.model.FutureSelfDataModel

const val FUTURE_SELF_TABLE_NAME = "FutureSelfValues"

@Entity(tableName = FUTURE_SELF_TABLE_NAME, primaryKeys = ["scanId"])
data class FutureSelfEntity (
    val scanId: String,
    val gender: String,
    val version: Int,
    val aspirationalValues: FloatArray,
    val landmarks: FloatArray
    ) {
    /**
     * Gender is compared by its text, the same form map stores, so a row built by map with the
     * same gender and version matches.
     */
    fun correctVersionAndGender(gender: Gender, version: Int): Boolean {
        return this.gender == gender.text && this.version == version
    }

    companion object {
        fun map(scanId: String, data: FutureSelfDataModel, version: Int, gender: Gender): FutureSelfEntity {
            return FutureSelfEntity(scanId = scanId,
                gender = gender.text,
                version = version,
                aspirationalValues = data.aspirational,
                landmarks = data.landmarks)
        }

        fun map(entity: FutureSelfEntity): FutureSelfDataModel {
            return FutureSelfDataModel(entity.landmarks, entity.version, Gender.map(entity.gender),entity.aspirationalValues)
        }
    }
}
