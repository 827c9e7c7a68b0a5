/*
 * Room entity with one row per absolutePath, because the path is the primary key, pairing a file
 * path with a claim identifier and a Long date.
 */
package com.ralrivan.common.upload.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AmplifyProcessingSession(
    @PrimaryKey
    var absolutePath: String,
    var claimIdentifier: String,
    var date: Long
) {
    companion object {
        /**
         * Plain positional factory with no validation of any argument.
         */
        fun map(path: String, claimIdentifier: String, date: Long): AmplifyProcessingSession {
            return AmplifyProcessingSession(
                absolutePath = path,
                claimIdentifier = claimIdentifier,
                date = date
            )
        }
    }
}
