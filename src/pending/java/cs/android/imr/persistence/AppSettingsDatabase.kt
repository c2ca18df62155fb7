package cs.android.imr.persistence

import I0.r_2
import I0.s_2
import app.chat.db.PinnedChannelDao
import android.content.Context

abstract class AppSettingsDatabase : s_2() {
    abstract fun getSettingsDao(): PinnedChannelDao

    companion object {
        private var instance: AppSettingsDatabase? = null

        private fun buildDatabase(context: Context): AppSettingsDatabase =
            r_2.a(context, AppSettingsDatabase::class.java, "app_database").d()

        /**
         * Builds the database on the first call and returns that same instance on every later call
         * from this process.
         */
        fun getDatabase(context: Context): AppSettingsDatabase {
            if (instance == null) instance = buildDatabase(context)
            return instance!!
        }
    }
}
