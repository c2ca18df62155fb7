package androidx.work.impl

import J0.b_2
import M0.g_2

object m_2 : b_2(4, 5) {
    override fun a(db: g_2) {
        // The -1 default fills existing rows, as NOT NULL requires one.
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        db.s("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }
}
