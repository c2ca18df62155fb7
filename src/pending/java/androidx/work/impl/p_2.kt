package androidx.work.impl

import J0.b_2
import M0.g_2

object p_2 : b_2(8, 9) {
    override fun a(db: g_2) {
        // NOT NULL needs the default, so existing rows take 0.
        db.s("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
