/*
 * Holds the table name for AmplifyProfileEntity. AmplifyProfileDao writes it literally, so the two
 * must stay equal.
 */
@file:JvmName("AmplifyProfileEntityKt")

package com.ralrivan.common.persistance.db.room.entity

const val AMPLIFY_PROFILES_TABLE_NAME: String = "AmplifyProfiles"
