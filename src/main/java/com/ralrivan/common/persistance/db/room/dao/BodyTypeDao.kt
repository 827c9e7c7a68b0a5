package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.persistance.db.room.entity.BodyTypeEntity

import io.reactivex.Flowable

/**
 * Interface BodyTypeDao that allows local db access to query the BodyType table
 */
@Dao
interface BodyTypeDao {

    /**
     * Query the body types table with observable and retrieve first
     *
     * @return observable list holding the first body type
     */
    @Query(FIRST_QUERY)
    fun observeFirst(): Flowable<List<BodyTypeEntity>>


    /**
     * Query the body types table with observable and retrieve the latest
     *
     * @return observable list holding the latest body type
     */
    @Query(LATEST_QUERY)
    fun observeLatest(): Flowable<List<BodyTypeEntity>>

    /**
     * Query the body types table with observable and retrieve the latest two
     *
     * @return observable list holding the latest two body types
     */
    @Query(LATEST_TWO_QUERY)
    fun observeLatestTwo(): Flowable<List<BodyTypeEntity>>


    /**
     * Query the body types table for all entities
     *
     * @return list of all body types
     */
    @Query("SELECT * FROM BodyTypes")
    fun observeAll(): Flowable<List<BodyTypeEntity>>


    /**
     * Query the body types table for all entities
     *
     * @return list of all body types
     */
    @Query("SELECT * FROM BodyTypes")
    fun getAll(): List<BodyTypeEntity>

    /**
     * Retrieves the first body type from the database
     *
     */
    @Query(FIRST_QUERY)
    fun getFirst(): BodyTypeEntity?

    /**
     * Retrieves the latest body type from the database
     *
     */
    @Query(LATEST_QUERY)
    fun getLatest(): BodyTypeEntity?

    /**
     * Query the body types table using the create date and return whats found in our body types table
     *
     * @param dateCreated create date of the json to find the body type
     * @return BodyType passed through
     */
    @Query("SELECT * FROM BodyTypes WHERE dateCreate = :dateCreated")
    fun getByCreateDate(dateCreated: Long): BodyTypeEntity?

    /**
     * Inserts the body types from the full report into the database
     *
     * @param entities list of BodyTypeEntity to add to the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<BodyTypeEntity>)

    /**
     * Deletes all body types
     */
    @Query("DELETE FROM BodyTypes")
    fun deleteAll()

    /**
     * Deletes all body types passed through
     *
     * @param dateCreated create date to match
     */
    @Query("DELETE FROM BodyTypes WHERE dateCreate = :dateCreated")
    fun deleteByCreateDate(dateCreated: Long)
}
