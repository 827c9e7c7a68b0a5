/*
 * Room's generated implementation of AcquisitionDatabase (schema version 1): it creates and checks
 * the AmplifyProcessingSession table, tells the InvalidationTracker about it and hands out one
 * lazily created AmplifyProcessingSessionDao_Impl.
 */
package com.ralrivan.common.upload.db;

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

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database with one table, AmplifyProcessingSession. The open helper built below creates,
 * checks and opens that table, and amplifyProcessingSessionDao hands every caller the same DAO for
 * this database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcquisitionDatabase_Impl extends AcquisitionDatabase {
  // Volatile so that the unlocked first read in amplifyProcessingSessionDao sees a DAO another
  // thread has fully built. It stays null until the first request.
  private volatile AmplifyProcessingSessionDao _amplifyProcessingSessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. RoomOpenHelper calls createAllTables on a new
    // file and onValidateSchema when it opens one. It also compares the hash kept in
    // room_master_table with the first string passed after the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // absolutePath is the primary key, so at most one session exists per file path. The DAO's
        // INSERT OR REPLACE relies on this key to swap an old row for a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AmplifyProcessingSession` (`absolutePath` TEXT NOT NULL, `claimIdentifier` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`absolutePath`))");
        // room_master_table holds a single row with a fixed id. That row carries the identity hash
        // that later opens check against this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc04b97e75354e79e1911bce05ffcc53')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every stored session. Each registered callback is then told
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `AmplifyProcessingSession`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The opened database is kept as the current one, and change tracking is set up on it,
        // before any user callback runs. Reactive queries such as observeAll therefore hear about
        // writes from the start.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape: three NOT NULL columns, absolutePath at primary-key position 1, no
        // foreign keys and no indices. TableInfo.read gets the shape actually found in the file
        // for comparison.
        final HashMap<String, TableInfo.Column> _columnsAmplifyProcessingSession = new HashMap<String, TableInfo.Column>(3);
        _columnsAmplifyProcessingSession.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProcessingSession.put("claimIdentifier", new TableInfo.Column("claimIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmplifyProcessingSession.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmplifyProcessingSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmplifyProcessingSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmplifyProcessingSession = new TableInfo("AmplifyProcessingSession", _columnsAmplifyProcessingSession, _foreignKeysAmplifyProcessingSession, _indicesAmplifyProcessingSession);
        final TableInfo _existingAmplifyProcessingSession = TableInfo.read(_db, "AmplifyProcessingSession");
        // Any difference, such as a column type, nullability or key position, fails validation.
        // The message shows both the expected and the found table.
        if (! _infoAmplifyProcessingSession.equals(_existingAmplifyProcessingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "AmplifyProcessingSession(com.ralrivan.common.upload.db.AmplifyProcessingSession).\n"
                  + " Expected:\n" + _infoAmplifyProcessingSession + "\n"
                  + " Found:\n" + _existingAmplifyProcessingSession);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc04b97e75354e79e1911bce05ffcc53", "e8cf8c4aa50c0c6553a6f24e9136da17");
    // The configured factory opens the file named in the configuration and uses the Room callback
    // above for create, migrate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the one table name
    // given.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AmplifyProcessingSession");
  }

  @Override
  public void clearAllTables() {
    // This clears the table with blocking calls, so it throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so the table is emptied completely or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AmplifyProcessingSession`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main file.
      // VACUUM then compacts the file, but it runs only when no outer transaction is still open,
      // since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AmplifyProcessingSessionDao amplifyProcessingSessionDao() {
    // Fast path without a lock. The second null check inside the lock stops two threads that both
    // saw null from each creating a DAO.
    if (_amplifyProcessingSessionDao != null) {
      return _amplifyProcessingSessionDao;
    } else {
      synchronized(this) {
        if(_amplifyProcessingSessionDao == null) {
          _amplifyProcessingSessionDao = new AmplifyProcessingSessionDao_Impl(this);
        }
        return _amplifyProcessingSessionDao;
      }
    }
  }
}
