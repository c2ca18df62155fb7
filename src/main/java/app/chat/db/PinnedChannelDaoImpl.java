/*
 * Room-style data access for the pinned_channel table, turning each UUID into a String with
 * UuidConverter on the way in and back into a UUID on the way out. The constructor builds each
 * write statement once and binds it to the given RoomDatabase. pin and unpin then reuse those
 * statements inside a transaction, while getPinnedChannels acquires a fresh query on every call.
 * unpin and getPinnedChannels release what they acquire in finally blocks, so pooled statements
 * and cursors go back even when SQL or conversion throws.
 */
package app.chat.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.UuidConverter;
import app.data.model.FlicButton;
import app.data.model.PinnedChannel;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Every method calls assertNotSuspendingTransaction() before touching the database. Writes run
 * between beginTransaction() and endTransaction(), with endTransaction() in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinnedChannelDaoImpl implements PinnedChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertAdapterOfPinnedChannel;

  private final EntityInsertionAdapter __insertAdapterOfFlicButton;

  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfFlicButton;

  // One converter instance serves every bind and read path, so ids written by pin and unpin and
  // ids read back by getPinnedChannels go through the same conversion.
  private final UuidConverter __uuidConverter = new UuidConverter();

  private final SharedSQLiteStatement __preparedStmtOfUnpin;

  public PinnedChannelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPinnedChannel = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw out of insert rather than overwrite the row
        // already stored.
        return "INSERT OR ABORT INTO `pinned_channel` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (PinnedChannel) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final PinnedChannel entity) {
        final String _tmp = __uuidConverter.fromUuid(entity.getId());
        statement.bindString(1, _tmp);
      }
    };
    // The flic_button statements follow the same bind pattern: id and usage go in as strings at
    // positions 1 and 2, and the delete matches on id alone.
    this.__insertAdapterOfFlicButton = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `flic_button` (`id`,`usage`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (FlicButton) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final FlicButton entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUsage());
      }
    };
    this.__deleteAdapterOfFlicButton = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `flic_button` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (FlicButton) entity);
      }

      protected void bind(final SupportSQLiteStatement statement, final FlicButton entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // SharedSQLiteStatement lets repeated unpin calls reuse one compiled DELETE through acquire
    // and release instead of compiling it on every call.
    this.__preparedStmtOfUnpin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pinned_channel WHERE id = ?";
        return _query;
      }
    };
  }

  // No converter has to be supplied from outside, because UuidConverter is created inline in this
  // class.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void pin(final PinnedChannel pinnedChannel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfPinnedChannel.insert(pinnedChannel);
      // setTransactionSuccessful() is reached only when the insert did not throw; endTransaction()
      // runs either way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void unpin(final UUID id) {
    __db.assertNotSuspendingTransaction();
    // The statement taken here is always handed back through release() in the outer finally,
    // after endTransaction() has run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnpin.acquire();
    // The id is converted and bound once, before the transaction starts; deleting an id that is
    // not stored changes zero rows and raises no error.
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(id);
    _stmt.bindString(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of affected rows, which unpin discards, so
        // callers cannot tell whether anything was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUnpin.release(_stmt);
    }
  }

  @Override
  public List getPinnedChannels() {
    final String _sql = "SELECT * FROM pinned_channel";
    // The second argument is 0 because the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With false and null, the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to getCount() so it does not grow while filling, and an empty table
      // gives an empty list, not null. There is no ORDER BY, so rows come back in whatever order
      // SQLite returns them.
      final List<PinnedChannel> _result = new ArrayList<PinnedChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinnedChannel _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        final UUID _tmp_1 = __uuidConverter.toUuid(_tmp);
        // A stored id that the converter maps to null aborts the whole read with
        // IllegalStateException rather than returning a partial list; the finally block still
        // closes the cursor and releases the statement.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        } else {
          _tmpId = _tmp_1;
        }
        _item = new PinnedChannel(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
