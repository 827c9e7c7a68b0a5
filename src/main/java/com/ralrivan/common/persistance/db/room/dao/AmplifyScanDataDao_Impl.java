/*
 * Room's generated implementation of AmplifyScanDataDao over the AmplifyScanData table: batch
 * insert or replace, deletes (all, or by a list of ids bound one placeholder per id), one-shot
 * reads and Flowables that re-run their query whenever the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrivan.common.persistance.db.room.entity.AmplifyScanDataEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method here builds its SQL from fixed strings, binds arguments by 1-based position and
 * reads rows back by looking up each column's index by name, so the column order of SELECT * does
 * not matter, but a renamed or dropped column makes getColumnIndexOrThrow throw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmplifyScanDataDao_Impl implements AmplifyScanDataDao {
  // Database handle shared by all methods; every write opens and closes its own transaction on it,
  // and reads go through it via DBUtil.query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it compiles the INSERT OR
  // REPLACE statement and binds one entity at a time through bind below.
  private final EntityInsertionAdapter<AmplifyScanDataEntity> __insertionAdapterOfAmplifyScanDataEntity;

  // Compiled DELETE statement that SharedSQLiteStatement hands out through acquire and takes back
  // through release, so repeated deleteAll calls can reuse it instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up the adapter and the shared statement; no SQL is compiled here, because
  // createQuery is called when a statement is first acquired.
  public AmplifyScanDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmplifyScanDataEntity = new EntityInsertionAdapter<AmplifyScanDataEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row on a primary key or unique
        // constraint removes the old row and inserts this one, so re-inserting an entity
        // overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `AmplifyScanData` (`app`,`date`,`pipeline`,`id`,`data`,`status`,`sessionPath`,`gppId`,`gppClaimed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmplifyScanDataEntity value) {
        if (value.getApp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApp());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getPipeline() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPipeline());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getSessionPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSessionPath());
        }
        if (value.getGppId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGppId());
        }
        if (value.getGppClaimed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGppClaimed());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmplifyScanData";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AmplifyScanDataEntity> entity) {
    // Throws if called from inside a suspending Room transaction, which blocking DAO calls like
    // this one must not run within.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows this call already wrote, so a list of 3 whose second
    // row fails leaves the table unchanged.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per list element; an empty list runs no insert and
      // commits an empty transaction.
      __insertionAdapterOfAmplifyScanDataEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AmplifyScanDataEntity getNotificationById(final String scanId) {
    // LIMIT 1 keeps at most one row even if several rows share the id.
    final String _sql = "SELECT * from AmplifyScanData WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are 1-based. A null scanId binds NULL, and since id = NULL is never true in
    // SQL, the query then finds nothing and the method returns null.
    int _argIndex = 1;
    if (scanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scanId);
    }
    // The read runs on the calling thread and opens no transaction of its own.
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once per query; a missing column throws here before any row
      // is read.
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPipeline = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSessionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionPath");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      final AmplifyScanDataEntity _result;
      // moveToFirst returns false on an empty result, and that case yields the null return.
      if(_cursor.moveToFirst()) {
        final String _tmpApp;
        // getString returns null for a NULL column, so missing values reach the entity as null.
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpPipeline;
        _tmpPipeline = _cursor.getString(_cursorIndexOfPipeline);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpSessionPath;
        _tmpSessionPath = _cursor.getString(_cursorIndexOfSessionPath);
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final String _tmpGppClaimed;
        _tmpGppClaimed = _cursor.getString(_cursorIndexOfGppClaimed);
        _result = new AmplifyScanDataEntity(_tmpApp,_tmpDate,_tmpPipeline,_tmpId,_tmpData,_tmpStatus,_tmpSessionPath,_tmpGppId,_tmpGppClaimed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when reading
      // a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AmplifyScanDataEntity> getAll() {
    final String _sql = "SELECT * FROM AmplifyScanData";
    // Zero arguments, as this query has no placeholders; acquire takes the object from a shared
    // pool, which is why release must run once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPipeline = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSessionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionPath");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      // getCount sizes the list up front; the loop then adds one entity per row in cursor order,
      // and an empty table gives an empty list, not null.
      final List<AmplifyScanDataEntity> _result = new ArrayList<AmplifyScanDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AmplifyScanDataEntity _item;
        final String _tmpApp;
        _tmpApp = _cursor.getString(_cursorIndexOfApp);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpPipeline;
        _tmpPipeline = _cursor.getString(_cursorIndexOfPipeline);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpSessionPath;
        _tmpSessionPath = _cursor.getString(_cursorIndexOfSessionPath);
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final String _tmpGppClaimed;
        _tmpGppClaimed = _cursor.getString(_cursorIndexOfGppClaimed);
        _item = new AmplifyScanDataEntity(_tmpApp,_tmpDate,_tmpPipeline,_tmpId,_tmpData,_tmpStatus,_tmpSessionPath,_tmpGppId,_tmpGppClaimed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AmplifyScanDataEntity>> observeAll() {
    final String _sql = "SELECT * FROM AmplifyScanData";
    // Unlike the one-shot reads, this query object is acquired once and reused by every re-run of
    // call, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs call on subscribe and again each time Room's invalidation tracker reports a
    // change to AmplifyScanData, emitting the full list every time; false marks the query as not
    // run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"AmplifyScanData"}, new Callable<List<AmplifyScanDataEntity>>() {
      @Override
      public List<AmplifyScanDataEntity> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because call runs on the thread RxRoom
        // schedules it on, not on the subscriber's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPipeline = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSessionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionPath");
          final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
          final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
          final List<AmplifyScanDataEntity> _result = new ArrayList<AmplifyScanDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmplifyScanDataEntity _item;
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpPipeline;
            _tmpPipeline = _cursor.getString(_cursorIndexOfPipeline);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpSessionPath;
            _tmpSessionPath = _cursor.getString(_cursorIndexOfSessionPath);
            final String _tmpGppId;
            _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
            final String _tmpGppClaimed;
            _tmpGppClaimed = _cursor.getString(_cursorIndexOfGppClaimed);
            _item = new AmplifyScanDataEntity(_tmpApp,_tmpDate,_tmpPipeline,_tmpId,_tmpData,_tmpStatus,_tmpSessionPath,_tmpGppId,_tmpGppClaimed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement keeps its binding for the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this Callable is garbage-collected, after no run of
        // the Flowable can use it any more.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AmplifyScanDataEntity>> observeLatestSuccessful(final String success) {
    // Rows are sorted on the date column, descending, in the order SQLite compares the stored
    // values.
    final String _sql = "SELECT * FROM AmplifyScanData WHERE status= ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The status argument is bound once, when the Flowable is created, and every re-run filters by
    // that same value; a null success binds NULL, which status = NULL never matches, so each
    // emission is an empty list.
    int _argIndex = 1;
    if (success == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, success);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"AmplifyScanData"}, new Callable<List<AmplifyScanDataEntity>>() {
      @Override
      public List<AmplifyScanDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPipeline = CursorUtil.getColumnIndexOrThrow(_cursor, "pipeline");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSessionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionPath");
          final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
          final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
          final List<AmplifyScanDataEntity> _result = new ArrayList<AmplifyScanDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmplifyScanDataEntity _item;
            final String _tmpApp;
            _tmpApp = _cursor.getString(_cursorIndexOfApp);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpPipeline;
            _tmpPipeline = _cursor.getString(_cursorIndexOfPipeline);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpSessionPath;
            _tmpSessionPath = _cursor.getString(_cursorIndexOfSessionPath);
            final String _tmpGppId;
            _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
            final String _tmpGppClaimed;
            _tmpGppClaimed = _cursor.getString(_cursorIndexOfGppClaimed);
            _item = new AmplifyScanDataEntity(_tmpApp,_tmpDate,_tmpPipeline,_tmpId,_tmpData,_tmpStatus,_tmpSessionPath,_tmpGppId,_tmpGppClaimed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteNotificationsByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built on every call because the number of placeholders follows the list
    // size; three ids give DELETE FROM AmplifyScanData WHERE id in (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM AmplifyScanData WHERE id in (");
    // A null list throws NullPointerException here, before anything is compiled. An empty list
    // gives in (), which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call instead of through a SharedSQLiteStatement, since its text changes
    // with the list size; a list longer than SQLite's limit on bound parameters makes compilation
    // fail.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order to placeholders 1 to n; a null element binds NULL and so removes
    // nothing, and a duplicate id only repeats a value in the list.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the delete runs inside it, and the delete
    // rolls back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
