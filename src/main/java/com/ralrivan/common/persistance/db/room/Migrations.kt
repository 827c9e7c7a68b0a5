/*
 * Provides the ordered Room schema migrations that upgrade older on-device databases. Each step
 * adds a column or creates a table with raw SQL, so existing user data survives the upgrade.
 */
package com.ralrivan.common.persistance.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * The getter builds a new list, with new Migration objects, on every access.
     */
    val all: List<Migration>
        get() {
            val all = ArrayList<Migration>()

            all.add(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Profiles ADD COLUMN `dateOfBirth` INTEGER")
                }
            })

            all.add(object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // An added NOT NULL column needs a DEFAULT so SQLite can fill existing
                    // Profiles rows; here they get 0.
                    database.execSQL("ALTER TABLE Profiles ADD COLUMN `termsAccepted` INTEGER NOT NULL DEFAULT 0")
                }
            })

            all.add(object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // claimCode is the primary key, so each claim code has at most one
                    // Notifications row.
                    database.execSQL("""
                            CREATE TABLE Notifications(
                                claimCode TEXT NOT NULL,
                                message TEXT NOT NULL,
                                status INTEGER NOT NULL,
                                visible INTEGER NOT NULL,
                                deleted INTEGER NOT NULL,
                                PRIMARY KEY (claimCode)
                            )

                        """)
                }
            })

            all.add(object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // dateCreate is the primary key, giving one FutureSelfValues row per creation
                    // timestamp.
                    database.execSQL("""
                            CREATE TABLE FutureSelfValues(
                                dateCreate INTEGER NOT NULL,
                                aspirationalValues TEXT NOT NULL,
                                landmarks TEXT NOT NULL,
                                PRIMARY KEY (dateCreate)
                            )

                        """)
                }
            })

            all.add(object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Existing rows get version 1, and gender -1 in the next statement, because
                    // both new columns are NOT NULL.
                    database.execSQL("ALTER TABLE FutureSelfValues ADD COLUMN `version` INTEGER NOT NULL DEFAULT 1")
                    database.execSQL("ALTER TABLE FutureSelfValues ADD COLUMN `gender` INTEGER NOT NULL DEFAULT -1")
                }
            })

            all.add(object : Migration(6, 7) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Goals saved before this step get createdAsMetric -1, which sets them apart
                    // from rows written later as 0 or 1.
                    database.execSQL("ALTER TABLE Goals ADD COLUMN `createdAsMetric` INTEGER NOT NULL DEFAULT -1")
                }
            })

            all.add(object : Migration(7, 8) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // gppId may be null, while gppClaimed defaults to 0 for rows that already
                    // exist.
                    database.execSQL("ALTER TABLE Notifications ADD COLUMN `gppId` TEXT DEFAULT null")
                    database.execSQL("ALTER TABLE Notifications ADD COLUMN `gppClaimed` INTEGER NOT NULL DEFAULT 0")
                }
            })

            all.add(object : Migration(9, 10) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Measurements ADD COLUMN `displayName` TEXT DEFAULT null")
                }
            })

            return all
        }
}
