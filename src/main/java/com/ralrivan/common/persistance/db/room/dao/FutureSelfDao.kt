/*
 * Stores future-self records by scan id in Future_Selves. It offers a nullable one-shot read, a
 * Flowable stream, an upsert that replaces on key conflict, and deletes by scan id or all at once.
 * valuesExist builds on the nullable read to answer presence checks.
 */
package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity

import io.reactivex.Flowable

/**
 * Interface FutureSelfDao that allows local db access to query the FutureSelfEntity
 */
@Dao
interface FutureSelfDao {

    /**
     * Query the future self table for the requested entity
     *
     * @param scanId attached to the future self
     * @return future self entity
     */
    @Query("SELECT * FROM Future_Selves WHERE future_self_scan_id =:scanId")
    fun getFutureSelfValueByScanId(scanId: String): FutureSelfEntity?

    /**
     * Query the future self table for the requested entity
     *
     * @param scanId attached to the future self
     * @return observable future self entity
     */
    @Query("SELECT * FROM Future_Selves WHERE future_self_scan_id =:scanId")
    fun getFutureSelfByScanId(scanId: String): Flowable<FutureSelfEntity>

    /**
     * Inserts a new future self value into the futureSelf table
     *
     * @param entity future self to insert or replace into the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: FutureSelfEntity)

    /**
     * Deletes the requested future self by the scanId
     *
     * @param scanId to delete from database
     */
    @Query("DELETE FROM Future_Selves WHERE future_self_scan_id =:scanId")
    fun deleteFutureSelfByScanId(scanId: String)

    /**
     * Remove all future self entities from the database
     *
     */
    @Query("DELETE FROM Future_Selves")
    fun deleteAll()


    /**
     * Checks whether a future self is stored for the given scan
     *
     * @param scanId scanId to look up the future self for
     * @return `true` if a future self exists for the scan
     */
    @Transaction
    fun valuesExist(scanId: String): Boolean {
        // Runs the blocking lookup inside the @Transaction wrapper, so like other synchronous Room
        // queries it must be called off the main thread.
        val futureSelfs = getFutureSelfValueByScanId(scanId)
        // Only presence matters: any stored row yields true whatever its contents, and a scanId
        // with no matching row yields false.
        return (futureSelfs != null)
    }
}
