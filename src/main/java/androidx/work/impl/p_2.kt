/*
 * Upgrades schema 8 to 9 by adding a non-null run_in_foreground column that existing rows receive
 * as 0.
 */
package androidx.work.impl

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object p_2 : Migration(8, 9) {
    override fun migrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
