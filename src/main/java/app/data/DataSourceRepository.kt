/*
 * Wraps a MapTileSourceDao so callers insert, delete and read tile sources through suspend
 * functions. loadAll seeds the built-in defaults whenever the table is empty, so a read after
 * clearDataSources fills it again.
 */
package app.data

import app.dao.MapTileSourceDao
import app.map3.DefaultTileSources
import app.model.TileSource

class DataSourceRepository(
    private val dataSourceDao: MapTileSourceDao
) {

    suspend fun insertAll(dataSources: Array<TileSource>) {
        dataSourceDao.insert(*dataSources)
    }

    suspend fun insertDefaults() {
        // Inserts eight built-in sources in one call, in the order written here rather than the
        // numbering of their names.
        dataSourceDao.insert(
            DefaultTileSources.firstSource(),
            DefaultTileSources.secondSource(),
            DefaultTileSources.fifthSource(),
            DefaultTileSources.fourthSource(),
            DefaultTileSources.sixthSource(),
            DefaultTileSources.thirdSource(),
            DefaultTileSources.eighthSource(),
            DefaultTileSources.seventhSource()
        )
    }

    suspend fun deleteDataSource(source: TileSource) {
        dataSourceDao.delete(source)
    }

    suspend fun clearDataSources() {
        dataSourceDao.deleteAll()
    }

    suspend fun loadAll(): List<TileSource> {
        if (dataSourceDao.getCount() == 0) insertDefaults()
        return dataSourceDao.getAll()
    }
}
