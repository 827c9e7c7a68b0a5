/*
 * Reads, replaces and clears the locally stored Amplify profile through Room. insert replaces any
 * row with the same userId. getProfile and observeProfile both return at most one row, and
 * deleteAll empties the table.
 */
package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.persistance.db.room.entity.AmplifyProfileEntity

import io.reactivex.Observable

/**
 * Interface AmplifyProfileDao that allows local db access to query the latest AmplifyProfile
 *
 */
@Dao
interface AmplifyProfileDao {

    /**
     * Query the AmplifyProfile table for an AmplifyProfile
     *
     * @return the stored amplify profile or null, this table only holds one at a time
     */
    @Query("SELECT * FROM AmplifyProfiles LIMIT 1")
    fun getProfile(): AmplifyProfileEntity?

    /**
     * Insert a new AmplifyProfile
     *
     * @param entity AmplifyProfile to persist in Room
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AmplifyProfileEntity)

    /**
     * Removes the existing AmplifyProfile
     *
     */
    @Query("DELETE FROM AmplifyProfiles")
    fun deleteAll()

    /**
     * Emits a list of zero or one entity instead of a nullable value, so an empty table still
     * produces an emission; Room emits again whenever the table changes.
     */
    @Query("SELECT * from AmplifyProfiles LIMIT 1")
    fun observeProfile(): Observable<List<AmplifyProfileEntity>>
}
