/*
 * Maps Measurement to and from a row keyed by a creation timestamp that the caller supplies, since
 * the model carries none; null inputs map to null.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement

@Entity(tableName = "Measurements", primaryKeys = ["dateCreate", "type"])
data class MeasurementEntity (
    val dateCreate: Long,
    val type: MeasureType,
    var imperialValue: Float,
    var metricValue: Float,
    var displayName: String?
        ) {
        companion object {
            fun map(entity: MeasurementEntity?): Measurement? {
                return entity?.let {
                    // A null display name reads back as an empty string.
                    Measurement(it.type, it.imperialValue, it.metricValue, it.displayName?:"")
                }
            }
            fun map(dateCreated: Long, model: Measurement?): MeasurementEntity? {
                return model?.let {
                    MeasurementEntity(dateCreated, it.type, it.imperialValue, it.metricValue, it.displayName)
                }
            }
        }
}
