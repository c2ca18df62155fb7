package androidx.work.impl

import J0.b_2

object g_2 : b_2(11, 12) {
    override fun a(db: M0.g_2) {
        // NOT NULL needs the default, so existing rows take 0.
        db.s("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
