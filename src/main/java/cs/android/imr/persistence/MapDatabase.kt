/*
 * Supplies a shared Room map database named map_db that exposes three DAOs; on a schema version
 * mismatch it drops and recreates the tables instead of migrating them.
 */
package cs.android.imr.persistence

import androidx.room.Room
import androidx.room.RoomDatabase
import android.content.Context
import app.dao.ChannelStore
import app.dao.MapTileSourceDao
import app.dao.PoiDao

abstract class MapDatabase : RoomDatabase() {

    abstract val mapDao: PoiDao

    abstract val routeDao: ChannelStore

    abstract val poiDao: MapTileSourceDao

    companion object {
        @Volatile
        private var instance: MapDatabase? = null

        fun getDatabase(context: Context): MapDatabase {
            // Returns the cached instance without locking when it is set; otherwise builds it
            // under the companion lock, using the application context so no activity is retained.
            return instance ?: synchronized(this) {
                val databaseInstance = Room.databaseBuilder(
                    context.applicationContext,
                    MapDatabase::class.java,
                    "map_db"
                ).fallbackToDestructiveMigration().build()

                instance = databaseInstance
                databaseInstance
            }
        }

    }
}
