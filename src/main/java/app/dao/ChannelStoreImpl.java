/*
 * Reads and writes spot layers, categories and spots through Room's RoomDatabase with hand-written
 * SQL. Inserts go through three INSERT OR REPLACE adapters wrapped by insert. Deletes and the
 * visibility change go through update, which runs one or more statements in a single transaction.
 * Reads go through query, which binds string arguments, and then through categories, layers or
 * getPeers, which map cursor rows to model objects. Each public method picks one statement and one
 * of these helpers. removeChannel runs disconnect and then close inside an outer transaction.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Feature2;
import app.model.Spot;
import app.model.SpotLayer;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The spot layers (spot_layer), their categories (spot_category) and spots (spot), as
 * SpotRepository uses them: categories are found by layer and name or by layer, subtitle and
 * image, layers are shown or hidden by name, and removing a layer removes its categories and spots.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelStoreImpl implements ChannelStore {
  // Every statement, cursor and transaction of this class runs against this one database.
  private final RoomDatabase __db;

  // Writes Feature2 rows into spot_category and is used by removeChannels.
  private final EntityInsertionAdapter<Feature2> __insertAdapterOfFeature2;

  // Writes Spot rows into spot and is used by addPeers.
  private final EntityInsertionAdapter<Spot> __insertAdapterOfSpot;

  // Writes SpotLayer rows into spot_layer and is used by removePeers.
  private final EntityInsertionAdapter<SpotLayer> __insertAdapterOfSpotLayer;

  public ChannelStoreImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFeature2 = new EntityInsertionAdapter<Feature2>(__db) {
      @Override
      protected String createQuery() {
        // A category whose id is already stored replaces the old row, so inserting the same object
        // twice leaves one row.
        return "INSERT OR REPLACE INTO `spot_category` (`id`,`name`,`subtitle`,`imageUrl`,`resourceKey`,`layerId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Feature2 entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // subtitle, imageUrl and resourceKey may be null and are stored as SQL NULL, which
        // createChannel then matches with IS.
        bindNullable(statement, 3, entity.getSubtitle());
        bindNullable(statement, 4, entity.getImageUrl());
        bindNullable(statement, 5, entity.getResourceKey());
        statement.bindString(6, entity.getLayerId());
      }
    };
    this.__insertAdapterOfSpot = new EntityInsertionAdapter<Spot>(__db) {
      @Override
      protected String createQuery() {
        // latitude and longitude are bound as doubles. label, notes and userData may be NULL.
        return "INSERT OR REPLACE INTO `spot` (`id`,`label`,`categoryId`,`latitude`,`longitude`,`notes`,`userData`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Spot entity) {
        statement.bindString(1, entity.getId());
        bindNullable(statement, 2, entity.getLabel());
        statement.bindString(3, entity.getCategoryId());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        bindNullable(statement, 6, entity.getNotes());
        bindNullable(statement, 7, entity.getUserData());
      }
    };
    this.__insertAdapterOfSpotLayer = new EntityInsertionAdapter<SpotLayer>(__db) {
      @Override
      protected String createQuery() {
        // A layer with an existing id is replaced, including its visible flag.
        return "INSERT OR REPLACE INTO `spot_layer` (`id`,`name`,`visible`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SpotLayer entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // The flag is stored as 1 or 0, and layers reads any non-zero value back as true.
        statement.bindLong(3, entity.getVisible() ? 1 : 0);
      }
    };
  }

  // Binds SQL NULL for a null value and the string otherwise. Used for every optional text column.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // No type converters are needed because every column is a string, a double or the 0/1 visible
  // flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole array in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful, and the earlier rows of the same call are rolled back.
  private <T> void insert(final EntityInsertionAdapter<T> adapter, final T[] entities) {
    // Throws if this thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the statements in one transaction, each bound to the same arguments.
   */
  private void update(final Object[] args, final String... sqls) {
    // Arguments are bound by position starting at 1: a Long with bindLong, and anything else cast
    // to String, so only Long and String arguments fit. For example, setEnabled(true, "Roads")
    // binds 1L to the first ? and "Roads" to the second.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each SQL string is compiled on its own and given the same arguments. All statements in one
      // call must therefore use the same placeholders in the same order; close passes two
      // statements with one ? each.
      for (String sql : sqls) {
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
          if (args[i] instanceof Long) {
            _stmt.bindLong(i + 1, (Long) args[i]);
          } else {
            _stmt.bindString(i + 1, (String) args[i]);
          }
        }
        _stmt.executeUpdateDelete();
      }
      // Reached only when every statement ran, otherwise endTransaction rolls all of them back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds a read query with one string argument per ?, in order.
  private static RoomSQLiteQuery query(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      // NULL never matches with =, but with IS it matches NULL columns. createChannel and
      // getChannel rely on this for null arguments.
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  // Maps every row to a Feature2, turning NULL columns into null. The cursor is closed and the
  // pooled statement released in finally, so the statement passed in must not be used again.
  private List<Feature2> categories(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * works whatever the column order. A missing
      // column throws.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _subtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _imageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _resourceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceKey");
      final int _layerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layerId");
      final List<Feature2> _result = new ArrayList<Feature2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Feature2(_cursor.getString(_id), _cursor.getString(_name),
            _cursor.isNull(_subtitle) ? null : _cursor.getString(_subtitle),
            _cursor.isNull(_imageUrl) ? null : _cursor.getString(_imageUrl),
            _cursor.isNull(_resourceKey) ? null : _cursor.getString(_resourceKey),
            _cursor.getString(_layerId)));
      }
      return _result;
    } finally {
      // Closed and released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  private List<SpotLayer> layers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _visible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final List<SpotLayer> _result = new ArrayList<SpotLayer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A visible value of 0 gives false, and any other value gives true.
        _result.add(new SpotLayer(_cursor.getString(_id), _cursor.getString(_name), _cursor.getInt(_visible) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first element, or null for an empty list. The queries also use LIMIT 1, so at most
  // one row is mapped.
  private static <T> T first(final List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  // Because subtitle and imageUrl use IS, a null name or id finds a category whose column is NULL.
  // layerId uses =, so a null key finds nothing. Returns null when no row matches.
  @Override
  public Feature2 createChannel(final String key, final String name, final String id) {
    // key is the layer id, name the category's subtitle and id its image.
    return first(categories(query("SELECT * FROM spot_category WHERE layerId = ? AND subtitle IS ? AND imageUrl IS ? LIMIT 1", key, name, id)));
  }

  // Returns every category of every layer, in the order SQLite returns them.
  @Override
  public List<Feature2> getChannels() {
    return categories(query("SELECT * FROM spot_category"));
  }

  // Inserts or replaces the given categories in one transaction.
  @Override
  public void removeChannels(final Feature2... c) {
    insert(__insertAdapterOfFeature2, c);
  }

  // Returns the layer with this id, or null.
  @Override
  public SpotLayer getPeer(final String id) {
    return first(layers(query("SELECT * FROM spot_layer WHERE id = ? LIMIT 1", id)));
  }

  // Maps every spot row the same way categories does. Coordinates are read as doubles, and label,
  // notes and userData may be null.
  @Override
  public List<Spot> getPeers() {
    final RoomSQLiteQuery _statement = query("SELECT * FROM spot");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _label = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _notes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _userData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Spot(_cursor.getString(_id),
            _cursor.isNull(_label) ? null : _cursor.getString(_label),
            _cursor.getString(_categoryId), _cursor.getDouble(_latitude), _cursor.getDouble(_longitude),
            _cursor.isNull(_notes) ? null : _cursor.getString(_notes),
            _cursor.isNull(_userData) ? null : _cursor.getString(_userData)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces the given spots in one transaction.
  @Override
  public void addPeers(final Spot... p) {
    insert(__insertAdapterOfSpot, p);
  }

  // Inserts or replaces the given layers in one transaction.
  @Override
  public void removePeers(final SpotLayer... p) {
    insert(__insertAdapterOfSpotLayer, p);
  }

  // Returns every layer with its visible flag.
  @Override
  public List<SpotLayer> getInstances() {
    return layers(query("SELECT * FROM spot_layer"));
  }

  /**
   * Deletes the spots of the layer with this id.
   */
  @Override
  public void disconnect(final String id) {
    // A spot belongs to a layer only through its category, so the subquery first collects the
    // layer's category ids. This must run before close removes those categories, or the layer's
    // spots would no longer be found.
    update(new Object[] {id}, "DELETE FROM spot WHERE categoryId IN (SELECT id FROM spot_category WHERE layerId = ?)");
  }

  /**
   * Deletes the categories of the layer with this id, then the layer.
   */
  @Override
  public void close(final String id) {
    // The categories are deleted before the layer, and both statements share the single id
    // argument.
    update(new Object[] {id}, "DELETE FROM spot_category WHERE layerId = ?", "DELETE FROM spot_layer WHERE id = ?");
  }

  // Matches by name, not id, so every layer with that name changes. A name that matches no layer
  // changes nothing.
  @Override
  public void setEnabled(final boolean e, final String id) {
    // id is the layer's name.
    update(new Object[] {e ? 1L : 0L, id}, "UPDATE spot_layer SET visible = ? WHERE name = ?");
  }

  // Finds the category with this name in layer id. IS lets a null category match a NULL name,
  // while the layer id must be equal.
  @Override
  public Feature2 getChannel(final String id, final String category) {
    return first(categories(query("SELECT * FROM spot_category WHERE layerId = ? AND name IS ? LIMIT 1", id, category)));
  }

  // The outer transaction wraps the two inner ones opened by update, so spots, categories and the
  // layer are removed together or not at all. disconnect has to come first because it finds spots
  // through the categories that close deletes.
  @Override
  public void removeChannel(final String id) {
    __db.beginTransaction();
    try {
      disconnect(id);
      close(id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
