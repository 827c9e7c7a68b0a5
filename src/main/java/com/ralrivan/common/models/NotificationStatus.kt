/*
 * Lists notification states, converted to and from ints by declaration order, so reordering
 * changes stored values.
 */
package com.ralrivan.common.models

enum class NotificationStatus {
    QUEUED ,
    PROCESSING ,
    SUCCESSFUL ,
    FAILED ,
    NOT_UPLOADED;

    companion object {

        fun fromInt(num: Int): NotificationStatus = values()[num]
        fun toInt(status: NotificationStatus): Int = status.ordinal

    }

}
