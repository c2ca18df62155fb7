/*
 * Upgrades schema 11 to 12 by adding out_of_quota_policy, so existing rows get 0.
 */
package androidx.work.impl

import androidx.room.migration.Migration

object g_2 : Migration(11, 12) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
