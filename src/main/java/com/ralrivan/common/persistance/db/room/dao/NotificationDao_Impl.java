/*
 * Room's generated implementation of NotificationDao over the Notifications table. The visible,
 * deleted and gppClaimed flags are stored as 0 or 1; deleteNotificationsByClaimCode binds one
 * placeholder per claim code; the Flowables re-run their query whenever the table changes.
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

import com.ralrivan.common.persistance.db.room.entity.NotificationEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database handle shared by every statement below; write methods wrap their work in a
  // transaction on it, while Flowable queries run through RxRoom against it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row conflicting on the table's key is replaced whole, flags
  // included. Re-inserting a notification therefore resets hasBeenViewed and markAsDelete to
  // whatever the new entity carries.
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  // Removes every row, marked as deleted or not.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled once and reused for each markAllAsVisible call.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsVisible;

  // Reused for every markAsDeleted call; the claim code is rebound each time it is acquired.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsDeleted;

  // Creates the insertion adapter and the three fixed statements; the variable-length delete is
  // compiled per call instead.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notifications` (`claimCode`,`scanFeedbackType`,`status`,`hasBeenViewed`,`markAsDelete`,`gppId`,`gppClaimed`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        // Entity fields map to differently named columns: message to scanFeedbackType, visible to
        // hasBeenViewed, deleted to markAsDelete. Every read method below uses the same mapping,
        // so a rename must change both sides.
        if (value.getClaimCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClaimCode());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getStatus());
        final int _tmp;
        // Booleans are stored as integers: true binds 1, false binds 0. Reads turn any non-zero
        // value back into true.
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getGppId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGppId());
        }
        final int _tmp_2;
        _tmp_2 = value.getGppClaimed() ? 1 : 0;
        // Position 7 closes the seven-column list in createQuery; the order of bind calls must
        // match it.
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notifications";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsVisible = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows not yet viewed are touched, deleted ones included; rows already viewed keep
        // their value. Afterwards getAllVisible returns nothing until unviewed rows are inserted.
        final String _query = "UPDATE Notifications SET hasBeenViewed = true WHERE hasBeenViewed = false";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks rather than removes. The row stays, drops out of observeAll and getAllVisible, and
        // is returned by getAllDelete until a delete method removes it.
        final String _query = "UPDATE Notifications SET markAsDelete = true WHERE claimCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<NotificationEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction; if any fails, the whole batch is rolled back.
      __insertionAdapterOfNotificationEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release bracket the shared statement; release sits in finally after
    // endTransaction so a failure does not leave it held.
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
  public void markAllAsVisible() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments, so the statement runs as acquired with nothing bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsVisible.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsVisible.release(_stmt);
    }
  }

  @Override
  public void markAsDeleted(final String claimCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeleted.acquire();
    int _argIndex = 1;
    // A null claim code binds NULL. In SQL, claimCode = NULL is never true, so no row is marked.
    if (claimCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, claimCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAsDeleted.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> getAll() {
    // Returns every row, including those marked as deleted, unlike observeAll.
    final String _sql = "SELECT * FROM Notifications";
    // Zero bind arguments; the pooled query is returned in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      // Presized to the row count; an empty table gives an empty list.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final String _tmpClaimCode;
        _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final boolean _tmpGppClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
        _tmpGppClaimed = _tmp_2 != 0;
        _item = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<NotificationEntity>> observeAll() {
    // Excludes rows marked as deleted, so markAsDeleted makes a row vanish from the next emission.
    final String _sql = "SELECT * FROM Notifications WHERE markAsDelete = false";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query acquired above is reused by every re-run of call. It is therefore not released
    // after one run but only in finalize below.
    return RxRoom.createFlowable(__db, false, new String[]{"Notifications"}, new Callable<List<NotificationEntity>>() {
      @Override
      public List<NotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
          final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
          final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            final String _tmpClaimCode;
            _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpGppId;
            _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
            final boolean _tmpGppClaimed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
            _tmpGppClaimed = _tmp_2 != 0;
            _item = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query must outlive this call for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable itself is garbage-collected, after the
        // Flowable no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public List<NotificationEntity> getAllVisible() {
    // Selects rows not yet viewed and not marked deleted. markAllAsVisible empties this result;
    // markAsDeleted removes a single row from it.
    final String _sql = "SELECT * FROM Notifications WHERE hasBeenViewed = false AND markAsDelete = false";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final String _tmpClaimCode;
        _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final boolean _tmpGppClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
        _tmpGppClaimed = _tmp_2 != 0;
        _item = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationEntity> getAllDelete() {
    // Rows marked by markAsDeleted; they remain until deleteAll or deleteNotificationsByClaimCode
    // removes them.
    final String _sql = "SELECT * FROM Notifications WHERE markAsDelete = true";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final String _tmpClaimCode;
        _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final boolean _tmpGppClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
        _tmpGppClaimed = _tmp_2 != 0;
        _item = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationEntity> getGpp() {
    // Matches the scanFeedbackType text exactly. Neither flag is checked, so viewed and deleted
    // rows are included.
    final String _sql = "SELECT * FROM Notifications WHERE scanFeedbackType = 'Measures available'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final String _tmpClaimCode;
        _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final boolean _tmpGppClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
        _tmpGppClaimed = _tmp_2 != 0;
        _item = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> observeNewNotificationCount() {
    // COUNT(*) yields exactly one non-null row, so the emitted value is the count: three matching
    // unviewed rows emit 3, none emit 0. Rows marked as deleted still count, since markAsDelete is
    // not filtered.
    final String _sql = "SELECT COUNT(*) FROM Notifications WHERE scanFeedbackType = 'Measures available' and hasBeenViewed = false";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The emitted value is recomputed from scratch on each Notifications change.
    return RxRoom.createFlowable(__db, false, new String[]{"Notifications"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null branches cover an empty or NULL result; for this COUNT query the first row
          // always holds a number.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
  public NotificationEntity getNotificationByClaimCode(final String claimCode) {
    // When several rows share the claim code, moveToFirst takes whichever row the query returns
    // first. No match, or a null claim code, returns null.
    final String _sql = "SELECT * FROM Notifications WHERE scanFeedbackType = 'Measures available' and claimCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (claimCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, claimCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
      final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
      final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
      final NotificationEntity _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpClaimCode;
        _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final String _tmpGppId;
        _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
        final boolean _tmpGppClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
        _tmpGppClaimed = _tmp_2 != 0;
        _result = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> observeNewMeasurementsCount() {
    // Same query and reading logic as observeNewNotificationCount, so both streams emit the same
    // numbers.
    final String _sql = "SELECT COUNT(*) FROM Notifications WHERE scanFeedbackType = 'Measures available' and hasBeenViewed = false";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"Notifications"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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
  public Flowable<NotificationEntity> observeGppByClaimCode(final String claimCode) {
    // The claim code is bound once, before the Flowable is built, so every re-run queries that
    // same code.
    final String _sql = "SELECT * FROM Notifications WHERE scanFeedbackType = 'Measures available' and claimCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (claimCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, claimCode);
    }
    // Shares the re-run and finalize-release pattern of the other Flowables; only the query
    // differs.
    return RxRoom.createFlowable(__db, false, new String[]{"Notifications"}, new Callable<NotificationEntity>() {
      @Override
      public NotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClaimCode = CursorUtil.getColumnIndexOrThrow(_cursor, "claimCode");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "scanFeedbackType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenViewed");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "markAsDelete");
          final int _cursorIndexOfGppId = CursorUtil.getColumnIndexOrThrow(_cursor, "gppId");
          final int _cursorIndexOfGppClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "gppClaimed");
          final NotificationEntity _result;
          // No matching row makes call return null rather than an entity.
          if(_cursor.moveToFirst()) {
            final String _tmpClaimCode;
            _tmpClaimCode = _cursor.getString(_cursorIndexOfClaimCode);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            final String _tmpGppId;
            _tmpGppId = _cursor.getString(_cursorIndexOfGppId);
            final boolean _tmpGppClaimed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGppClaimed);
            _tmpGppClaimed = _tmp_2 != 0;
            _result = new NotificationEntity(_tmpClaimCode,_tmpMessage,_tmpStatus,_tmpVisible,_tmpDeleted,_tmpGppId,_tmpGppClaimed);
          } else {
            _result = null;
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
  public void deleteNotificationsByClaimCode(final List<String> claimCodes) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list length follows the input. For example, three
    // codes give DELETE FROM Notifications WHERE claimCode in (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Notifications WHERE claimCode in (");
    final int _inputSize = claimCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly for this call rather than taken from a shared statement, since its text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are one-based and filled in list order: the first code binds at 1, the third at
    // 3.
    int _argIndex = 1;
    for (String _item : claimCodes) {
      // Null entries bind NULL and match no row, but still take a placeholder slot so later codes
      // keep their positions.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The delete runs in its own transaction; if it throws, endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
