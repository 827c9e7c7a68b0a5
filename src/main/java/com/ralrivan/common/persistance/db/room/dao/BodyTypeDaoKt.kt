/*
 * Holds the shared SQL for BodyTypeDao's oldest, newest and newest-two lookups.
 */
@file:JvmName("BodyTypeDaoKt")

package com.ralrivan.common.persistance.db.room.dao

/**
 * Rows dated 100, 200 and 300 give 100 here, 300 below, then 300 and 200.
 */
internal const val FIRST_QUERY = "SELECT * FROM BodyTypes ORDER BY dateCreate LIMIT 1"
internal const val LATEST_QUERY = "SELECT * FROM BodyTypes ORDER BY dateCreate DESC LIMIT 1"
internal const val LATEST_TWO_QUERY = "SELECT * FROM BodyTypes ORDER BY dateCreate DESC LIMIT 2"
