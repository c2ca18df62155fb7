/*
 * Room database implementation for two single-key settings tables, pinned_channel and flic_button.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and the invalidation tracker watches the same two tables. The settings DAO is built on
 * first request and then reused, and clearAllTables empties both tables in one transaction before
 * checkpointing and vacuuming.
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

import app.chat.db.PinnedChannelDao;
import app.chat.db.PinnedChannelDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppSettingsDatabase_Impl extends AppSettingsDatabase {
    /**
     * Written once, under the database lock, in getSettingsDao; volatile so the unlocked first
     * read sees a fully constructed DAO.
     */
    private volatile PinnedChannelDao pinnedChannelDaoInstance;

    @Override // RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument 1 is the schema version these statements describe;
        // RoomOpenHelper, not this class, invokes each callback below.
        RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Both tables use their TEXT id as the whole primary key, so inserting an existing
                // id conflicts rather than adding a second row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pinned_channel` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `flic_button` (`id` TEXT NOT NULL, `usage` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay identical to the first hash string passed to RoomOpenHelper
                // below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7d109518e370a38cc8095093ee5f21c')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops both tables created in createAllTables; registered callbacks run only after the drops,
                // and a null callback list is skipped.
                db.execSQL("DROP TABLE IF EXISTS `pinned_channel`");
                db.execSQL("DROP TABLE IF EXISTS `flic_button`");
                List list = AppSettingsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Creates nothing itself and only forwards creation to registered callbacks; the
                // tables are made in createAllTables.
                List list = AppSettingsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker(db) and the callbacks run,
                // so they always find it already assigned.
                AppSettingsDatabase_Impl.this.mDatabase = db;
                AppSettingsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppSettingsDatabase_Impl.this.mCallbacks;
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
                // Runs once migrations finish and removes any Room FTS sync triggers, although
                // neither table here is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected schema of each table and compares it with TableInfo.read
                // from the live database, returning failure at the first mismatch, so
                // pinned_channel is checked before flic_button.
                HashMap map = new HashMap(1);
                // Column arguments: name, SQL type, not-null true, primary-key position 1 (0 means
                // not in the key), no default value, createdFrom 1.
                map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                HashSet set = new HashSet(0);
                HashSet set1 = new HashSet(0);
                TableInfo infoPinnedChannel = new TableInfo("pinned_channel", map, set, set1);
                TableInfo existingPinnedChannel = TableInfo.read(db, "pinned_channel");
                if (!infoPinnedChannel.equals(existingPinnedChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "pinned_channel(cs.android.imr.persistence.model.PinnedChannel).\n Expected:\n" + infoPinnedChannel + "\n Found:\n" + existingPinnedChannel);
                }
                HashMap map1 = new HashMap(2);
                map1.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                map1.put("usage", new TableInfo.Column("usage", "TEXT", true, 0, null, 1));
                HashSet set2 = new HashSet(0);
                HashSet set3 = new HashSet(0);
                TableInfo infoFlicButton = new TableInfo("flic_button", map1, set2, set3);
                TableInfo existingFlicButton = TableInfo.read(db, "flic_button");
                if (!infoFlicButton.equals(existingFlicButton)) {
                    // For example, a flic_button lacking the usage column makes the two column
                    // maps differ, and this message prints both schemas so the difference is
                    // visible.
                    return new RoomOpenHelper.ValidationResult(false, "flic_button(cs.android.imr.persistence.model.FlicButton).\n Expected:\n" + infoFlicButton + "\n Found:\n" + existingFlicButton);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a7d109518e370a38cc8095093ee5f21c", "da3908f3288487005c3940c48b350268");
        // The open helper is built from the caller's context and database name with the delegate
        // as its callback, and the factory held in the configuration creates the concrete helper.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(delegate).build();
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override // RoomDatabase
    public List getAutoMigrations(Map map) {
        // No auto-migrations or migration specs are declared, so both methods return new empty
        // collections on every call.
        return new ArrayList();
    }

    @Override // RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    protected Map getRequiredTypeConverters() {
        // Keyed by DAO interface; the value is the list of converter classes PinnedChannelDaoImpl
        // reports as required.
        HashMap _typesMap = new HashMap<>();
        _typesMap.put(PinnedChannelDao.class, PinnedChannelDaoImpl.getRequiredConverters());
        return _typesMap;
    }

    @Override // cs.android.imr.persistence.AppSettingsDatabase
    public PinnedChannelDao getSettingsDao() {
        PinnedChannelDao result;
        // Double-checked creation locked on the database itself: the unlocked read returns an
        // existing DAO quickly, and the second check inside the lock keeps two racing threads from
        // each building one.
        if (this.pinnedChannelDaoInstance != null) {
            return this.pinnedChannelDaoInstance;
        }
        synchronized (this) {
            if (this.pinnedChannelDaoInstance == null) {
                this.pinnedChannelDaoInstance = new PinnedChannelDaoImpl(this);
            }
            result = this.pinnedChannelDaoInstance;
        }
        return result;
    }

    @Override // RoomDatabase
    public void clearAllTables() {
        // Rejects a call from the main thread before the writable database is opened.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted but the tables stay; if a delete throws, setTransactionSuccessful
            // is skipped and endTransaction in finally rolls both deletes back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pinned_channel`");
            _db.execSQL("DELETE FROM `flic_button`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs and its cursor is closed,
            // then VACUUM runs only when no outer transaction is open, because SQLite will not
            // vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Lists exactly the tables created in createAllTables; a new table must be added here too for
        // change observation to include it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pinned_channel", "flic_button");
    }
}
