/*
 * Builds the Room open helper for the map database. On first create, the delegate creates the five
 * tables and records the identity hash. On every open, it checks each table against the expected
 * columns, and on a destructive migration it drops them and tells the registered callbacks. Each
 * DAO getter creates its implementation on the first call and reuses it afterwards. clearAllTables
 * empties all five tables in one transaction, then checkpoints and vacuums the file.
 */
package cs.android.imr.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChannelStore;
import app.dao.ChannelStoreImpl;
import app.dao.MapTileSourceDao;
import app.dao.MapTileSourceDaoImpl;
import app.dao.PoiDao;
import app.dao.PoiDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema creation, validation and DAO access for the map database, whose tables are
 * poi, data_source, spot_layer, spot_category, spot.
 */
public final class MapDatabase_Impl extends MapDatabase {
    /**
     * Each DAO is created lazily by its getter. volatile lets the unlocked first check see an
     * instance that another thread published inside the lock.
     */
    private volatile PoiDao poiDaoInstance;

    private volatile ChannelStore channelStoreInstance;

    private volatile MapTileSourceDao mapTileSourceDaoInstance;

    @Override // RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares this schema version, 1, with the version stored in the file to
        // decide whether migration is needed.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps a repeated create from failing on tables that are already
                // there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `poi` (`uuid` TEXT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `label` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // AUTOINCREMENT makes SQLite hand out ids never used before in this table, even
                // after deletes. The other four tables use text keys instead.
                db.execSQL("CREATE TABLE IF NOT EXISTS `data_source` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `category` TEXT, `url` TEXT NOT NULL, `subdomains` TEXT, `format` TEXT NOT NULL, `minZoom` INTEGER NOT NULL, `maxZoom` INTEGER NOT NULL, `attribution` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `spot_layer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `spot_category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `imageUrl` TEXT, `resourceKey` TEXT, `layerId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `spot` (`id` TEXT NOT NULL, `label` TEXT, `categoryId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `notes` TEXT, `userData` TEXT, PRIMARY KEY(`id`))");
                // Room's own bookkeeping table. INSERT OR REPLACE keeps a single row with id 42,
                // holding the same hash that is passed as the identity hash when RoomOpenHelper is
                // constructed, so later opens can compare them.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42a205b8879e7fcb5a933204e1b1b98a')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table declares foreign keys, so the drop order carries no constraint.
                db.execSQL("DROP TABLE IF EXISTS `poi`");
                db.execSQL("DROP TABLE IF EXISTS `data_source`");
                db.execSQL("DROP TABLE IF EXISTS `spot_layer`");
                db.execSQL("DROP TABLE IF EXISTS `spot_category`");
                db.execSQL("DROP TABLE IF EXISTS `spot`");
                // Registered RoomDatabase callbacks hear onDestructiveMigration after the drop.
                // mCallbacks is checked for null first.
                List list = MapDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables, so the callbacks see the tables
                // already in place.
                List list = MapDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before the
                // callbacks run, so they see a database that Room already tracks.
                MapDatabase_Impl.this.mDatabase = db;
                MapDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = MapDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content sync triggers once migrations have run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Validation builds the expected TableInfo for each table and compares it with
                // what TableInfo.read finds in the file. The first mismatch ends the check. For
                // example, a file whose poi.label were NOT NULL would fail here.
                HashMap map0 = new HashMap(5);
                // Column arguments are name, SQL type, NOT NULL, position in the primary key (1
                // for the only key column, 0 otherwise) and default value.
                map0.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                map0.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                map0.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                map0.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                map0.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                // The two empty sets are foreign keys and indices, neither of which poi has.
                TableInfo info0 = new TableInfo("poi", map0, new HashSet(0), new HashSet(0));
                TableInfo existing0 = TableInfo.read(db, "poi");
                // TableInfo.equals compares name, columns and foreign keys, so any extra, missing
                // or retyped column makes this false.
                if (!info0.equals(existing0)) {
                    // The message names the table and its entity class and prints both the
                    // expected and the found description, so the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "poi(app.model.PointOfInterest).\n Expected:\n" + info0 + "\n Found:\n" + existing0);
                }
                HashMap map1 = new HashMap(10);
                // NOT NULL with key position 1, matching the AUTOINCREMENT key in the create
                // statement.
                map1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map1.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map1.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, null, 1));
                map1.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                map1.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                map1.put("subdomains", new TableInfo.Column("subdomains", "TEXT", false, 0, null, 1));
                map1.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                map1.put("minZoom", new TableInfo.Column("minZoom", "INTEGER", true, 0, null, 1));
                map1.put("maxZoom", new TableInfo.Column("maxZoom", "INTEGER", true, 0, null, 1));
                map1.put("attribution", new TableInfo.Column("attribution", "TEXT", false, 0, null, 1));
                TableInfo info1 = new TableInfo("data_source", map1, new HashSet(0), new HashSet(0));
                TableInfo existing1 = TableInfo.read(db, "data_source");
                if (!info1.equals(existing1)) {
                    return new RoomOpenHelper.ValidationResult(false, "data_source(app.model.TileSource).\n Expected:\n" + info1 + "\n Found:\n" + existing1);
                }
                HashMap map2 = new HashMap(3);
                map2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map2.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, 1));
                TableInfo info2 = new TableInfo("spot_layer", map2, new HashSet(0), new HashSet(0));
                TableInfo existing2 = TableInfo.read(db, "spot_layer");
                if (!info2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "spot_layer(app.model.SpotLayer).\n Expected:\n" + info2 + "\n Found:\n" + existing2);
                }
                HashMap map3 = new HashMap(6);
                map3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map3.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                map3.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                map3.put("resourceKey", new TableInfo.Column("resourceKey", "TEXT", false, 0, null, 1));
                map3.put("layerId", new TableInfo.Column("layerId", "TEXT", true, 0, null, 1));
                TableInfo info3 = new TableInfo("spot_category", map3, new HashSet(0), new HashSet(0));
                TableInfo existing3 = TableInfo.read(db, "spot_category");
                if (!info3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "spot_category(app.model.Feature2).\n Expected:\n" + info3 + "\n Found:\n" + existing3);
                }
                HashMap map4 = new HashMap(7);
                map4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map4.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                map4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                map4.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                map4.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                map4.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                map4.put("userData", new TableInfo.Column("userData", "TEXT", false, 0, null, 1));
                TableInfo info4 = new TableInfo("spot", map4, new HashSet(0), new HashSet(0));
                TableInfo existing4 = TableInfo.read(db, "spot");
                if (!info4.equals(existing4)) {
                    return new RoomOpenHelper.ValidationResult(false, "spot(app.model.Spot).\n Expected:\n" + info4 + "\n Found:\n" + existing4);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "42a205b8879e7fcb5a933204e1b1b98a", "e1e3f09d87658f5f77002b7df9b7570e");
        // Wraps the delegate in an open-helper configuration that uses the file name from the Room
        // configuration. The factory from that configuration builds the actual helper.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(delegate).build();
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override // RoomDatabase
    public List getAutoMigrations(Map map) {
        // No auto-migrations are defined, so the given map is ignored and the list is empty.
        return new ArrayList();
    }

    @Override // RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        // Likewise, no auto-migration specs are required.
        return new HashSet();
    }

    @Override // RoomDatabase
    protected Map getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports needing, for
        // Room to supply.
        HashMap _typesMap = new HashMap<>();
        _typesMap.put(PoiDao.class, PoiDaoImpl.getRequiredConverters());
        _typesMap.put(ChannelStore.class, ChannelStoreImpl.getRequiredConverters());
        _typesMap.put(MapTileSourceDao.class, MapTileSourceDaoImpl.getRequiredConverters());
        return _typesMap;
    }

    @Override // cs.android.imr.persistence.MapDatabase
    public PoiDao getMapDao() {
        // Lock-free fast path once the DAO exists. The synchronized block re-checks, so two first
        // callers still build a single PoiDaoImpl.
        if (this.poiDaoInstance != null) {
            return this.poiDaoInstance;
        }
        synchronized (this) {
            if (this.poiDaoInstance == null) {
                this.poiDaoInstance = new PoiDaoImpl(this);
            }
            return this.poiDaoInstance;
        }
    }

    @Override // cs.android.imr.persistence.MapDatabase
    public ChannelStore getRouteDao() {
        // Same double-checked creation as getMapDao, here for ChannelStoreImpl.
        if (this.channelStoreInstance != null) {
            return this.channelStoreInstance;
        }
        synchronized (this) {
            if (this.channelStoreInstance == null) {
                this.channelStoreInstance = new ChannelStoreImpl(this);
            }
            return this.channelStoreInstance;
        }
    }

    @Override // cs.android.imr.persistence.MapDatabase
    public MapTileSourceDao getPoiDao() {
        // Same double-checked creation, here for MapTileSourceDaoImpl.
        if (this.mapTileSourceDaoInstance != null) {
            return this.mapTileSourceDaoInstance;
        }
        synchronized (this) {
            if (this.mapTileSourceDaoInstance == null) {
                this.mapTileSourceDaoInstance = new MapTileSourceDaoImpl(this);
            }
            return this.mapTileSourceDaoInstance;
        }
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Room refuses this call on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls all of them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `poi`");
            _db.execSQL("DELETE FROM `data_source`");
            _db.execSQL("DELETE FROM `spot_layer`");
            _db.execSQL("DELETE FROM `spot_category`");
            _db.execSQL("DELETE FROM `spot`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not a delete failed.
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file before the VACUUM. The
            // query's cursor is closed straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views. The tracker observes the five entity tables by
        // name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "poi", "data_source", "spot_layer", "spot_category", "spot");
    }
}
