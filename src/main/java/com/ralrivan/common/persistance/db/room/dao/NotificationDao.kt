/*
 * Manages notifications with a soft-delete flag and a viewed flag, alongside hard deletes. After
 * markAsDeleted, a row drops out of observeAll and getAllVisible, but getAll and getAllDelete
 * still return it. markAllAsVisible clears the unviewed state, which empties getAllVisible and
 * brings the count streams to zero. The Measures-available filters rely on the quoted constant
 * from NotificationDaoKt.
 */
package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.persistance.db.room.entity.NotificationEntity

import io.reactivex.Flowable

@Dao
interface NotificationDao {

    @Query("SELECT * FROM Notifications")
    fun getAll(): List<NotificationEntity>

    /**
     * The Flowable emits again on every table change, so after markAsDeleted the row is absent
     * from the next emission.
     */
    @Query("SELECT * FROM Notifications WHERE markAsDelete = false")
    fun observeAll(): Flowable<List<NotificationEntity>>

    @Query("SELECT * FROM Notifications WHERE hasBeenViewed = false AND markAsDelete = false")
    fun getAllVisible(): List<NotificationEntity>

    @Query("SELECT * FROM Notifications WHERE markAsDelete = true")
    fun getAllDelete(): List<NotificationEntity>

    /**
     * Splices the constant, quotes included, into the SQL, so this matches the scanFeedbackType
     * text exactly.
     */
    @Query("SELECT * FROM Notifications WHERE scanFeedbackType = ${MEASURES_AVAILABLE}")
    fun getGpp(): List<NotificationEntity>

    /**
     * Counts only Measures-available rows not yet viewed; after markAllAsVisible it emits 0.
     */
    @Query("SELECT COUNT(*) FROM Notifications WHERE scanFeedbackType = ${MEASURES_AVAILABLE} and hasBeenViewed = false")
    fun observeNewNotificationCount(): Flowable<Int>

    @Query("SELECT * FROM Notifications WHERE scanFeedbackType = ${MEASURES_AVAILABLE} and claimCode = :claimCode")
    fun getNotificationByClaimCode(claimCode: String): NotificationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<NotificationEntity>)

    @Query("DELETE FROM Notifications")
    fun deleteAll()

    /**
     * Removes rows outright, unlike markAsDeleted, which only flags them.
     */
    @Query("DELETE FROM Notifications WHERE claimCode in (:claimCodes)")
    fun deleteNotificationsByClaimCode(claimCodes: List<String>)

    /**
     * Affects every unviewed row, whatever its type or delete flag.
     */
    @Query("UPDATE Notifications SET hasBeenViewed = true WHERE hasBeenViewed = false")
    fun markAllAsVisible()

    /**
     * Flags every row with this claimCode; those rows stay in the table until deleteAll or
     * deleteNotificationsByClaimCode removes them.
     */
    @Query("UPDATE Notifications SET markAsDelete = true WHERE claimCode = :claimCode")
    fun markAsDeleted(claimCode: String)

    @Query("SELECT COUNT(*) FROM Notifications WHERE scanFeedbackType = ${MEASURES_AVAILABLE} and hasBeenViewed = false")
    fun observeNewMeasurementsCount(): Flowable<Int>

    @Query("SELECT * FROM Notifications WHERE scanFeedbackType = ${MEASURES_AVAILABLE} and claimCode = :claimCode")
    fun observeGppByClaimCode(claimCode: String): Flowable<NotificationEntity>
}
