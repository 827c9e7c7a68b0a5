/*
 * Room's generated implementation of AmplifyProcessingSessionDao. Each suspend method hands its
 * work to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the caller
 * with the result; observeAll re-runs its query whenever the table changes.
 */
package com.ralrivan.common.upload.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write opens its own transaction and commits only if its statement finishes without
 * throwing. Each read maps rows to AmplifyProcessingSession objects by column name. Statements and
 * adapters are built once here and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmplifyProcessingSessionDao_Impl implements AmplifyProcessingSessionDao {
  // The database every statement runs on. It also supplies the transactions and the change
  // tracking used by observeAll.
  private final RoomDatabase __db;

  // INSERT OR REPLACE keyed on absolutePath. Inserting a session whose path is already stored
  // replaces that row's claim identifier and date rather than failing.
  private final EntityInsertionAdapter<AmplifyProcessingSession> __insertionAdapterOfAmplifyProcessingSession;

  // Matches only on absolutePath; the other fields of the object passed in play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<AmplifyProcessingSession> __deletionAdapterOfAmplifyProcessingSession;

  // The WHERE clause uses the path bound in slot 4. Slot 1 binds the same getter, so the key
  // itself never changes through this adapter. OR ABORT makes a constraint failure throw to the
  // caller.
  private final EntityDeletionOrUpdateAdapter<AmplifyProcessingSession> __updateAdapterOfAmplifyProcessingSession;

  // A SharedSQLiteStatement is compiled once and handed out through acquire and release. A caller
  // that finds it in use gets a new statement instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByScanId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionByPath;

  public AmplifyProcessingSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmplifyProcessingSession = new EntityInsertionAdapter<AmplifyProcessingSession>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AmplifyProcessingSession` (`absolutePath`,`claimIdentifier`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmplifyProcessingSession value) {
        // A null path is bound as SQL NULL. The column is NOT NULL with no default, so under
        // SQLite's REPLACE rule such an insert aborts with a constraint error.
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAbsolutePath());
        }
        if (value.getClaimIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClaimIdentifier());
        }
        // date is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(3, value.getDate());
      }
    };
    this.__deletionAdapterOfAmplifyProcessingSession = new EntityDeletionOrUpdateAdapter<AmplifyProcessingSession>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AmplifyProcessingSession` WHERE `absolutePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmplifyProcessingSession value) {
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAbsolutePath());
        }
      }
    };
    this.__updateAdapterOfAmplifyProcessingSession = new EntityDeletionOrUpdateAdapter<AmplifyProcessingSession>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AmplifyProcessingSession` SET `absolutePath` = ?,`claimIdentifier` = ?,`date` = ? WHERE `absolutePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmplifyProcessingSession value) {
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAbsolutePath());
        }
        if (value.getClaimIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClaimIdentifier());
        }
        stmt.bindLong(3, value.getDate());
        // The fourth parameter is the WHERE key that selects the row to update.
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbsolutePath());
        }
      }
    };
    // Deletes every row, with no condition.
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmplifyProcessingSession";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByScanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmplifyProcessingSession WHERE claimIdentifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSessionByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmplifyProcessingSession WHERE absolutePath = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AmplifyProcessingSession user,
      final Continuation<? super Unit> $completion) {
    // Passing true sends the callable to Room's transaction executor, which serializes writes. Its
    // return value resumes the suspended caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back,
        // and the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAmplifyProcessingSession.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AmplifyProcessingSession user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of rows removed is discarded. Deleting a session that is not stored
          // completes without error.
          __deletionAdapterOfAmplifyProcessingSession.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AmplifyProcessingSession user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updating a path that is not stored changes zero rows and still completes normally.
          __updateAdapterOfAmplifyProcessingSession.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released in finally after it ends. It
        // therefore goes back for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByScanId(final String scanId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Returns the number of rows removed: three sessions with that claim id give 3, none gives
        // 0. A null scanId binds NULL, and "= NULL" matches no row in SQL, so the result is 0.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScanId.acquire();
        int _argIndex = 1;
        if (scanId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scanId);
        }
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByScanId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSessionByPath(final String path,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A plain DELETE by path, so the caller needs only the path string, not a whole session
        // object.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionByPath.acquire();
        int _argIndex = 1;
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSessionByPath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSessions(final Continuation<? super List<AmplifyProcessingSession>> $completion) {
    final String _sql = "SELECT * FROM AmplifyProcessingSession";
    // Takes a query object from Room's shared pool, sized for zero arguments. It is released in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs the read on Room's query executor, outside any transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<AmplifyProcessingSession>>() {
      @Override
      public List<AmplifyProcessingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter. A missing
          // column throws.
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
          final int _cursorIndexOfClaimIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "claimIdentifier");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is presized from the row count. An empty table gives an empty list, never
          // null.
          final List<AmplifyProcessingSession> _result = new ArrayList<AmplifyProcessingSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmplifyProcessingSession _item;
            final String _tmpAbsolutePath;
            _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            final String _tmpClaimIdentifier;
            _tmpClaimIdentifier = _cursor.getString(_cursorIndexOfClaimIdentifier);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new AmplifyProcessingSession(_tmpAbsolutePath,_tmpClaimIdentifier,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flowable<List<AmplifyProcessingSession>> observeAll() {
    // Unlike the one-shot reads, this query object is acquired once and reused for every re-run.
    // It is released only when the callable is finalized.
    final String _sql = "SELECT * FROM AmplifyProcessingSession";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the table tells RxRoom what to watch. Each committed change to that table makes the
    // callable run again, and the full list is emitted anew.
    return RxRoom.createFlowable(__db, false, new String[]{"AmplifyProcessingSession"}, new Callable<List<AmplifyProcessingSession>>() {
      @Override
      public List<AmplifyProcessingSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
          final int _cursorIndexOfClaimIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "claimIdentifier");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<AmplifyProcessingSession> _result = new ArrayList<AmplifyProcessingSession>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmplifyProcessingSession _item;
            final String _tmpAbsolutePath;
            _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            final String _tmpClaimIdentifier;
            _tmpClaimIdentifier = _cursor.getString(_cursorIndexOfClaimIdentifier);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new AmplifyProcessingSession(_tmpAbsolutePath,_tmpClaimIdentifier,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay usable for the next
          // emission.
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
  public Object getSessionByScanId(final String claimCode,
      final Continuation<? super AmplifyProcessingSession> $completion) {
    final String _sql = "SELECT * FROM AmplifyProcessingSession WHERE claimIdentifier = ?";
    // One argument slot, bound here on the caller's thread before the work is dispatched.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null claimCode binds NULL. "= NULL" matches nothing, so the caller gets null.
    if (claimCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, claimCode);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<AmplifyProcessingSession>() {
      @Override
      public AmplifyProcessingSession call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
          final int _cursorIndexOfClaimIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "claimIdentifier");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final AmplifyProcessingSession _result;
          // Only the first matching row is read. With no ORDER BY, when several sessions share a
          // claim id, SQLite decides which one comes first.
          if(_cursor.moveToFirst()) {
            final String _tmpAbsolutePath;
            _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            final String _tmpClaimIdentifier;
            _tmpClaimIdentifier = _cursor.getString(_cursorIndexOfClaimIdentifier);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _result = new AmplifyProcessingSession(_tmpAbsolutePath,_tmpClaimIdentifier,_tmpDate);
          } else {
            // No matching row resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
