/*
 * Supplies one shared Room database, stored as app_database, whose only exposed DAO is
 * PinnedChannelDao.
 */
package cs.android.imr.persistence

import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.db.PinnedChannelDao
import android.content.Context

abstract class AppSettingsDatabase : RoomDatabase() {
    abstract fun getSettingsDao(): PinnedChannelDao

    companion object {
        private var instance: AppSettingsDatabase? = null

        private fun buildDatabase(context: Context): AppSettingsDatabase =
            Room.databaseBuilder(context, AppSettingsDatabase::class.java, "app_database").build()

        /**
         * Builds the database on the first call and returns that same cached instance on every
         * later call, ignoring the context passed then.
         */
        fun getDatabase(context: Context): AppSettingsDatabase {
            if (instance == null) instance = buildDatabase(context)
            return instance!!
        }
    }
}
