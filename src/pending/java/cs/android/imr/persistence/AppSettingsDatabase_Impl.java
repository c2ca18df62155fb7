package cs.android.imr.persistence;

import I0.s_2;
import I0.u_2;

import M0.g_2;
import M0.h_2;

import K0.f_2;

import androidx.room.InvalidationTracker;

import app.chat.db.PinnedChannelDao;
import app.chat.db.PinnedChannelDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema creation, validation and DAO access for the settings database, whose tables are
 * pinned_channel and flic_button.
 */
public final class AppSettingsDatabase_Impl extends AppSettingsDatabase {
    private volatile PinnedChannelDao pinnedChannelDaoInstance;

    @Override // I0.s_2
    protected h_2 h(I0.h_2 config) {
        u_2 delegate = new u_2(config, new u_2.b_2(1) {
            @Override // I0.u_2.b_2
            public void a(g_2 db) {
                db.s("CREATE TABLE IF NOT EXISTS `pinned_channel` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `flic_button` (`id` TEXT NOT NULL, `usage` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay identical to the first hash string passed to u_2
                // below.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7d109518e370a38cc8095093ee5f21c')");
            }

            @Override // I0.u_2.b_2
            public void b(g_2 db) {
                // Drops both tables created in a; registered callbacks run only after the drops,
                // and a null callback list is skipped.
                db.s("DROP TABLE IF EXISTS `pinned_channel`");
                db.s("DROP TABLE IF EXISTS `flic_button`");
                List list = AppSettingsDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.b(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void c(g_2 db) {
                List list = AppSettingsDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void d(g_2 db) {
                // Field a is set before w(db) and the callbacks run, so they always find it
                // already assigned.
                AppSettingsDatabase_Impl.this.a = db;
                AppSettingsDatabase_Impl.this.w(db);
                List list = AppSettingsDatabase_Impl.this.h;
                if (list != null) {
                    for (s_2.b_2 callback : (List<s_2.b_2>) list) {
                        callback.c(db);
                    }
                }
            }

            @Override // I0.u_2.b_2
            public void e(g_2 db) {
            }

            @Override // I0.u_2.b_2
            public void f(g_2 db) {
                K0.b_2.a(db);
            }

            @Override // I0.u_2.b_2
            public u_2.c_2 g(g_2 db) {
                HashMap map = new HashMap(1);
                map.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                HashSet set = new HashSet(0);
                HashSet set1 = new HashSet(0);
                f_2 infoPinnedChannel = new f_2("pinned_channel", map, set, set1);
                f_2 existingPinnedChannel = f_2.a(db, "pinned_channel");
                // Returning here means flic_button is checked only when pinned_channel already
                // matches.
                if (!infoPinnedChannel.equals(existingPinnedChannel)) {
                    return new u_2.c_2(false, "pinned_channel(cs.android.imr.persistence.model.PinnedChannel).\n Expected:\n" + infoPinnedChannel + "\n Found:\n" + existingPinnedChannel);
                }
                HashMap map1 = new HashMap(2);
                map1.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
                // usage gets 0 because it is outside the primary key, while id gets 1, matching
                // PRIMARY KEY(`id`) in the CREATE statement; edit both places together.
                map1.put("usage", new f_2.a_2("usage", "TEXT", true, 0, null, 1));
                HashSet set2 = new HashSet(0);
                HashSet set3 = new HashSet(0);
                f_2 infoFlicButton = new f_2("flic_button", map1, set2, set3);
                f_2 existingFlicButton = f_2.a(db, "flic_button");
                if (!infoFlicButton.equals(existingFlicButton)) {
                    return new u_2.c_2(false, "flic_button(cs.android.imr.persistence.model.FlicButton).\n Expected:\n" + infoFlicButton + "\n Found:\n" + existingFlicButton);
                }
                return new u_2.c_2(true, null);
            }
        }, "a7d109518e370a38cc8095093ee5f21c", "da3908f3288487005c3940c48b350268");
        h_2.b_2 openHelperConfig = h_2.b_2.a(config.a).d(config.b).c(delegate).b();
        return config.c.a(openHelperConfig);
    }

    @Override // I0.s_2
    public List j(Map map) {
        return new ArrayList();
    }

    @Override // I0.s_2
    public Set p() {
        return new HashSet();
    }

    @Override // I0.s_2
    protected Map q() {
        HashMap _typesMap = new HashMap<>();
        _typesMap.put(PinnedChannelDao.class, PinnedChannelDaoImpl.emptyList());
        return _typesMap;
    }

    @Override // cs.android.imr.persistence.AppSettingsDatabase
    public PinnedChannelDao getSettingsDao() {
        PinnedChannelDao result;
        if (this.pinnedChannelDaoInstance != null) {
            return this.pinnedChannelDaoInstance;
        }
        // Locks on the database object, and the volatile field lets the fast path skip the lock
        // once the DAO exists, so all callers share one instance.
        synchronized (this) {
            if (this.pinnedChannelDaoInstance == null) {
                this.pinnedChannelDaoInstance = new PinnedChannelDaoImpl(this);
            }
            result = this.pinnedChannelDaoInstance;
        }
        return result;
    }

    @Override // I0.s_2
    protected InvalidationTracker g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Lists exactly the tables created in a; a new table must be added here too for change
        // observation to include it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pinned_channel", "flic_button");
    }
}
