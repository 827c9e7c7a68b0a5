/*
 * Notification as received; map turns it into a Notification and converts the integer status
 * through NotificationStatus.fromInt.
 */
package com.ralrivan.common.networking.model

import com.ralrivan.common.models.Notification
import com.ralrivan.common.models.NotificationStatus

data class NotificationModel(
    val claim_code: String,
    val message: String,
    val status: Int
) {

    fun map() : Notification {
        return Notification(scanId = claim_code, message = message, status = NotificationStatus.fromInt(status) )
    }

}
