/*
 * Stores and reads BodyTypes rows, each holding two long values, dateCreate and dateEdit, through
 * a RoomDatabase handed in by the caller. The constructor prepares one insertion adapter and two
 * reusable delete statements, which the write methods borrow and hand back, and every write runs
 * in its own transaction on that database. Reads come in two forms. Blocking methods query once
 * and close everything before returning, while observe methods return an RxJava Flowable that
 * re-runs the same query each time the BodyTypes table changes. The first, latest and latest-two
 * reads always order by dateCreate.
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

import com.ralrivan.common.persistance.db.room.entity.BodyTypeEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BodyTypeDao_Impl implements BodyTypeDao {

    // Database shared by every query and statement below; this class never closes it.
    private final RoomDatabase __db;
    // Reused for every insert; it binds entity fields to the two placeholders in column order.
    private final EntityInsertionAdapter<BodyTypeEntity> __insertionAdapterOfBodyTypeEntity;
    // Compiled once and lent out through acquire/release, so each delete call releases it in
    // finally; an unreleased statement makes later calls compile a fresh one instead of reusing
    // it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByCreateDate;

    public BodyTypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBodyTypeEntity = new EntityInsertionAdapter<BodyTypeEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing key or unique value
                // overwrites that row instead of making the insert throw.
                return "INSERT OR REPLACE INTO `BodyTypes` (`dateCreate`,`dateEdit`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BodyTypeEntity value) {
                // Placeholders are 1-based and follow the column list above, so index 1 is
                // dateCreate and 2 is dateEdit; reordering either side must be matched on the
                // other.
                statement.bindLong(1, value.getDateCreate());
                statement.bindLong(2, value.getDateEdit());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BodyTypes";
            }
        };
        this.__preparedStmtOfDeleteByCreateDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BodyTypes WHERE dateCreate=?";
            }
        };
    }

    // Writes the whole list in one transaction: if any row fails, setTransactionSuccessful is
    // never reached and endTransaction rolls back every row of this call. An empty list opens and
    // commits a transaction that writes nothing.
    @Override
    public void insert(final List<BodyTypeEntity> bodyTypes) {
        // Room's guard against calling this blocking method from inside a suspending transaction;
        // it throws before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBodyTypeEntity.insert(bodyTypes);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure so the transaction is always closed; whether it
            // commits depends only on the flag set above.
            __db.endTransaction();
        }
    }

    // Removes every BodyTypes row in one statement; an empty table is not an error, it just
    // deletes zero rows.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends and even when execution threw, so the shared
            // statement is handed back for the next call.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Deletes every row whose dateCreate equals the argument exactly; zero or several rows may
    // match, and the number removed is not reported.
    @Override
    public void deleteByCreateDate(long dateCreate) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCreateDate.acquire();
        // The single placeholder is bound on each call, overwriting whatever value the shared
        // statement held from a previous call.
        _stmt.bindLong(1, dateCreate);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByCreateDate.release(_stmt);
        }
    }

    // Returns all rows in the order SQLite hands them back, which a SELECT without ORDER BY does
    // not fix; an empty table gives an empty list, never null.
    @Override
    public List<BodyTypeEntity> getAll() {
        final String _sql = "SELECT * FROM BodyTypes";
        // Zero bound arguments; the pooled query object is released in finally once the cursor has
        // been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once per query because SELECT * gives no fixed
            // position; a missing column throws instead of reading the wrong field.
            final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            // Sized from the cursor's row count so the list never has to grow while it fills.
            final List<BodyTypeEntity> _result = new ArrayList<BodyTypeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BodyTypeEntity _item;
                final long _tmpDateCreate;
                _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                final long _tmpDateEdit;
                _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                _item = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Earliest row by dateCreate, or null when the table is empty; for rows with 30, 10 and 20 it
    // returns the one with 10. Among rows sharing the smallest dateCreate, the query does not fix
    // which one comes back.
    @Override
    public BodyTypeEntity getFirst() {
        final String _sql = "SELECT * FROM BodyTypes ORDER BY dateCreate LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final BodyTypeEntity _result;
            // moveToFirst is false only when LIMIT 1 found no row, which is the null case.
            if(_cursor.moveToFirst()) {
                final long _tmpDateCreate;
                _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                final long _tmpDateEdit;
                _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                _result = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Live form of getFirst: emits a list of at most one element, the earliest row, and an empty
    // list when the table has none, since a Flowable item can't be null.
    @Override
    public Flowable<List<BodyTypeEntity>> observeFirst() {
        final String _sql = "SELECT * FROM BodyTypes ORDER BY dateCreate LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The BodyTypes name tells Room which table's changes make the query run again; false
        // means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"BodyTypes"}, new Callable<List<BodyTypeEntity>>() {
            @Override
            public List<BodyTypeEntity> call() throws Exception {
                // Runs on every re-query against the same acquired statement, so that statement
                // must outlive this call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
                    final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
                    final List<BodyTypeEntity> _result = new ArrayList<BodyTypeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BodyTypeEntity _item;
                        final long _tmpDateCreate;
                        _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                        final long _tmpDateEdit;
                        _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                        _item = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; releasing _statement here would break the
                    // next re-query.
                    _cursor.close();
                }
            }

            // Returns the pooled query once the Callable is garbage-collected, after which nothing
            // can trigger another run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Newest row by dateCreate, or null on an empty table; same shape as getFirst but with DESC
    // ordering.
    @Override
    public BodyTypeEntity getLatest() {
        final String _sql = "SELECT * FROM BodyTypes ORDER BY dateCreate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final BodyTypeEntity _result;
            if(_cursor.moveToFirst()) {
                final long _tmpDateCreate;
                _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                final long _tmpDateEdit;
                _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                _result = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Live form of getLatest, emitting a list holding zero rows or the single newest row after
    // each BodyTypes change.
    @Override
    public Flowable<List<BodyTypeEntity>> observeLatest() {
        final String _sql = "SELECT * FROM BodyTypes ORDER BY dateCreate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"BodyTypes"}, new Callable<List<BodyTypeEntity>>() {
            @Override
            public List<BodyTypeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
                    final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
                    final List<BodyTypeEntity> _result = new ArrayList<BodyTypeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BodyTypeEntity _item;
                        final long _tmpDateCreate;
                        _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                        final long _tmpDateEdit;
                        _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                        _item = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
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

    // Emits up to the two newest rows, newest first: with dateCreate 10, 20 and 30 the list is
    // [30, 20]. With one row it holds one item, and with none it is empty.
    @Override
    public Flowable<List<BodyTypeEntity>> observeLatestTwo() {
        final String _sql = "SELECT * FROM BodyTypes ORDER BY dateCreate DESC LIMIT 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"BodyTypes"}, new Callable<List<BodyTypeEntity>>() {
            @Override
            public List<BodyTypeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
                    final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
                    final List<BodyTypeEntity> _result = new ArrayList<BodyTypeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BodyTypeEntity _item;
                        final long _tmpDateCreate;
                        _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                        final long _tmpDateEdit;
                        _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                        _item = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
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

    // Live form of getAll, emitting the full table as a list again after every BodyTypes change;
    // there is no ORDER BY, so row order isn't fixed.
    @Override
    public Flowable<List<BodyTypeEntity>> observeAll() {
        final String _sql = "SELECT * FROM BodyTypes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"BodyTypes"}, new Callable<List<BodyTypeEntity>>() {
            @Override
            public List<BodyTypeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
                    final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
                    final List<BodyTypeEntity> _result = new ArrayList<BodyTypeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BodyTypeEntity _item;
                        final long _tmpDateCreate;
                        _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                        final long _tmpDateEdit;
                        _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                        _item = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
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

    // Looks up a row by exact dateCreate. It returns null when none match, and if several share
    // that value only the first one the cursor returns is given back.
    @Override
    public BodyTypeEntity getByCreateDate(long dateCreate) {
        final String _sql = "SELECT * FROM BodyTypes WHERE dateCreate=?";
        // One argument slot, filled at index 1 just below before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dateCreate);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDateCreate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreate");
            final int _cursorIndexOfDateEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEdit");
            final BodyTypeEntity _result;
            if(_cursor.moveToFirst()) {
                final long _tmpDateCreate;
                _tmpDateCreate = _cursor.getLong(_cursorIndexOfDateCreate);
                final long _tmpDateEdit;
                _tmpDateEdit = _cursor.getLong(_cursorIndexOfDateEdit);
                _result = new BodyTypeEntity(_tmpDateCreate,_tmpDateEdit);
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
