/*
 * Stores TileSource rows in data_source through Room with hand-written SQL. Writes turn the
 * model's enums into their constant names and its subdomain array into one joined string, and
 * getAll reverses both when it rebuilds each TileSource. Every write runs in its own transaction.
 * Every read acquires a pooled query and releases it together with its cursor in finally.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.map3.MapType;
import app.map3.UrlFormat;
import app.model.TileSource;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Enums are stored by name and the subdomains joined with ';', as in the CSV form.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MapTileSourceDaoImpl implements MapTileSourceDao {
  // Every statement, cursor and transaction of this class runs against this one database.
  private final RoomDatabase __db;

  // Inserts or replaces rows, so a source with an id already stored overwrites that row.
  private final EntityInsertionAdapter<TileSource> __insertAdapterOfTileSource;

  // Deletes by id only.
  private final EntityDeletionOrUpdateAdapter<TileSource> __deleteAdapterOfTileSource;

  // The single reusable DELETE-all statement, acquired and released by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MapTileSourceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTileSource = new EntityInsertionAdapter<TileSource>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 lets SQLite assign the next one.
        return "INSERT OR REPLACE INTO `data_source` (`id`,`name`,`sourceType`,`category`,`url`,`subdomains`,`format`,`minZoom`,`maxZoom`,`attribution`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TileSource entity) {
        // insert returns nothing, so the id SQLite assigns to a source inserted with id 0 is only
        // seen on a later getAll.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // A constant is written as its declared name, so renaming a constant makes old rows fail
        // valueOf in getAll.
        statement.bindString(3, entity.getSourceType().name());
        // A null category is stored as NULL.
        bindNullable(statement, 4, entity.getCategory() == null ? null : entity.getCategory().name());
        statement.bindString(5, entity.getUrl());
        // Subdomains {"a","b","c"} become "a;b;c". A null array stays NULL.
        bindNullable(statement, 6, entity.getSubdomains() == null ? null : TextUtils.join(";", entity.getSubdomains()));
        statement.bindString(7, entity.getFormat().name());
        // The zoom limits are stored as plain integers.
        statement.bindLong(8, entity.getMinZoom());
        statement.bindLong(9, entity.getMaxZoom());
        bindNullable(statement, 10, entity.getAttribution());
      }
    };
    this.__deleteAdapterOfTileSource = new EntityDeletionOrUpdateAdapter<TileSource>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `data_source` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TileSource entity) {
        // Only the id is bound, so the other fields of the passed source play no part in which row
        // is removed.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM data_source";
      }
    };
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TileSource... sources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfTileSource.insert(sources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TileSource source) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the matching row, or nothing when no row has that id.
      __deleteAdapterOfTileSource.handle(source);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it goes back to the pool even when
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    // A query with no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM data_source", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row. An empty cursor would give 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TileSource> getAll() {
    // Reads every row and rebuilds a TileSource from each.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM data_source", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * works whatever the column order. A missing
      // column throws.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _sourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _subdomains = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomains");
      final int _format = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _minZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "minZoom");
      final int _maxZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "maxZoom");
      final int _attribution = CursorUtil.getColumnIndexOrThrow(_cursor, "attribution");
      final List<TileSource> _result = new ArrayList<TileSource>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A stored name that is not a constant of MapType, app.map3.TileSource or UrlFormat makes
        // valueOf throw IllegalArgumentException and fails the whole read. Subdomains "a;b;c"
        // split back into three entries, but an empty stored string comes back as a one-element
        // array holding "" rather than an empty array.
        _result.add(new TileSource(
            _cursor.getInt(_id),
            _cursor.getString(_name),
            MapType.valueOf(_cursor.getString(_sourceType)),
            _cursor.isNull(_category) ? null : app.map3.TileSource.valueOf(_cursor.getString(_category)),
            _cursor.getString(_url),
            _cursor.isNull(_subdomains) ? null : _cursor.getString(_subdomains).split(";"),
            UrlFormat.valueOf(_cursor.getString(_format)),
            _cursor.getInt(_minZoom),
            _cursor.getInt(_maxZoom),
            _cursor.isNull(_attribution) ? null : _cursor.getString(_attribution)));
      }
      return _result;
    } finally {
      // Closed and released even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
