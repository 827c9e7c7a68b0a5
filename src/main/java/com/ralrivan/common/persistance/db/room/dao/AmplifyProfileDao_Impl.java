/*
 * Room's generated implementation of AmplifyProfileDao over the AmplifyProfiles table. The gender
 * column goes through RoomConverter as the enum's name; observeProfile re-runs its query whenever
 * the table changes.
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

import com.ralrivan.common.models.Gender;
import com.ralrivan.common.persistance.db.room.RoomConverter;
import com.ralrivan.common.persistance.db.room.entity.AmplifyProfileEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each DAO method runs its SQL on the database passed in, reads cursor columns by name, and builds
 * AmplifyProfileEntity objects through their eleven-argument constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmplifyProfileDao_Impl implements AmplifyProfileDao {
  // All statements, transactions and change notifications go through this one database object.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insert; it holds the SQL and the binding of
  // entity fields to placeholders.
  private final EntityInsertionAdapter<AmplifyProfileEntity> __insertionAdapterOfAmplifyProfileEntity;

  // One converter instance serves both the write path in bind and the read path in the queries.
  private final RoomConverter __roomConverter = new RoomConverter();

  // A single compiled DELETE statement shared across calls to deleteAll; acquire and release hand
  // it out and take it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AmplifyProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmplifyProfileEntity = new EntityInsertionAdapter<AmplifyProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a profile whose userId already exists replaces the old row
        // instead of failing, so repeated inserts with one userId leave one row.
        return "INSERT OR REPLACE INTO `AmplifyProfiles` (`userId`,`sourceApp`,`email`,`gender`,`phoneNumber`,`dateOfBirth`,`firstName`,`middleName`,`lastName`,`dateCreated`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmplifyProfileEntity value) {
        // A null getter value is bound as SQL NULL; for the NOT NULL columns userId, gender,
        // dateCreated and modified that makes SQLite reject the row and insert throws.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSourceApp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceApp());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        final String _tmp;
        // Gender is turned into a String by the converter before binding; a null from the
        // converter is bound as NULL.
        _tmp = __roomConverter.fromGender(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(6);
        } else {
          // dateOfBirth is a Long object, so it can be null; a non-null value is stored as
          // INTEGER.
          stmt.bindLong(6, value.getDateOfBirth());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastName());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModified());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AmplifyProfiles";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction so a failed bind or constraint leaves the table
  // unchanged.
  @Override
  public void insert(final AmplifyProfileEntity entity) {
    // Throws if called while a suspending transaction is open, since this blocking call would not
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmplifyProfileEntity.insert(entity);
      // Reached only when insert did not throw; otherwise endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction begins and given back in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Blocking read of at most one profile; returns null when the table is empty.
  @Override
  public AmplifyProfileEntity getProfile() {
    // With no ORDER BY, SQLite picks which row comes back when more than one row exists.
    final String _sql = "SELECT * FROM AmplifyProfiles LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Room runs the query without a cancellation signal and without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; a missing column throws
      // instead of returning a wrong value.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSourceApp = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceApp");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final AmplifyProfileEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpSourceApp;
        _tmpSourceApp = _cursor.getString(_cursorIndexOfSourceApp);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final Gender _tmpGender;
        final String _tmp;
        // The stored text is read first and then turned back into a Gender by the converter.
        _tmp = _cursor.getString(_cursorIndexOfGender);
        _tmpGender = __roomConverter.toGender(_tmp);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final Long _tmpDateOfBirth;
        // The NULL check comes first because getLong would give 0 for NULL, which could not be
        // told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
        }
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        final String _tmpModified;
        _tmpModified = _cursor.getString(_cursorIndexOfModified);
        _result = new AmplifyProfileEntity(_tmpUserId,_tmpSourceApp,_tmpEmail,_tmpGender,_tmpPhoneNumber,_tmpDateOfBirth,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateCreated,_tmpModified);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to Room's pool whether or not reading
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the current profile list now and again each time the invalidation tracker reports a
  // change to AmplifyProfiles; the list holds zero or one entity because of LIMIT 1, and an empty
  // list stands for "no profile" since an RxJava Observable cannot emit null.
  @Override
  public Observable<List<AmplifyProfileEntity>> observeProfile() {
    final String _sql = "SELECT * from AmplifyProfiles LIMIT 1";
    // The query object is acquired once and reused by every re-run of the Callable below, so it is
    // not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which tables trigger a re-run; it must match a name
    // registered in the database's tracker.
    return RxRoom.createObservable(__db, false, new String[]{"AmplifyProfiles"}, new Callable<List<AmplifyProfileEntity>>() {
      @Override
      public List<AmplifyProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSourceApp = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceApp");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          // The list is sized from the row count, which is 0 or 1 here.
          final List<AmplifyProfileEntity> _result = new ArrayList<AmplifyProfileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AmplifyProfileEntity _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpSourceApp;
            _tmpSourceApp = _cursor.getString(_cursorIndexOfSourceApp);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final Gender _tmpGender;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            _tmpGender = __roomConverter.toGender(_tmp);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final Long _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpMiddleName;
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpDateCreated;
            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _item = new AmplifyProfileEntity(_tmpUserId,_tmpSourceApp,_tmpEmail,_tmpGender,_tmpPhoneNumber,_tmpDateOfBirth,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpDateCreated,_tmpModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      // The shared query object is given back to the pool only when this Callable is
      // garbage-collected, after the Observable no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
