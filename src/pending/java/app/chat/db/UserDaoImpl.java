package app.chat.db;

import I0.j_2;
import I0.k_2;
import I0.s_2;
import I0.v_2;

import app.data.converter.UuidConverter;
import app.data.model.User;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  private final s_2 __db;

  private final k_2 __insertAdapterOfUser;

  private final UuidConverter __uuidConverter = new UuidConverter();

  private final j_2 __deleteAdapterOfUser;

  private final j_2 __updateAdapterOfUser;

  public UserDaoImpl(final s_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfUser = new k_2(__db) {
      @Override
      protected String e() {
        // OR REPLACE: inserting a user whose key conflicts with a stored row replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `user` (`userId`,`name`,`avatarId`) VALUES (?,?,?)";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final M0.k_2 statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.t(1, _tmp);
        statement.t(2, entity.getName());
        // avatarId is bound through Q, while the text columns go through t.
        statement.Q(3, entity.getAvatarId());
      }
    };
    this.__deleteAdapterOfUser = new j_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final M0.k_2 statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.t(1, _tmp);
      }
    };
    this.__updateAdapterOfUser = new j_2(__db) {
      @Override
      protected String e() {
        // userId is both set and matched, so an update rewrites only name and avatarId of the row
        // with that id. It cannot move a user to a new id.
        return "UPDATE OR ABORT `user` SET `userId` = ?,`name` = ?,`avatarId` = ? WHERE `userId` = ?";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        bind(statement, (User) entity);
      }

      protected void bind(final M0.k_2 statement, final User entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getUserId());
        statement.t(1, _tmp);
        statement.t(2, entity.getName());
        statement.Q(3, entity.getAvatarId());
        // Parameter 4 is the WHERE key and must be the same userId as parameter 1.
        final String _tmp_1 = __uuidConverter.fromUuid(entity.getUserId());
        statement.t(4, _tmp_1);
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getName(final UUID userId) {
    // Selecting a single column lets the value be read at cursor index 0.
    final String _sql = "SELECT name FROM user WHERE userId =?";
    final v_2 _statement = v_2.h(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(userId);
    _statement.t(_argIndex, _tmp);
    __db.d();
    final Cursor _cursor = K0.b_2.b(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read. No match returns null.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public User getUser(final UUID userId) {
    final String _sql = "SELECT * FROM user WHERE userId = ?";
    final v_2 _statement = v_2.h(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(userId);
    _statement.t(_argIndex, _tmp);
    __db.d();
    final Cursor _cursor = K0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = K0.a_2.d(_cursor, "userId");
      final int _cursorIndexOfName = K0.a_2.d(_cursor, "name");
      final int _cursorIndexOfAvatarId = K0.a_2.d(_cursor, "avatarId");
      final User _result;
      // No matching row gives null rather than an exception; a null stored id still throws.
      if (_cursor.moveToFirst()) {
        final UUID _tmpUserId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        final UUID _tmp_2 = __uuidConverter.toUuid(_tmp_1);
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
      _statement.u();
    }
  }

  @Override
  public void updateUsers(final User... users) {
    __db.d();
    __db.e();
    try {
      // D() is reached only if every user went through without throwing.
      __updateAdapterOfUser.l(users);
      __db.D();
    } finally {
      __db.i();
    }
  }

  @Override
  public void insertUsers(final User... users) {
    __db.d();
    __db.e();
    try {
      // All users are written between e() and i(); D() follows only if none threw.
      __insertAdapterOfUser.k(users);
      __db.D();
    } finally {
      __db.i();
    }
  }
}
