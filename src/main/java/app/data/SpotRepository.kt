/*
 * Exposes spots, their categories and their layers through non-suspending methods over a
 * ChannelStore. Some calls are wrapped in runBlocking on Dispatchers.IO, so the calling thread
 * waits while the store work runs on the IO pool. Others call the store directly on the caller's
 * thread.
 */
package app.data

import app.dao.ChannelStore
import app.model.Feature2
import app.model.Spot
import app.model.SpotLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SpotRepository(
    private val spotDao: ChannelStore,
) {
    fun insertSpot(spot: Spot) {
        runBlocking(Dispatchers.IO) { spotDao.addPeers(spot) }
    }

    fun insertCategory(spotCategory: Feature2) {
        return spotDao.removeChannels(spotCategory)
    }

    fun saveLayer(spotLayer: SpotLayer) {
        spotDao.removePeers(spotLayer)
    }

    /**
     * Calls the same store method as insertSpot, but without runBlocking, so it runs on the
     * caller's thread.
     */
    fun updateSpot(spot: Spot) {
        spotDao.addPeers(spot)
    }

    fun removeSpot(id: String) {
        runBlocking(Dispatchers.IO) {
            spotDao.removeChannel(id)
        }
    }

    /**
     * Makes the same store call as removeSpot, but directly on the caller's thread with no switch
     * to Dispatchers.IO.
     */
    fun deleteSpotById(id: String) {
        spotDao.removeChannel(id)
    }

    fun getAllSpots(): List<Spot> {
        // The block's last expression becomes runBlocking's result, so the caller gets the peers
        // list only after the IO work finishes.
        return runBlocking(Dispatchers.IO) {
            spotDao.peers
        }
    }

    fun findSpotCategory(id: String, name: String?, symbol: String?): Feature2? {
        return spotDao.createChannel(id, name, symbol)
    }

    fun findSpotCategoryByName(id: String, name: String?): Feature2? {
        return spotDao.getChannel(id, name)
    }

    fun getSpotLayer(id: String): SpotLayer? {
        return runBlocking(Dispatchers.IO) {
            spotDao.getPeer(id)
        }
    }

    fun getAllLayers(): List<SpotLayer> {
        return runBlocking(Dispatchers.IO) {
            spotDao.instances
        }
    }

    fun getAllCategories(): List<Feature2> {
        return runBlocking(Dispatchers.IO) {
            spotDao.channels
        }
    }

    fun setLayerVisibility(visible: Boolean, layerName: String) {
        runBlocking(Dispatchers.IO) {
            spotDao.setEnabled(visible, layerName)
        }
    }

}
