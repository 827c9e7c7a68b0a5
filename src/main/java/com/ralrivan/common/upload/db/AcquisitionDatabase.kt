/*
 * Room database at schema version 1, without exported schema, holding only the
 * AmplifyProcessingSession table and exposing its DAO.
 */
package com.ralrivan.common.upload.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        AmplifyProcessingSession::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AcquisitionDatabase : RoomDatabase() {
    abstract fun amplifyProcessingSessionDao(): AmplifyProcessingSessionDao
}
