/*
 * Room's generated implementation of GoalDao over the Goals table, whose key column name holds the
 * goal's MeasureType name (the entity's type field). Writes run in their own transactions; the
 * Flowable re-runs its query whenever the table changes.
 */
package com.ralrivan.common.persistance.db.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrivan.common.persistance.db.room.entity.GoalEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Float values in the entity are written with bindDouble and read back with getFloat, and
 * createdAsMetric is written with bindLong and read with getInt, so it must fit an int to survive
 * the round trip.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDao_Impl implements GoalDao {
  // Database that every statement, query and transaction below runs against.
  private final RoomDatabase __db;

  // Reused by every insert call to compile and bind the INSERT OR REPLACE statement for one
  // GoalEntity.
  private final EntityInsertionAdapter<GoalEntity> __insertionAdapterOfGoalEntity;

  // Cached DELETE statement for deleteAll, acquired and released on each call so that it is
  // compiled only once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Separate cached statement for deleteByType; its single placeholder is bound again on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public GoalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoalEntity = new EntityInsertionAdapter<GoalEntity>(__db) {
      @Override
      public String createQuery() {
        // Because name is the key, inserting a goal whose type already exists replaces that row,
        // so insert also acts as an update.
        return "INSERT OR REPLACE INTO `Goals` (`name`,`startingMetricValue`,`startingImperialValue`,`goalMetricValue`,`goalImperialValue`,`createdAsMetric`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoalEntity value) {
        // getType feeds the name column; a null type binds NULL rather than being passed to
        // bindString.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        // The five numeric values have no null check and are always written as numbers; indices 2
        // to 6 must match the order of the column list above.
        stmt.bindDouble(2, value.getStartingMetricValue());
        stmt.bindDouble(3, value.getStartingImperialValue());
        stmt.bindDouble(4, value.getGoalMetricValue());
        stmt.bindDouble(5, value.getGoalImperialValue());
        stmt.bindLong(6, value.getCreatedAsMetric());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Goals";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Goals WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GoalEntity entity) {
    // Throws if called inside a suspending Room transaction; otherwise the insert runs in its own
    // transaction, which commits only if the insert returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoalEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement comes back even when the delete fails.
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
  public void deleteByType(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    // Binding onto the reused statement replaces the previous call's argument. A null type binds
    // NULL, and name = NULL matches no row, so nothing is deleted.
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public Flowable<List<GoalEntity>> observeAll() {
    final String _sql = "SELECT * FROM Goals";
    // Acquired once for the Flowable's lifetime and reused on each re-run, then released in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole table on subscribe and again after every change to Goals that Room's
    // invalidation tracker reports, running call each time.
    return RxRoom.createFlowable(__db, false, new String[]{"Goals"}, new Callable<List<GoalEntity>>() {
      @Override
      public List<GoalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The entity's type is read from the name column, mirroring bind, where getType is
          // written to placeholder 1.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartingMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMetricValue");
          final int _cursorIndexOfStartingImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingImperialValue");
          final int _cursorIndexOfGoalMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalMetricValue");
          final int _cursorIndexOfGoalImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalImperialValue");
          final int _cursorIndexOfCreatedAsMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAsMetric");
          final List<GoalEntity> _result = new ArrayList<GoalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoalEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final float _tmpStartingMetricValue;
            // getFloat narrows the stored double back to a float; a value that fits a float
            // exactly, such as 72.5, comes back unchanged.
            _tmpStartingMetricValue = _cursor.getFloat(_cursorIndexOfStartingMetricValue);
            final float _tmpStartingImperialValue;
            _tmpStartingImperialValue = _cursor.getFloat(_cursorIndexOfStartingImperialValue);
            final float _tmpGoalMetricValue;
            _tmpGoalMetricValue = _cursor.getFloat(_cursorIndexOfGoalMetricValue);
            final float _tmpGoalImperialValue;
            _tmpGoalImperialValue = _cursor.getFloat(_cursorIndexOfGoalImperialValue);
            final int _tmpCreatedAsMetric;
            _tmpCreatedAsMetric = _cursor.getInt(_cursorIndexOfCreatedAsMetric);
            _item = new GoalEntity(_tmpType,_tmpStartingMetricValue,_tmpStartingImperialValue,_tmpGoalMetricValue,_tmpGoalImperialValue,_tmpCreatedAsMetric);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only once this Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<GoalEntity> getAll() {
    final String _sql = "SELECT * FROM Goals";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the calling thread; an empty table gives an empty list, never null.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartingMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMetricValue");
      final int _cursorIndexOfStartingImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingImperialValue");
      final int _cursorIndexOfGoalMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalMetricValue");
      final int _cursorIndexOfGoalImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalImperialValue");
      final int _cursorIndexOfCreatedAsMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAsMetric");
      final List<GoalEntity> _result = new ArrayList<GoalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoalEntity _item;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final float _tmpStartingMetricValue;
        _tmpStartingMetricValue = _cursor.getFloat(_cursorIndexOfStartingMetricValue);
        final float _tmpStartingImperialValue;
        _tmpStartingImperialValue = _cursor.getFloat(_cursorIndexOfStartingImperialValue);
        final float _tmpGoalMetricValue;
        _tmpGoalMetricValue = _cursor.getFloat(_cursorIndexOfGoalMetricValue);
        final float _tmpGoalImperialValue;
        _tmpGoalImperialValue = _cursor.getFloat(_cursorIndexOfGoalImperialValue);
        final int _tmpCreatedAsMetric;
        _tmpCreatedAsMetric = _cursor.getInt(_cursorIndexOfCreatedAsMetric);
        _item = new GoalEntity(_tmpType,_tmpStartingMetricValue,_tmpStartingImperialValue,_tmpGoalMetricValue,_tmpGoalImperialValue,_tmpCreatedAsMetric);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the pooled query even if a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public GoalEntity getByType(final String type) {
    // There is no LIMIT here, but only the first row is read, so any further matching rows would
    // be ignored.
    final String _sql = "SELECT * FROM Goals WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      // A null type binds NULL, which name = NULL never matches, so the method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStartingMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingMetricValue");
      final int _cursorIndexOfStartingImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "startingImperialValue");
      final int _cursorIndexOfGoalMetricValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalMetricValue");
      final int _cursorIndexOfGoalImperialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "goalImperialValue");
      final int _cursorIndexOfCreatedAsMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAsMetric");
      final GoalEntity _result;
      // moveToFirst is false when no goal has this name, which gives the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final float _tmpStartingMetricValue;
        _tmpStartingMetricValue = _cursor.getFloat(_cursorIndexOfStartingMetricValue);
        final float _tmpStartingImperialValue;
        _tmpStartingImperialValue = _cursor.getFloat(_cursorIndexOfStartingImperialValue);
        final float _tmpGoalMetricValue;
        _tmpGoalMetricValue = _cursor.getFloat(_cursorIndexOfGoalMetricValue);
        final float _tmpGoalImperialValue;
        _tmpGoalImperialValue = _cursor.getFloat(_cursorIndexOfGoalImperialValue);
        final int _tmpCreatedAsMetric;
        _tmpCreatedAsMetric = _cursor.getInt(_cursorIndexOfCreatedAsMetric);
        _result = new GoalEntity(_tmpType,_tmpStartingMetricValue,_tmpStartingImperialValue,_tmpGoalMetricValue,_tmpGoalImperialValue,_tmpCreatedAsMetric);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
