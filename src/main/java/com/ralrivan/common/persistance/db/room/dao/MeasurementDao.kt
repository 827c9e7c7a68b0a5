package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralrivan.common.persistance.db.room.entity.MeasurementEntity

/**
 * Interface MeasurementDao that allows local db access to query the measurements table
 */
@Dao
interface MeasurementDao {
    /**
     * Get a List of all measures by created date
     *
     * @param dateCreate of the test session
     * @return List<MeasurementEntity>
     */
    @Query("SELECT * FROM Measurements WHERE dateCreate = :dateCreate")
    fun getMeasurementsByCreatedDate(dateCreate: Long): List<MeasurementEntity>

    /**
     * Inserts the test session measurement into the database
     *
     * @param entities list of MeasurementEntity to add to the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<MeasurementEntity>)


    /**
     * Updates a measurement in the database
     *
     * @param measurement MeasurementEntity to update in the database
     */
    @Update
    fun update(measurement: MeasurementEntity)

    /**
     * Remove all measurements for the given test session by created date
     *
     * @param dateCreate of the test session to delete
     */
    @Query("DELETE FROM Measurements WHERE dateCreate = :dateCreate")
    fun deleteByCreateDate(dateCreate: Long)


    /**
     * Remove all measurements for all test sessions
     *
     */
    @Query("DELETE FROM Measurements")
    fun deleteAll()
}
