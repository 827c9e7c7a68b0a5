/*
 * The local store's rules that the signed-in jobs rest on: the Room repository (body types and
 * their measurements by creation date, deleting by date, observers, profile edits), the
 * preferences store, and the upgrade of an older database file.
 */
package com.ralrivan.common.persistance

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.ralrivan.common.CommonApp
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.models.Profile
import com.ralrivan.common.persistance.db.room.RepositoryRoom
import com.ralrivan.common.persistance.prefs.PreferencesStorage
import com.ralrivan.common.ui.history.ChartRange
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Each test opens its own RepositoryRoom, and tearDown closes it; database work goes through one
 * worker thread, while preferences are used on the test thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StorageTest.App::class)
class StorageTest {

    /**
     * The repository hands body fat readings to Google Fit through CommonApp.instance; the app's
     * own start-up (sign-in, remote config) plays no part here.
     */
    class App : CommonApp() {
        override fun onCreate() {}
        /**
         * Fixed build name, version code and an empty JSON object for readGppConfig, so code that
         * asks the app for them gets known values.
         */
        override fun getBuildVersionName() = "test"
        override fun getBuildVersionCode() = 1
        override fun readGppConfig() = "{}"
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A single thread runs every repository call in the order the test submits them.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private lateinit var repository: RepositoryRoom

    // Room refuses queries on the main thread, which is the test's thread.
    private fun <T> io(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * Two fixtures keyed by creation time: older at 1000 with waist and hips, newer at 2000 with
     * waist only; their edit times are 1100 and 2100.
     */
    private val older = BodyType(1000, 1100, listOf(
            Measurement(MeasureType.WAIST, 32f, 81.3f, "Waist"),
            Measurement(MeasureType.HIPS, 40f, 101.6f, "Hips")))
    private val newer = BodyType(2000, 2100, listOf(Measurement(MeasureType.WAIST, 30f, 76.2f, "Waist")))

    // Rows come back in the table's order, so measurements are compared as a set.
    private fun BodyType.read() = Triple(dateCreate, dateEdit, measurements.toSet())

    @After
    fun tearDown() {
        // The preferences test never creates a repository, so closing is guarded.
        if (::repository.isInitialized) repository.close()
        worker.shutdown()
    }

    @Test
    fun bodyTypesAreReadBackWithTheirMeasurementsByCreationDate() {
        repository = RepositoryRoom.createInstance(context)
        // Inserted newest first, so first and last must come from the creation dates rather than
        // from insertion order.
        io { repository.setBodyTypes(listOf(newer, older)) }

        assertEquals(older.read(), io { repository.getBodyTypeByCreateDate(1000) }.get().read())
        assertEquals(older.read(), io { repository.getFirstBodyType() }.get().read())
        assertEquals(newer.read(), io { repository.getLastBodyType() }.get().read())
        // All body types are compared as a set, since their order is not checked.
        assertEquals(setOf(older.read(), newer.read()), io { repository.getBodyTypes() }.map { it.read() }.toSet())
    }

    @Test
    fun deletingByCreationDateRemovesTheBodyTypeAndItsMeasurements() {
        repository = RepositoryRoom.createInstance(context)
        io { repository.setBodyTypes(listOf(older, newer)) }

        // Deleting by creation date 1000 is expected to remove older and its two measurements
        // while newer stays.
        io { repository.deleteMeasurementByCreateDate(1000) }

        assertFalse(io { repository.getBodyTypeByCreateDate(1000) }.isPresent)
        // The measurement DAO is queried directly to show no measurement rows are left for 1000.
        assertTrue(io { repository.measurementDao().getMeasurementsByCreatedDate(1000) }.isEmpty())
        assertEquals(listOf(newer.read()), io { repository.getBodyTypes() }.map { it.read() })
    }

    @Test
    fun observersSeeEachChange() {
        repository = RepositoryRoom.createInstance(context)
        // Subscribed before any data exists, so the first emission is an empty Optional;
        // awaitCount blocks until that many values have arrived.
        val latest = repository.observeLastBodyType().test()
        latest.awaitCount(1)

        // Each write is expected to cause one new emission: the insert shows older, and the delete
        // empties it again.
        io { repository.setBodyTypes(listOf(older)) }
        latest.awaitCount(2)
        io { repository.deleteMeasurementByCreateDate(1000) }
        latest.awaitCount(3)

        val values = latest.values()
        // Exactly three values, so no emissions beyond one per change.
        assertEquals(3, values.size)
        assertFalse(values[0].isPresent)
        assertEquals(older.read(), values[1].get().read())
        assertFalse(values[2].isPresent)
        latest.dispose()
    }

    @Test
    fun profileEditsChangeOnlyAStoredProfile() {
        repository = RepositoryRoom.createInstance(context)
        // With no profile stored, an edit returns false and does not create one.
        assertFalse(io { repository.setProfileName("Ann") })
        assertFalse(io { repository.getProfile() }.isPresent)

        // Once a profile exists, each setter returns true and changes only its own field; id and
        // the terms flag stay as stored.
        io { repository.setProfile(Profile("id-1", "A", "a@example.com", Gender.MALE, null, true)) }
        assertTrue(io { repository.setProfileName("Ann") })
        assertTrue(io { repository.setProfileEmail("ann@example.com") })
        // false maps to Gender.FEMALE, as the expected profile below shows.
        assertTrue(io { repository.setProfileGender(false) })
        assertTrue(io { repository.setProfileDateOfBirth(631152000000) })

        assertEquals(Profile("id-1", "Ann", "ann@example.com", Gender.FEMALE, 631152000000, true),
                io { repository.getProfile() }.get())
    }

    @Test
    fun preferencesSurviveANewStoreAndClearRestoresDefaults() {
        // preferencesChangeSubject emits the key of each changed preference, so it is subscribed
        // before the writes.
        val storage = PreferencesStorage(context)
        val changedKeys = storage.preferencesChangeSubject.test()
        storage.saveIsMetric(false)
        storage.saveHeight(180.5f)
        storage.saveChartRange(ChartRange.YEAR)
        storage.saveShareCode("CODE")
        storage.setNeedToShowTutorial(false)
        // Two calls add up, so the stored failures hold both ids.
        storage.addNotifiedFailure(listOf("scan-1"))
        storage.addNotifiedFailure(listOf("scan-2"))

        // A second store over the same context must read back everything the first wrote.
        val reopened = PreferencesStorage(context)
        assertFalse(reopened.isMetric())
        assertEquals(180.5f, reopened.height)
        assertEquals(ChartRange.YEAR, reopened.getChartRange())
        assertEquals("CODE", reopened.shareCode)
        assertFalse(reopened.isNeedToShowTutorial())
        assertEquals(setOf("scan-1", "scan-2"), reopened.loadNotifiedFailures())
        // Only the metric and chart range keys are checked among the emitted changes.
        assertTrue(changedKeys.values().containsAll(listOf("is_metric_key", "chart_range")))

        // Clearing through one store is seen through the other, and reads fall back to defaults:
        // an empty share code, no height and the tutorial shown again.
        reopened.clear()
        assertEquals("", storage.shareCode)
        assertNull(storage.height)
        assertTrue(storage.isNeedToShowTutorial())
    }

    @Test
    fun aVersion9DatabaseKeepsItsRowsAndGainsDisplayNames() {
        // The file is written at version 9 before the repository opens it, so Room has to migrate
        // it to the current schema.
        writeDatabase(9, V9_TABLES)
        repository = RepositoryRoom.createInstance(context)

        // Migrated rows keep their values and get an empty display name.
        assertEquals(listOf(Measurement(MeasureType.WAIST, 32f, 81.3f, "")),
                io { repository.getBodyTypeByCreateDate(1000) }.get().measurements)

        // An update by creation date and type also writes the display name.
        io { repository.updateMeasurementByCreateDateAndType(1000, MeasureType.WAIST, 33f, 83.8f, "Waist") }
        assertEquals(listOf(Measurement(MeasureType.WAIST, 33f, 83.8f, "Waist")),
                io { repository.getBodyTypeByCreateDate(1000) }.get().measurements)
    }

    @Test
    fun aDatabaseOlderThanTheMigrationsReachIsRebuiltEmpty() {
        // Only the BodyTypes and Measurements tables, at version 8; the repository is expected to
        // start empty rather than fail to open, and to accept new writes afterwards.
        writeDatabase(8, listOf(V9_TABLES[2], V9_TABLES[4]))
        repository = RepositoryRoom.createInstance(context)

        assertTrue(io { repository.getBodyTypes() }.isEmpty())
        io { repository.setBodyTypes(listOf(older)) }
        assertEquals(listOf(older.read()), io { repository.getBodyTypes() }.map { it.read() })
    }

    // A data.db file at the given schema version holding one body type with one measurement.
    private fun writeDatabase(version: Int, tables: List<String>) {
        // The repository is expected to open data.db from the app's database directory, whose
        // parent directory may not exist yet.
        val file = context.getDatabasePath("data.db")
        file.parentFile!!.mkdirs()
        // use closes the handle before the repository opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            tables.forEach { db.execSQL(it) }
            db.insert("BodyTypes", null, ContentValues().apply {
                put("dateCreate", 1000L)
                put("dateEdit", 1100L)
            })
            db.insert("Measurements", null, ContentValues().apply {
                put("dateCreate", 1000L)
                put("type", MeasureType.WAIST.name)
                put("imperialValue", 32f)
                put("metricValue", 81.3f)
            })
            // Sets SQLite's user_version, which Room reads as the schema version to migrate from.
            db.version = version
        }
    }

    companion object {
        // The tables as version 9 had them: Measurements has no displayName yet.
        private val V9_TABLES = listOf(
                "CREATE TABLE `Profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `dateOfBirth` INTEGER, `gender` TEXT NOT NULL, `termsAccepted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `AmplifyProfiles` (`userId` TEXT NOT NULL, `sourceApp` TEXT, `email` TEXT, `gender` TEXT NOT NULL, `phoneNumber` TEXT, `dateOfBirth` INTEGER, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `dateCreated` TEXT NOT NULL, `modified` TEXT NOT NULL, PRIMARY KEY(`userId`))",
                "CREATE TABLE `BodyTypes` (`dateCreate` INTEGER NOT NULL, `dateEdit` INTEGER NOT NULL, PRIMARY KEY(`dateCreate`))",
                "CREATE TABLE `Goals` (`name` TEXT NOT NULL, `startingMetricValue` REAL NOT NULL, `startingImperialValue` REAL NOT NULL, `goalMetricValue` REAL NOT NULL, `goalImperialValue` REAL NOT NULL, `createdAsMetric` INTEGER NOT NULL, PRIMARY KEY(`name`))",
                "CREATE TABLE `Measurements` (`dateCreate` INTEGER NOT NULL, `type` TEXT NOT NULL, `imperialValue` REAL NOT NULL, `metricValue` REAL NOT NULL, PRIMARY KEY(`dateCreate`, `type`))",
                "CREATE TABLE `Notifications` (`claimCode` TEXT NOT NULL, `scanFeedbackType` TEXT NOT NULL, `status` INTEGER NOT NULL, `hasBeenViewed` INTEGER NOT NULL, `markAsDelete` INTEGER NOT NULL, `gppId` TEXT, `gppClaimed` INTEGER NOT NULL, PRIMARY KEY(`claimCode`))",
                "CREATE TABLE `AmplifyScanData` (`app` TEXT, `date` TEXT NOT NULL, `pipeline` TEXT, `id` TEXT NOT NULL, `data` TEXT, `status` TEXT NOT NULL, `sessionPath` TEXT, `gppId` TEXT, `gppClaimed` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `FutureSelfValues` (`scanId` TEXT NOT NULL, `gender` TEXT NOT NULL, `version` INTEGER NOT NULL, `aspirationalValues` TEXT NOT NULL, `landmarks` TEXT NOT NULL, PRIMARY KEY(`scanId`))")
    }
}
