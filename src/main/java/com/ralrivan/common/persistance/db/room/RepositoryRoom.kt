/*
 * Names the SQLite file that backs the Room database.
 */
package com.ralrivan.common.persistance.db.room

private const val ROOM_DB_NAME = "data.db"
