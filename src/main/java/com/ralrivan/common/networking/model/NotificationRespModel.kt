/*
 * Notification reply with a result flag, a message and the notifications array.
 */
package com.ralrivan.common.networking.model

data class NotificationRespModel(
    var result: Boolean,
    var message: String,
    var notifications: Array<NotificationModel>
)
