/*
 * Room's generated implementation of MeasurementDao over the Measurements table, keyed by the pair
 * of creation date and type. The type column goes through RoomConverter as the enum's name; update
 * finds the row by that pair.
 */
package com.ralrivan.common.persistance.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrivan.common.models.MeasureType;
import com.ralrivan.common.persistance.db.room.RoomConverter;
import com.ralrivan.common.persistance.db.room.entity.MeasurementEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementDao_Impl implements MeasurementDao {
  // Database handle shared by the insertion adapter, the update adapter and both shared statements
  // below. Each write method opens and ends its own transaction on it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE. An entity whose creation date and type already exist
  // therefore replaces that row instead of failing.
  private final EntityInsertionAdapter<MeasurementEntity> __insertionAdapterOfMeasurementEntity;

  // One converter instance serves both directions: fromMeasureType when binding the type column
  // and toMeasureType when reading it back in getMeasurementsByCreatedDate.
  private final RoomConverter __roomConverter = new RoomConverter();

  // Rewrites an existing row, located by its own date and type; used only by update.
  private final EntityDeletionOrUpdateAdapter<MeasurementEntity> __updateAdapterOfMeasurementEntity;

  // Compiled once and reused; deleteByCreateDate binds its single argument on each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCreateDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two adapters and two statements against the given database; their SQL is compiled
  // lazily by the library, not here.
  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurementEntity = new EntityInsertionAdapter<MeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Measurements` (`dateCreate`,`type`,`imperialValue`,`metricValue`,`displayName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntity value) {
        // Bind positions follow the column list in createQuery: 1 date, 2 type, 3 imperial, 4
        // metric, 5 display name. Reordering one without the other would store values in the wrong
        // columns.
        stmt.bindLong(1, value.getDateCreate());
        final String _tmp;
        // A null converter result is stored as SQL NULL rather than causing an error during
        // binding.
        _tmp = __roomConverter.fromMeasureType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindDouble(3, value.getImperialValue());
        stmt.bindDouble(4, value.getMetricValue());
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
      }
    };
    this.__updateAdapterOfMeasurementEntity = new EntityDeletionOrUpdateAdapter<MeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Measurements` SET `dateCreate` = ?,`type` = ?,`imperialValue` = ?,`metricValue` = ?,`displayName` = ? WHERE `dateCreate` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasurementEntity value) {
        // Positions 1 to 5 carry the new values; 6 and 7 repeat the same date and type for the
        // WHERE clause. An update can therefore never move a row to another key; it only rewrites
        // the values of the row with that pair.
        stmt.bindLong(1, value.getDateCreate());
        final String _tmp;
        _tmp = __roomConverter.fromMeasureType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindDouble(3, value.getImperialValue());
        stmt.bindDouble(4, value.getMetricValue());
        if (value.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayName());
        }
        stmt.bindLong(6, value.getDateCreate());
        final String _tmp_1;
        _tmp_1 = __roomConverter.fromMeasureType(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteByCreateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Measurements WHERE dateCreate = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Measurements";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MeasurementEntity> entities) {
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back. An empty list commits
    // nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurementEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MeasurementEntity measurement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this entity's date and type, nothing changes and no error is raised; the
      // affected-row count that handle returns is ignored.
      __updateAdapterOfMeasurementEntity.handle(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCreateDate(final long dateCreate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreateDate.acquire();
    int _argIndex = 1;
    // Only the date is bound, so every type recorded at that date is removed. For example, date
    // 100 stored with two types deletes both rows.
    _stmt.bindLong(_argIndex, dateCreate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is returned even
      // when the delete throws, and later callers can acquire it.
      __preparedStmtOfDeleteByCreateDate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MeasurementEntity> getMeasurementsByCreatedDate(final long dateCreate) {
    final String _sql = "SELECT * FROM Measurements WHERE dateCreate = ?";
    // Takes a pooled query sized for one argument; it goes back to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateCreate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop; getColumnIndexOrThrow fails at once if
      // the result lacks a column the entity needs.
      final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "imperialValue");
      final int _cursorIndexOfMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "metricValue");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      // The list is presized to the row count; a date with no rows yields an empty list, never
      // null.
      final List<MeasurementEntity> _result = new ArrayList<MeasurementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasurementEntity _item;
        final long _tmpDateCreate;
        _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
        final MeasureType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // The stored string goes to the converter as read; a NULL column arrives there as null.
        _tmpType = __roomConverter.toMeasureType(_tmp);
        final float _tmpImperialValue;
        // Values bound with bindDouble are read back with getFloat, so they return at float
        // precision.
        _tmpImperialValue = _cursor.getFloat(_cursorIndexOfImperialValue);
        final float _tmpMetricValue;
        _tmpMetricValue = _cursor.getFloat(_cursorIndexOfMetricValue);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item = new MeasurementEntity(_tmpDateCreate,_tmpType,_tmpImperialValue,_tmpMetricValue,_tmpDisplayName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
