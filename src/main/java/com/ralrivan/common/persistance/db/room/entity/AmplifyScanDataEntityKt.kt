/*
 * Holds the table name used by AmplifyScanDataEntity and every AmplifyScanDataDao query, so
 * renaming it here renames both.
 */
@file:JvmName("AmplifyScanDataEntityKt")

package com.ralrivan.common.persistance.db.room.entity

const val AMPLIFY_SCAN_DATA_TABLE : String = "AmplifyScanData"
