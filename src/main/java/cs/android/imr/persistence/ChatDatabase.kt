/*
 * Provides the process-wide Room chat database and seeds it with the local user. The first
 * getDatabase call builds it with a creation callback; when Room creates the database file, the
 * callback fetches the cached instance and inserts a User named Me, keyed by the device UUID, on a
 * separate executor thread rather than inside the callback itself.
 */
package cs.android.imr.persistence

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.Context
import app.chat.db.ChatStore
import app.chat.db.UserDao
import app.data.model.User
import cs.android.imr.AppPreferences
import java.util.concurrent.Executors

/**
 * Room database for chat data.
 *
 * One database instance per process, accessed via [getDatabase].
 */
abstract class ChatDatabase : RoomDatabase() {

    abstract fun getChatDao(): ChatStore
    abstract fun getMessageDao(): UserDao

    companion object {

        private var instance: ChatDatabase? = null

        private fun buildDatabase(context: Context): ChatDatabase =
            Room.databaseBuilder(context, ChatDatabase::class.java, "chat_database_v2")
                .addCallback(ChatDatabaseCallback(context))
                .build()

        private fun seedDatabase(database: ChatDatabase) {
            database.getMessageDao().insertUsers(
                User(
                    AppPreferences.keys.getInstance().getDeviceUuid(),
                    "Me"
                )
            )
        }

        /**
         * Lazily creates and returns the singleton database instance.
         */
        fun getDatabase(context: Context): ChatDatabase {
            // Later calls, including the one made from the creation callback, return the cached
            // instance instead of building another.
            if (instance == null) instance = buildDatabase(context)
            return instance!!
        }

        private fun scheduleSeed(database: ChatDatabase) {
            // Each call starts a new single-thread executor for this one seeding task.
            Executors.newSingleThreadScheduledExecutor().execute { seedDatabase(database) }
        }

        /**
         * Inserts the local "Me" user when the database is created.
         */
        class ChatDatabaseCallback(private val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                scheduleSeed(getDatabase(context))
            }
        }
    }
}
