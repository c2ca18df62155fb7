/*
 * Passes point-of-interest calls straight to PoiDao: saving and deleting by UUID are suspend
 * functions, while listing and coordinate lookups are ordinary non-suspending calls on the
 * caller's thread.
 */
package app.data

import app.dao.PoiDao
import app.model.PointOfInterest
import java.util.UUID

class PoiRepository(
    private val poiDao: PoiDao,
) {

    suspend fun savePoi(pointOfInterest: PointOfInterest) {
        poiDao.insertAll(pointOfInterest)
    }

    suspend fun deletePoi(poiId: UUID) {
        poiDao.deleteByUuid(poiId)
    }

    fun getPois(): List<PointOfInterest> {
        return poiDao.getAll()
    }

    fun findPoiAt(latitude: Double, longitude: Double): PointOfInterest? {
        return poiDao.findAt(latitude, longitude)
    }

    fun findPoiIdAt(x: Double, y: Double): UUID? {
        return poiDao.findUuidAt(x, y)
    }
}
