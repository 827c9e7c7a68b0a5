/*
 * Keeps goals and looks them up by their name column, which callers pass as a type string. Reads
 * come as a snapshot list, a Flowable that emits again on change, or a single goal by type. insert
 * replaces on key conflict, and deletes work per type or all at once.
 */
package com.ralrivan.common.persistance.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralrivan.common.persistance.db.room.entity.GoalEntity

import io.reactivex.Flowable

/**
 * Interface GoalDao that allows local db access to query the Goals table
 */
@Dao
interface GoalDao {

    /**
     * Room emits the full list again whenever Goals changes, including an empty list after
     * deleteAll.
     */
    @Query("SELECT * FROM Goals")
    fun observeAll(): Flowable<List<GoalEntity>>

    /**
     * Blocking snapshot of the same rows observeAll streams.
     */
    @Query("SELECT * FROM Goals")
    fun getAll(): List<GoalEntity>

    /**
     * Query the Goals table using type and return whats found in our Goal table
     *
     * @param type name
     * @return GoalEntity Optional field
     */
    @Query("SELECT * FROM Goals WHERE name = :type")
    fun getByType(type: String): GoalEntity?

    /**
     * Inserts the goal into the database
     *
     * @param entity GoalEntity to add to the database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: GoalEntity)

    /**
     * Deletes all goals
     */
    @Query("DELETE FROM Goals")
    fun deleteAll()

    /**
     * Deletes the goals of the given type
     *
     * @param type name to match
     */
    @Query("DELETE FROM Goals WHERE name = :type")
    fun deleteByType(type: String)
}
