package cs.android.imr.persistence

import I0.r_2
import I0.s_2
import android.content.Context
import app.dao.ChannelStore
import app.dao.MapTileSourceDao
import app.dao.PoiDao

abstract class MapDatabase : s_2() {

    abstract fun getMapDao(): PoiDao

    abstract fun getRouteDao(): ChannelStore

    abstract fun getPoiDao(): MapTileSourceDao

    companion object {
        /**
         * Volatile makes the assignment below visible to threads that read instance without taking
         * the lock.
         */
        @Volatile
        private var instance: MapDatabase? = null

        fun getDatabase(context: Context): MapDatabase {
            // The cached instance returns without locking. Otherwise the build runs under the
            // companion's lock with the application context, so no activity is held by it.
            return instance ?: synchronized(this) {
                val databaseInstance = r_2.a(
                    context.applicationContext,
                    MapDatabase::class.java,
                    "map_db"
                ).e().d()

                instance = databaseInstance
                databaseInstance
            }
        }

    }
}
