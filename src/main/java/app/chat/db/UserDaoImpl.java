/*
 * Room-style data access for the user table, keyed by userId, which is stored as a UuidConverter
 * string. The reads, getName and getUser, bind the id into a freshly acquired RoomSQLiteQuery and
 * return null when no row matches. The writes, insertUsers and updateUsers, run every passed user
 * through an adapter built once in the constructor, all inside one transaction. The insert
 * replaces rows it conflicts with, while the update only changes rows whose userId is already
 * stored.
 */
package app.chat.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.UuidConverter;
import app.data.model.User;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapterOfUser;

  private final UuidConverter __uuidConverter = new UuidConverter();

  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a constraint is deleted and the new one
        // written, so a conflicting insert overwrites the old values instead of throwing, unlike
        // the OR ABORT update below.
        return "INSERT OR REPLACE INTO `user` (`userId`,`name`,`avatarId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.bindString(1, _tmp);
        statement.bindString(2, entity.getName());
        // avatarId is bound through bindLong, while the text columns go through bindString.
        statement.bindLong(3, entity.getAvatarId());
      }
    };
    // Binds only the converted userId, because the DELETE matches on that one column.
    this.__deleteAdapterOfUser = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.bindString(1, _tmp);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // userId appears in both SET and WHERE, so bind fills four placeholders: the id, name,
        // avatarId, and then the same id again for the match. The key is therefore rewritten to
        // itself, and a user whose id is not stored matches no row and is skipped without error.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`name` = ?,`avatarId` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.bindString(1, _tmp);
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getAvatarId());
        final String _tmp_1 = __uuidConverter.fromUuid(entity.getUserId());
        statement.bindString(4, _tmp_1);
      }
    };
  }

  // No converter has to be supplied from outside, because UuidConverter is created inline in this
  // class.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getName(final UUID userId) {
    // Only the name column is selected, so getString(0) reads it directly.
    final String _sql = "SELECT name FROM user WHERE userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(userId);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // If no row matches, moveToFirst is false and the result is null. Only the first row is read
      // if several match.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public User getUser(final UUID userId) {
    final String _sql = "SELECT * FROM user WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(userId);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name before reading, so SELECT * works whatever the column
      // order is; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
      final User _result;
      if (_cursor.moveToFirst()) {
        final UUID _tmpUserId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        final UUID _tmp_2 = __uuidConverter.toUuid(_tmp_1);
        // A stored userId that the converter maps to null ends the read with
        // IllegalStateException, and the finally block still closes the cursor and releases the
        // statement.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        } else {
          _tmpUserId = _tmp_2;
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpAvatarId;
        _tmpAvatarId = _cursor.getInt(_cursorIndexOfAvatarId);
        _result = new User(_tmpUserId,_tmpName,_tmpAvatarId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // handleMultiple runs the UPDATE once per user and returns the summed count of changed rows,
  // which is dropped here. An empty varargs array commits an empty transaction.
  @Override
  public void updateUsers(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if every user went through without throwing.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Users are inserted in array order, so if two in one call conflict on a constraint, OR REPLACE
  // leaves the later one stored.
  @Override
  public void insertUsers(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All users are written between beginTransaction() and endTransaction();
      // setTransactionSuccessful() follows only if none threw.
      __insertAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
