/*
 * Gives Room access to stored Amplify scan records keyed by id, as one-shot reads, deletes and
 * RxJava streams. Rows come from AmplifyScanDataEntity.map, which writes status as an enum name,
 * and observeLatestSuccessful filters on that name.
 */
package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.persistance.db.room.entity.AMPLIFY_SCAN_DATA_TABLE
import com.ralrivan.common.persistance.db.room.entity.AmplifyScanDataEntity

import io.reactivex.Flowable

@Dao
interface AmplifyScanDataDao {

    /**
     * REPLACE means a scan whose id is already stored overwrites that row instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<AmplifyScanDataEntity>)

    /**
     * Looks up a single scan by its id; returns null when no row matches.
     */
    @Query("SELECT * from $AMPLIFY_SCAN_DATA_TABLE WHERE id = :scanId LIMIT 1")
    fun getNotificationById(scanId: String): AmplifyScanDataEntity?

    @Query("DELETE FROM $AMPLIFY_SCAN_DATA_TABLE")
    fun deleteAll()

    @Query("DELETE FROM $AMPLIFY_SCAN_DATA_TABLE WHERE id in (:ids)")
    fun deleteNotificationsByIds(ids: List<String>)

    @Query("SELECT * FROM $AMPLIFY_SCAN_DATA_TABLE")
    fun getAll(): List<AmplifyScanDataEntity>

    @Query("SELECT * FROM $AMPLIFY_SCAN_DATA_TABLE")
    fun observeAll(): Flowable<List<AmplifyScanDataEntity>>

    /**
     * The default argument binds SUCCESSFUL's enum name, the same form map stores. date is a
     * String column, so DESC orders by text, and the first element is the newest only when date
     * strings sort chronologically.
     */
    @Query("SELECT * FROM $AMPLIFY_SCAN_DATA_TABLE WHERE status= :success ORDER BY date DESC")
    fun observeLatestSuccessful(success: String = AmplifyScanStatusModel.SUCCESSFUL.name): Flowable<List<AmplifyScanDataEntity>>
}
