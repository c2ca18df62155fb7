/*
 * Upgrades schema 4 to 5 by adding two non-null trigger delay columns to workspec, with -1 stored
 * in every existing row.
 */
package androidx.work.impl

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object m_2 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
        db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
    }
}
