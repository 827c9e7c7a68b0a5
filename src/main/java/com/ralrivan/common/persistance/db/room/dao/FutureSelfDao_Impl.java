/*
 * Persists FutureSelfValues rows that are looked up by scanId, each carrying a gender string, an
 * int version and two float arrays stored as text. The insertion adapter and the row readers pass
 * both arrays through one RoomConverter instance, so writing and reading rely on its matching
 * from/to pair. Writes and deletes run in their own transactions on the shared database. Lookups
 * come as a one-shot blocking read, an existence check, or a Flowable that re-runs when the table
 * changes. A null scanId is bound as SQL NULL, and since scanId = NULL is never true, it matches
 * no row.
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

import com.ralrivan.common.persistance.db.room.RoomConverter;
import com.ralrivan.common.persistance.db.room.entity.FutureSelfEntity;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FutureSelfDao_Impl implements FutureSelfDao {
  private final RoomDatabase __db;

  // Turns float[] into a String column on write and back on read; one instance serves every row of
  // this DAO.
  private final RoomConverter __roomConverter = new RoomConverter();

  private final EntityInsertionAdapter<FutureSelfEntity> __insertionAdapterOfFutureSelfEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFutureSelfByScanId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FutureSelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFutureSelfEntity = new EntityInsertionAdapter<FutureSelfEntity>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in this column order; INSERT OR REPLACE overwrites a row that clashes
        // on a key or unique value instead of throwing.
        return "INSERT OR REPLACE INTO `FutureSelfValues` (`scanId`,`gender`,`version`,`aspirationalValues`,`landmarks`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FutureSelfEntity value) {
        // Null strings go through bindNull, since bindString is not given null here.
        if (value.getScanId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getScanId());
        }
        if (value.getGender() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGender());
        }
        // version is an int widened to long for binding; it is read back with getInt.
        statement.bindLong(3, value.getVersion());
        // The converter's output, not the array itself, decides NULL: a null String from it stores
        // NULL in aspirationalValues, and the same holds for landmarks below.
        final String _tmp = __roomConverter.fromFutureSelfData(value.getAspirationalValues());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __roomConverter.fromFutureSelfData(value.getLandmarks());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteFutureSelfByScanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FutureSelfValues WHERE scanId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FutureSelfValues";
        return _query;
      }
    };
  }

  // Single-row insert in its own transaction; if the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls it back.
  @Override
  public void insert(final FutureSelfEntity futureSelfEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFutureSelfEntity.insert(futureSelfEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row with the given scanId inside one transaction; the shared statement goes back
  // in finally even if execution throws.
  @Override
  public void deleteFutureSelfByScanId(final String scanId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFutureSelfByScanId.acquire();
    if (scanId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, scanId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFutureSelfByScanId.release(_stmt);
    }
  }

  // Empties the whole table in one transaction; an empty table just deletes zero rows.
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

  // Observed lookup: the bound query runs again after each FutureSelfValues change and yields the
  // first matching row.
  @Override
  public Flowable<FutureSelfEntity> getFutureSelfByScanId(final String scanId) {
    final String _sql = "SELECT * FROM FutureSelfValues WHERE scanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scanId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"FutureSelfValues"}, new Callable<FutureSelfEntity>() {
      @Override
      public FutureSelfEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfAspirationalValues = CursorUtil.getColumnIndexOrThrow(_cursor, "aspirationalValues");
          final int _cursorIndexOfLandmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "landmarks");
          final FutureSelfEntity _result;
          // When no row matches, call returns null for that run instead of an entity.
          if(_cursor.moveToFirst()) {
            final String _tmpScanId;
            _tmpScanId = _cursor.getString(_cursorIndexOfScanId);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final float[] _tmpAspirationalValues;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAspirationalValues);
            // The stored text goes back through the converter's read method, so it and
            // fromFutureSelfData must agree on the text format.
            _tmpAspirationalValues = __roomConverter.toFutureSelfData(_tmp);
            final float[] _tmpLandmarks;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLandmarks);
            _tmpLandmarks = __roomConverter.toFutureSelfData(_tmp_1);
            _result = new FutureSelfEntity(_tmpScanId,_tmpGender,_tmpVersion,_tmpAspirationalValues,_tmpLandmarks);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only once the Callable is collected, because each re-run reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot form of getFutureSelfByScanId: returns the first matching row or null, and
  // frees both cursor and query before returning.
  @Override
  public FutureSelfEntity getFutureSelfValueByScanId(final String scanId) {
    final String _sql = "SELECT * FROM FutureSelfValues WHERE scanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scanId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAspirationalValues = CursorUtil.getColumnIndexOrThrow(_cursor, "aspirationalValues");
      final int _cursorIndexOfLandmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "landmarks");
      final FutureSelfEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpScanId;
        _tmpScanId = _cursor.getString(_cursorIndexOfScanId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final float[] _tmpAspirationalValues;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAspirationalValues);
        _tmpAspirationalValues = __roomConverter.toFutureSelfData(_tmp);
        final float[] _tmpLandmarks;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLandmarks);
        _tmpLandmarks = __roomConverter.toFutureSelfData(_tmp_1);
        _result = new FutureSelfEntity(_tmpScanId,_tmpGender,_tmpVersion,_tmpAspirationalValues,_tmpLandmarks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // EXISTS yields one row holding 1 or 0, so 1 gives true and 0 gives false; the moveToFirst
  // fallback to false covers a cursor with no row at all.
  @Override
  public boolean valuesExist(final String scanId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM FutureSelfValues WHERE scanId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scanId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
