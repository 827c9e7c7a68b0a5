/*
 * Room's generated implementation of RepositoryRoom (schema version 10): it creates the eight
 * tables with the columns the entities declare, checks after a migration that every table matches
 * them again, drops and recreates them on a destructive migration, tells the InvalidationTracker
 * which tables exist, and hands out one lazily created DAO implementation per DAO.
 */
package com.ralrivan.common.persistance.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.ralrivan.common.persistance.db.room.dao.AmplifyProfileDao;
import com.ralrivan.common.persistance.db.room.dao.AmplifyProfileDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.AmplifyScanDataDao;
import com.ralrivan.common.persistance.db.room.dao.AmplifyScanDataDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.BodyTypeDao;
import com.ralrivan.common.persistance.db.room.dao.BodyTypeDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.FutureSelfDao;
import com.ralrivan.common.persistance.db.room.dao.FutureSelfDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.GoalDao;
import com.ralrivan.common.persistance.db.room.dao.GoalDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.MeasurementDao;
import com.ralrivan.common.persistance.db.room.dao.MeasurementDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.NotificationDao;
import com.ralrivan.common.persistance.db.room.dao.NotificationDao_Impl;
import com.ralrivan.common.persistance.db.room.dao.ProfileDao;
import com.ralrivan.common.persistance.db.room.dao.ProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends the app's RepositoryRoom database class and supplies everything that class leaves
 * abstract: the open helper that creates, checks and drops the schema, the table list for change
 * tracking, a full wipe of all rows, and one lazily built DAO per table. The eight table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and must agree in all five places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepositoryRoom_Impl extends RepositoryRoom {
  // Each DAO field starts null and is filled on first use by its accessor below; volatile lets a
  // thread that skips the lock still see a fully built DAO written by another thread.
  private volatile ProfileDao _profileDao;

  private volatile AmplifyProfileDao _amplifyProfileDao;

  private volatile BodyTypeDao _bodyTypeDao;

  private volatile GoalDao _goalDao;

  private volatile MeasurementDao _measurementDao;

  private volatile NotificationDao _notificationDao;

  private volatile AmplifyScanDataDao _amplifyScanDataDao;

  private volatile FutureSelfDao _futureSelfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the open, create and upgrade events from SQLite and forwards them to
    // this delegate; the 10 given to the Delegate is the schema version it compares with the
    // version stored in the database file, and the two strings after the delegate are the identity
    // hashes it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new; IF NOT EXISTS means a table already present is
        // kept as it is rather than raising an error. NOT NULL here matches the notNull flag used
        // for the same column in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profiles` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `dateOfBirth` INTEGER, `gender` TEXT NOT NULL, `termsAccepted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AmplifyProfiles` (`userId` TEXT NOT NULL, `sourceApp` TEXT, `email` TEXT, `gender` TEXT NOT NULL, `phoneNumber` TEXT, `dateOfBirth` INTEGER, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `dateCreated` TEXT NOT NULL, `modified` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // The primary key is the dateCreate value alone, so two body-type rows with the same
        // dateCreate cannot both exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BodyTypes` (`dateCreate` INTEGER NOT NULL, `dateEdit` INTEGER NOT NULL, PRIMARY KEY(`dateCreate`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Goals` (`name` TEXT NOT NULL, `startingMetricValue` REAL NOT NULL, `startingImperialValue` REAL NOT NULL, `goalMetricValue` REAL NOT NULL, `goalImperialValue` REAL NOT NULL, `createdAsMetric` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Two-column key: rows with dateCreate 1000 and types "A" and "B" can both exist, but a
        // second row with 1000 and "A" clashes with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Measurements` (`dateCreate` INTEGER NOT NULL, `type` TEXT NOT NULL, `imperialValue` REAL NOT NULL, `metricValue` REAL NOT NULL, `displayName` TEXT, PRIMARY KEY(`dateCreate`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`claimCode` TEXT NOT NULL, `scanFeedbackType` TEXT NOT NULL, `status` INTEGER NOT NULL, `hasBeenViewed` INTEGER NOT NULL, `markAsDelete` INTEGER NOT NULL, `gppId` TEXT, `gppClaimed` INTEGER NOT NULL, PRIMARY KEY(`claimCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AmplifyScanData` (`app` TEXT, `date` TEXT NOT NULL, `pipeline` TEXT, `id` TEXT NOT NULL, `data` TEXT, `status` TEXT NOT NULL, `sessionPath` TEXT, `gppId` TEXT, `gppClaimed` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FutureSelfValues` (`scanId` TEXT NOT NULL, `gender` TEXT NOT NULL, `version` INTEGER NOT NULL, `aspirationalValues` TEXT NOT NULL, `landmarks` TEXT NOT NULL, PRIMARY KEY(`scanId`))");
        // Room keeps its own bookkeeping table beside the entity tables; RoomOpenHelper reads
        // identity_hash from it on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the same single row each time
        // rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '204a870049bc5b0942b74967268f64ee')");
      }

      // Called when RoomOpenHelper falls back to a destructive migration; it must drop every table
      // created above so that createAllTables can rebuild them from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `AmplifyProfiles`");
        _db.execSQL("DROP TABLE IF EXISTS `BodyTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `Goals`");
        _db.execSQL("DROP TABLE IF EXISTS `Measurements`");
        _db.execSQL("DROP TABLE IF EXISTS `Notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `AmplifyScanData`");
        _db.execSQL("DROP TABLE IF EXISTS `FutureSelfValues`");
        // mCallbacks belongs to the base database class and is null when no callbacks were
        // registered, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand new file and only forwards the event to the
      // registered callbacks; no rows are seeded here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is set up, because the
        // tracker works on this database to create its own tracking structures.
        mDatabase = _db;
        // Change tracking is started before the user callbacks run, so writes a callback makes on
        // open are already seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step so that Room's full-text sync triggers are out of the way
      // while tables are changed.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing needs to happen after migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations to confirm the resulting tables match the entities exactly; each
      // table is built as an expected TableInfo, compared with what the database really holds, and
      // the first mismatch ends the check with a failed result whose message shows both sides.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity equals the column count of the table, here 6.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when the column is not part of it), default value (none) and where the definition came
        // from.
        _columnsProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("termsAccepted", new TableInfo.Column("termsAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: this table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("Profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        // Reads the real column list of the table from the open database; if the table is missing
        // the result has no columns and the comparison below fails.
        final TableInfo _existingProfiles = TableInfo.read(_db, "Profiles");
        // A mismatch returns at once, so tables after this one are not checked and the message
        // names only this table.
        if (! _infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "Profiles(com.ralrivan.common.persistance.db.room.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // Same pattern for AmplifyProfiles: eleven columns, with userId as the only key column and
        // only gender, dateCreated and modified also marked not null.
        final HashMap<String, TableInfo.Column> _columnsAmplifyProfiles = new HashMap<String, TableInfo.Column>(11);
        _columnsAmplifyProfiles.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("sourceApp", new TableInfo.Column("sourceApp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProfiles.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmplifyProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmplifyProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmplifyProfiles = new TableInfo("AmplifyProfiles", _columnsAmplifyProfiles, _foreignKeysAmplifyProfiles, _indicesAmplifyProfiles);
        final TableInfo _existingAmplifyProfiles = TableInfo.read(_db, "AmplifyProfiles");
        if (! _infoAmplifyProfiles.equals(_existingAmplifyProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "AmplifyProfiles(com.ralrivan.common.persistance.db.room.entity.AmplifyProfileEntity).\n"
                  + " Expected:\n" + _infoAmplifyProfiles + "\n"
                  + " Found:\n" + _existingAmplifyProfiles);
        }
        // BodyTypes has just the two INTEGER columns, both not null, with dateCreate as key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsBodyTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsBodyTypes.put("dateCreate", new TableInfo.Column("dateCreate", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyTypes.put("dateEdit", new TableInfo.Column("dateEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBodyTypes = new TableInfo("BodyTypes", _columnsBodyTypes, _foreignKeysBodyTypes, _indicesBodyTypes);
        final TableInfo _existingBodyTypes = TableInfo.read(_db, "BodyTypes");
        if (! _infoBodyTypes.equals(_existingBodyTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "BodyTypes(com.ralrivan.common.persistance.db.room.entity.BodyTypeEntity).\n"
                  + " Expected:\n" + _infoBodyTypes + "\n"
                  + " Found:\n" + _existingBodyTypes);
        }
        // Goals is keyed by name; the four REAL values and createdAsMetric are all required.
        final HashMap<String, TableInfo.Column> _columnsGoals = new HashMap<String, TableInfo.Column>(6);
        _columnsGoals.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoals.put("startingMetricValue", new TableInfo.Column("startingMetricValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoals.put("startingImperialValue", new TableInfo.Column("startingImperialValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoals.put("goalMetricValue", new TableInfo.Column("goalMetricValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoals.put("goalImperialValue", new TableInfo.Column("goalImperialValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoals.put("createdAsMetric", new TableInfo.Column("createdAsMetric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoals = new TableInfo("Goals", _columnsGoals, _foreignKeysGoals, _indicesGoals);
        final TableInfo _existingGoals = TableInfo.read(_db, "Goals");
        if (! _infoGoals.equals(_existingGoals)) {
          return new RoomOpenHelper.ValidationResult(false, "Goals(com.ralrivan.common.persistance.db.room.entity.GoalEntity).\n"
                  + " Expected:\n" + _infoGoals + "\n"
                  + " Found:\n" + _existingGoals);
        }
        // Measurements is the only table here with a composite key, so key positions 1 and 2 both
        // appear below.
        final HashMap<String, TableInfo.Column> _columnsMeasurements = new HashMap<String, TableInfo.Column>(5);
        _columnsMeasurements.put("dateCreate", new TableInfo.Column("dateCreate", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 places type after dateCreate in the key; swapping the positions would no
        // longer match the key order of the CREATE TABLE statement.
        _columnsMeasurements.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurements.put("imperialValue", new TableInfo.Column("imperialValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurements.put("metricValue", new TableInfo.Column("metricValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurements.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurements = new TableInfo("Measurements", _columnsMeasurements, _foreignKeysMeasurements, _indicesMeasurements);
        final TableInfo _existingMeasurements = TableInfo.read(_db, "Measurements");
        if (! _infoMeasurements.equals(_existingMeasurements)) {
          return new RoomOpenHelper.ValidationResult(false, "Measurements(com.ralrivan.common.persistance.db.room.entity.MeasurementEntity).\n"
                  + " Expected:\n" + _infoMeasurements + "\n"
                  + " Found:\n" + _existingMeasurements);
        }
        // Notifications is keyed by claimCode; only gppId may be null.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifications.put("claimCode", new TableInfo.Column("claimCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("scanFeedbackType", new TableInfo.Column("scanFeedbackType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("hasBeenViewed", new TableInfo.Column("hasBeenViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("markAsDelete", new TableInfo.Column("markAsDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("gppId", new TableInfo.Column("gppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("gppClaimed", new TableInfo.Column("gppClaimed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "Notifications");
        if (! _infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "Notifications(com.ralrivan.common.persistance.db.room.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // In AmplifyScanData the key column id is not the first column, showing that key position
        // is tracked per column and not by column order.
        final HashMap<String, TableInfo.Column> _columnsAmplifyScanData = new HashMap<String, TableInfo.Column>(9);
        _columnsAmplifyScanData.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("pipeline", new TableInfo.Column("pipeline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("sessionPath", new TableInfo.Column("sessionPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("gppId", new TableInfo.Column("gppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyScanData.put("gppClaimed", new TableInfo.Column("gppClaimed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmplifyScanData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmplifyScanData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmplifyScanData = new TableInfo("AmplifyScanData", _columnsAmplifyScanData, _foreignKeysAmplifyScanData, _indicesAmplifyScanData);
        final TableInfo _existingAmplifyScanData = TableInfo.read(_db, "AmplifyScanData");
        if (! _infoAmplifyScanData.equals(_existingAmplifyScanData)) {
          return new RoomOpenHelper.ValidationResult(false, "AmplifyScanData(com.ralrivan.common.persistance.db.room.entity.AmplifyScanDataEntity).\n"
                  + " Expected:\n" + _infoAmplifyScanData + "\n"
                  + " Found:\n" + _existingAmplifyScanData);
        }
        // FutureSelfValues is the last table checked; all five of its columns are not null.
        final HashMap<String, TableInfo.Column> _columnsFutureSelfValues = new HashMap<String, TableInfo.Column>(5);
        _columnsFutureSelfValues.put("scanId", new TableInfo.Column("scanId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFutureSelfValues.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFutureSelfValues.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFutureSelfValues.put("aspirationalValues", new TableInfo.Column("aspirationalValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFutureSelfValues.put("landmarks", new TableInfo.Column("landmarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFutureSelfValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFutureSelfValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFutureSelfValues = new TableInfo("FutureSelfValues", _columnsFutureSelfValues, _foreignKeysFutureSelfValues, _indicesFutureSelfValues);
        final TableInfo _existingFutureSelfValues = TableInfo.read(_db, "FutureSelfValues");
        if (! _infoFutureSelfValues.equals(_existingFutureSelfValues)) {
          return new RoomOpenHelper.ValidationResult(false, "FutureSelfValues(com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity).\n"
                  + " Expected:\n" + _infoFutureSelfValues + "\n"
                  + " Found:\n" + _existingFutureSelfValues);
        }
        // Reached only when all eight tables matched; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "204a870049bc5b0942b74967268f64ee", "bb603779efa8f4d43c92b1b93c0638ec");
    // Carries the context and file name from Room's configuration into the SQLite helper, with the
    // RoomOpenHelper above as its callback so create, upgrade and open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the configuration, so the SQLite layer in use is chosen where
    // the database is built and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Called by the base class to build the tracker that drives observable queries such as those in
  // the DAOs.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables listed here can trigger observers; a DAO observing "AmplifyProfiles" relies on
    // that exact name being present.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profiles","AmplifyProfiles","BodyTypes","Goals","Measurements","Notifications","AmplifyScanData","FutureSelfValues");
  }

  // Deletes every row in all eight tables and keeps the tables themselves; must not be called on
  // the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profiles`");
      _db.execSQL("DELETE FROM `AmplifyProfiles`");
      _db.execSQL("DELETE FROM `BodyTypes`");
      _db.execSQL("DELETE FROM `Goals`");
      _db.execSQL("DELETE FROM `Measurements`");
      _db.execSQL("DELETE FROM `Notifications`");
      _db.execSQL("DELETE FROM `AmplifyScanData`");
      _db.execSQL("DELETE FROM `FutureSelfValues`");
      // Marks the transaction for commit; if any delete above threw, this is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committed or rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file so the VACUUM below sees the
      // deletes; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no enclosing transaction
      // is still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Every DAO accessor below uses the same double-checked pattern: a lock-free read of the
  // volatile field, then a second check under the database's monitor, so at most one DAO is built
  // per database object even with racing threads.
  @Override
  public ProfileDao profileDao() {
    // Fast path once the DAO exists: no lock is taken.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and getting the lock.
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same pattern for the AmplifyProfiles DAO; the instance it builds shares this database object.
  @Override
  public AmplifyProfileDao amplifyProfileDao() {
    if (_amplifyProfileDao != null) {
      return _amplifyProfileDao;
    } else {
      synchronized(this) {
        if(_amplifyProfileDao == null) {
          _amplifyProfileDao = new AmplifyProfileDao_Impl(this);
        }
        return _amplifyProfileDao;
      }
    }
  }

  // Same pattern for the BodyTypes DAO.
  @Override
  public BodyTypeDao bodyTypeDao() {
    if (_bodyTypeDao != null) {
      return _bodyTypeDao;
    } else {
      synchronized(this) {
        if(_bodyTypeDao == null) {
          _bodyTypeDao = new BodyTypeDao_Impl(this);
        }
        return _bodyTypeDao;
      }
    }
  }

  // Same pattern for the Goals DAO.
  @Override
  public GoalDao goalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // Same pattern for the Measurements DAO.
  @Override
  public MeasurementDao measurementDao() {
    if (_measurementDao != null) {
      return _measurementDao;
    } else {
      synchronized(this) {
        if(_measurementDao == null) {
          _measurementDao = new MeasurementDao_Impl(this);
        }
        return _measurementDao;
      }
    }
  }

  // Same pattern for the Notifications DAO.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same pattern for the AmplifyScanData DAO.
  @Override
  public AmplifyScanDataDao amplifyScanDataDao() {
    if (_amplifyScanDataDao != null) {
      return _amplifyScanDataDao;
    } else {
      synchronized(this) {
        if(_amplifyScanDataDao == null) {
          _amplifyScanDataDao = new AmplifyScanDataDao_Impl(this);
        }
        return _amplifyScanDataDao;
      }
    }
  }

  // Same pattern for the FutureSelfValues DAO, the last of the eight.
  @Override
  public FutureSelfDao futureSelfDao() {
    if (_futureSelfDao != null) {
      return _futureSelfDao;
    } else {
      synchronized(this) {
        if(_futureSelfDao == null) {
          _futureSelfDao = new FutureSelfDao_Impl(this);
        }
        return _futureSelfDao;
      }
    }
  }
}
