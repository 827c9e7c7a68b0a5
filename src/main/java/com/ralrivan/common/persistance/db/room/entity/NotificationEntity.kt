/*
 * Converts Notification models to entity rows and back, storing the status as an integer through
 * NotificationStatus and the model's scanId as claimCode.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ralrivan.common.models.Notification
import com.ralrivan.common.models.NotificationStatus

const val NOTIFICATION_TABLE_NAME = "Notifications"

@Entity(tableName = NOTIFICATION_TABLE_NAME, primaryKeys = ["claimCode"])
data class NotificationEntity (
    val claimCode: String,
    @ColumnInfo(name = "scanFeedbackType") val message: String,
    val status: Int,
    @ColumnInfo(name = "hasBeenViewed") val visible: Boolean,
    @ColumnInfo(name = "markAsDelete") val deleted: Boolean,
    val gppId: String?,
    val gppClaimed: Boolean
        ) {
        companion object {
            fun map(entity: NotificationEntity): Notification {
                return entity.let {
                    // The deleted flag is not passed to the model, so it exists only on the stored
                    // side.
                    Notification(it.claimCode, it.message, NotificationStatus.fromInt(it.status), visible = it.visible, gppId = it.gppId, gppClaimed = it.gppClaimed)
                }
            }

            fun map(model: Notification): NotificationEntity {
                return model.let {
                    // deleted is always written as false for a mapped model.
                    NotificationEntity(it.scanId, it.message, NotificationStatus.toInt(it.status), it.visible, false, it.gppId, it.gppClaimed)
                }
            }
        }
}
