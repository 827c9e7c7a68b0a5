/*
 * Maps BodyType to and from an entity holding only its two timestamps; the Optional overload
 * unwraps to null and reuses the nullable overload, so null passes through every mapping.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import com.google.common.base.Optional
import com.ralrivan.common.models.BodyType
import timber.log.Timber

@Entity(tableName = "BodyTypes", primaryKeys = ["dateCreate"])
data class BodyTypeEntity (
    val dateCreate: Long,
    val dateEdit: Long
) {
    companion object {
        fun map(model: BodyType?): BodyTypeEntity? {
            Timber.i("Creating BodyTypeEntity ${model?.dateCreate}")
            return model?.let {
                BodyTypeEntity(it.dateCreate,it.dateEdit)
            }
        }
        fun map(entityOpt: Optional<BodyTypeEntity>) : BodyType? {
            return map(entityOpt.orNull())
        }

        fun map(entity: BodyTypeEntity?): BodyType? {
            return entity?.let {
                // Only the timestamps are stored, so the list is always empty.
                BodyType(it.dateCreate, it.dateEdit, emptyList())
            }
        }
    }
}
