package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.persistance.db.room.entity.ProfileEntity

import io.reactivex.Observable

/**
 * Interface ProfileDao that allows local db access to query the profile of the current user
 *
 */
@Dao
interface ProfileDao {

    /**
     * Query the profile table for a profile
     *
     * @return the stored profile or null, this table only holds one at a time
     */
    @Query("SELECT * FROM Profiles LIMIT 1")
    fun getProfile(): ProfileEntity?

    /**
     * Insert a new Profile
     *
     * @param entity to persist in Room
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProfileEntity)

    /**
     * Removes the existing Profile
     *
     */
    @Query("DELETE FROM Profiles")
    fun deleteAll()

    /**
     * Observes the existing Profile
     *
     */
    @Query("SELECT * from Profiles LIMIT 1")
    fun observeProfile(): Observable<List<ProfileEntity>>
}
