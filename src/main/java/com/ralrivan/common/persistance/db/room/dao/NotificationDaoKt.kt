/*
 * Quoted so that NotificationDao's queries read it as an SQL string literal.
 */
@file:JvmName("NotificationDaoKt")

package com.ralrivan.common.persistance.db.room.dao

const val MEASURES_AVAILABLE = "'Measures available'"
