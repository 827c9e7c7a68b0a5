/*
 * Room DAO for the AmplifyProcessingSession table. Rows are read or deleted by claimIdentifier or
 * by absolutePath. Writes rely on absolutePath as the key.
 */
package com.ralrivan.common.upload.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable

@Dao
interface AmplifyProcessingSessionDao {
    @Query("SELECT * FROM AmplifyProcessingSession")
    suspend fun getAllSessions(): List<AmplifyProcessingSession>

    /**
     * Room's Flowable emits again each time the table changes, so subscribers get the full list
     * after every write.
     */
    @Query("SELECT * FROM AmplifyProcessingSession")
    fun observeAll(): Flowable<List<AmplifyProcessingSession>>

    /**
     * Returns null when no row has this claim identifier.
     */
    @Query("SELECT * FROM AmplifyProcessingSession WHERE claimIdentifier = :claimCode")
    suspend fun getSessionByScanId(claimCode: String): AmplifyProcessingSession?

    @Query("DELETE FROM AmplifyProcessingSession")
    suspend fun deleteAllSessions()

    /**
     * Returns how many rows were deleted, 0 when none matched.
     */
    @Query("DELETE FROM AmplifyProcessingSession WHERE claimIdentifier = :scanId")
    suspend fun deleteByScanId(scanId: String): Int

    @Query("DELETE FROM AmplifyProcessingSession WHERE absolutePath = :path")
    suspend fun deleteSessionByPath(path: String)

    /**
     * REPLACE means inserting a row whose absolutePath already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: AmplifyProcessingSession)

    /**
     * Matches by absolutePath and changes nothing when no such row exists.
     */
    @Update
    suspend fun update(user: AmplifyProcessingSession)

    @Delete
    suspend fun delete(user: AmplifyProcessingSession)
}
