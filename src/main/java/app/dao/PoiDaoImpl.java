/*
 * Stores points of interest in the poi table through Room. Inserts and deletes use statements
 * built once in the constructor, and each call runs in its own transaction. Reads build a
 * RoomSQLiteQuery, with coordinates bound by at() where needed, and pass it to query(), which maps
 * each row to a PointOfInterest and then releases the query. One UuidConverter turns uuids into
 * the stored text and back again.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.UuidConverter;
import app.model.PointOfInterest;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiDaoImpl implements PoiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PointOfInterest> __insertAdapterOfPoi;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final UuidConverter __uuidConverter = new UuidConverter();

  public PoiDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPoi = new EntityInsertionAdapter<PointOfInterest>(__db) {
      @Override
      protected String createQuery() {
        // A POI received again under the same uuid replaces the stored one.
        return "INSERT OR REPLACE INTO `poi` (`uuid`,`longitude`,`latitude`,`label`,`color`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PointOfInterest entity) {
        // Slots follow the column list of the INSERT: 1 uuid, 2 longitude, 3 latitude, 4 label, 5
        // color.
        statement.bindString(1, __uuidConverter.fromUuid(entity.getUuid()));
        statement.bindDouble(2, entity.getLongitude());
        statement.bindDouble(3, entity.getLatitude());
        // A null label is stored as SQL NULL, and query() turns it back into null.
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabel());
        }
        statement.bindLong(5, entity.getColor());
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM poi WHERE uuid = ?";
      }
    };
  }

  // Room is told of no converter classes, because the UuidConverter used here is a plain field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final PointOfInterest... pois) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all pois of the call, so a failure writes none of them. If two pois
    // in one call share a uuid, only the later one is left.
    __db.beginTransaction();
    try {
      __insertAdapterOfPoi.insert(pois);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUuid(final UUID uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so the shared statement goes back to Room
    // even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    _stmt.bindString(1, __uuidConverter.fromUuid(uuid));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  @Override
  public List<PointOfInterest> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM poi", 0));
  }

  @Override
  public PointOfInterest findAt(final double latitude, final double longitude) {
    // Stored doubles must match exactly: a POI saved at latitude 48.1 is not found by 48.1000001.
    // When several rows share a point, LIMIT 1 keeps only the first.
    final List<PointOfInterest> _result = query(at("SELECT * FROM poi WHERE latitude = ? AND longitude = ? LIMIT 1", latitude, longitude));
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public UUID findUuidAt(final double latitude, final double longitude) {
    final PointOfInterest _poi = findAt(latitude, longitude);
    return _poi == null ? null : _poi.getUuid();
  }

  // Slot 1 gets latitude and slot 2 gets longitude, so the SQL must name latitude first.
  private static RoomSQLiteQuery at(final String sql, final double latitude, final double longitude) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    _statement.bindDouble(1, latitude);
    _statement.bindDouble(2, longitude);
    return _statement;
  }

  private List<PointOfInterest> query(final RoomSQLiteQuery _statement) {
    // Read straight from the open helper: the map looks a tapped POI up from the main thread.
    final Cursor _cursor = __db.getOpenHelper().getReadableDatabase().query(_statement);
    try {
      // Columns are found by name, so SELECT * works in any column order, and a missing column
      // throws instead of being misread.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final List<PointOfInterest> _result = new ArrayList<PointOfInterest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PointOfInterest(
            __uuidConverter.toUuid(_cursor.getString(_cursorIndexOfUuid)),
            _cursor.getDouble(_cursorIndexOfLongitude),
            _cursor.getDouble(_cursorIndexOfLatitude),
            _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel),
            _cursor.getInt(_cursorIndexOfColor)));
      }
      return _result;
    } finally {
      // This runs even when mapping throws. The released query goes back to Room's pool, so no
      // caller may use it again.
      _cursor.close();
      _statement.release();
    }
  }
}
