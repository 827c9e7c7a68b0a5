/*
 * Room's generated implementation of ProfileDao over the Profiles table. The gender column goes
 * through RoomConverter as the enum's name; observeProfile re-runs its query whenever the table
 * changes.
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
import com.ralrivan.common.persistance.db.room.entity.ProfileEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Database behind every query, transaction and statement below; both the insertion adapter and
  // the shared delete statement are tied to it.
  private final RoomDatabase __db;

  // Writes one ProfileEntity with INSERT OR REPLACE, so a row that breaks a unique or primary key
  // constraint is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  // One converter serves both directions: bind turns gender into a string with fromGender and the
  // readers turn it back with toGender, so the two must stay inverse.
  private final RoomConverter __roomConverter = new RoomConverter();

  // Delete statement handed out by acquire and returned by release, so repeated deleteAll calls
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 below; reordering one side without the
        // other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `Profiles` (`id`,`name`,`email`,`dateOfBirth`,`gender`,`termsAccepted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Absent nullable fields are bound as SQL NULL, since a null cannot go through bindString;
        // name and email follow the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(4);
        } else {
          // The date is stored as an INTEGER; a null date becomes NULL, which the readers turn
          // back into a null Long.
          stmt.bindLong(4, value.getDateOfBirth());
        }
        final String _tmp;
        // The converter's string is bound as is; a null result is stored as NULL.
        _tmp = __roomConverter.fromGender(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0, e.g. true becomes 1; the readers treat any nonzero value
        // as true.
        _tmp_1 = value.getTermsAccepted() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profiles";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileEntity.insert(entity);
      // Marking success before endTransaction commits the insert; if insert throws, endTransaction
      // runs without the mark and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction in finally, so the
    // statement goes back even when the delete fails.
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
  public ProfileEntity getProfile() {
    // LIMIT 1 with no ORDER BY: if several rows exist, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM Profiles LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per call; a missing column throws instead of reading
      // the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
      final ProfileEntity _result;
      // An empty table leaves moveToFirst false, so the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final Long _tmpDateOfBirth;
        // The isNull check is needed because getLong reads NULL as 0, which would turn a missing
        // birth date into 0.
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
        }
        final Gender _tmpGender;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGender);
        _tmpGender = __roomConverter.toGender(_tmp);
        final boolean _tmpTermsAccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTermsAccepted);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpTermsAccepted = _tmp_1 != 0;
        _result = new ProfileEntity(_tmpId,_tmpName,_tmpEmail,_tmpDateOfBirth,_tmpGender,_tmpTermsAccepted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<ProfileEntity>> observeProfile() {
    // The same single-row query as getProfile, but wrapped in a list: an empty table emits an
    // empty list, as an RxJava stream cannot carry null.
    final String _sql = "SELECT * from Profiles LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on subscription and again after each change to the tables named here; a
    // query reading another table would need that table listed too to refresh.
    return RxRoom.createObservable(__db, false, new String[]{"Profiles"}, new Callable<List<ProfileEntity>>() {
      @Override
      public List<ProfileEntity> call() throws Exception {
        // The statement is shared by every run of this callable, so it is not released here but
        // only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final Long _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final Gender _tmpGender;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            _tmpGender = __roomConverter.toGender(_tmp);
            final boolean _tmpTermsAccepted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTermsAccepted);
            _tmpTermsAccepted = _tmp_1 != 0;
            _item = new ProfileEntity(_tmpId,_tmpName,_tmpEmail,_tmpDateOfBirth,_tmpGender,_tmpTermsAccepted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor; the query object stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool once the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }
}
