package app.chat.db;

import I0.A_2;
import I0.j_2;
import I0.k_2;
import I0.s_2;
import I0.v_2;

import app.data.converter.UuidConverter;
import app.data.model.FlicButton;
import app.data.model.PinnedChannel;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Every method calls d() before touching the database. Writes run between e() and i(), with i() in
 * a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinnedChannelDaoImpl implements PinnedChannelDao {
  private final s_2 __db;

  private final k_2 __insertAdapterOfPinnedChannel;

  private final k_2 __insertAdapterOfFlicButton;

  private final j_2 __deleteAdapterOfFlicButton;

  private final UuidConverter __uuidConverter = new UuidConverter();

  private final A_2 __preparedStmtOfUnpin;

  public PinnedChannelDaoImpl(final s_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfPinnedChannel = new k_2(__db) {
      @Override
      protected String e() {
        // On a constraint conflict, OR ABORT makes the insert fail instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `pinned_channel` (`id`) VALUES (?)";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        bind(statement, (PinnedChannel) entity);
      }

      protected void bind(final M0.k_2 statement, final PinnedChannel entity) {
        // The id is stored as the string from UuidConverter, so reads must convert back with
        // toUuid.
        final String _tmp = __uuidConverter.fromUuid(entity.getId());
        statement.t(1, _tmp);
      }
    };
    this.__insertAdapterOfFlicButton = new k_2(__db) {
      @Override
      protected String e() {
        return "INSERT OR ABORT INTO `flic_button` (`id`,`usage`) VALUES (?,?)";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        android.support.v4.media.session.c_2.a(entity);
        bind(statement, null);
      }

      // Binding flic buttons is not supported and always throws.
      protected void bind(final M0.k_2 statement, final FlicButton entity) {
        throw null;
      }
    };
    this.__deleteAdapterOfFlicButton = new j_2(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `flic_button` WHERE `id` = ?";
      }

      @Override
      protected void i(final M0.k_2 statement, final Object entity) {
        android.support.v4.media.session.c_2.a(entity);
        bind(statement, null);
      }

      // Binding flic buttons is not supported and always throws.
      protected void bind(final M0.k_2 statement, final FlicButton entity) {
        throw null;
      }
    };
    this.__preparedStmtOfUnpin = new A_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM pinned_channel WHERE id = ?";
        return _query;
      }
    };
  }

  // Reports no required converters, even though this class holds its own UuidConverter.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void pin(final PinnedChannel pinnedChannel) {
    __db.d();
    __db.e();
    try {
      __insertAdapterOfPinnedChannel.j(pinnedChannel);
      // D() is reached only when the insert did not throw; i() runs either way.
      __db.D();
    } finally {
      __db.i();
    }
  }

  @Override
  public void unpin(final UUID id) {
    __db.d();
    // The statement taken here is always handed back through h() in the outer finally, after i()
    // has run.
    final M0.k_2 _stmt = __preparedStmtOfUnpin.b();
    int _argIndex = 1;
    final String _tmp = __uuidConverter.fromUuid(id);
    _stmt.t(_argIndex, _tmp);
    try {
      __db.e();
      try {
        _stmt.y();
        __db.D();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfUnpin.h(_stmt);
    }
  }

  @Override
  public List getPinnedChannels() {
    final String _sql = "SELECT * FROM pinned_channel";
    // The query has no placeholders, hence an argument count of 0.
    final v_2 _statement = v_2.h(_sql, 0);
    __db.d();
    final Cursor _cursor = K0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = K0.a_2.d(_cursor, "id");
      // Pre-sized to the row count. An empty table yields an empty list, never null.
      final List<PinnedChannel> _result = new ArrayList<PinnedChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinnedChannel _item;
        final UUID _tmpId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        final UUID _tmp_1 = __uuidConverter.toUuid(_tmp);
        // A null from the converter aborts the whole read instead of skipping that row.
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
      // The cursor and statement are released even when a row fails to convert.
      _cursor.close();
      _statement.u();
    }
  }
}
