/*
 * Runs MapDatabase's three repositories in turn. Tile data sources start with eight seeded
 * defaults. A point of interest is saved, found by coordinates and deleted. A spot layer with a
 * category and a spot is then emptied by removeSpot.
 */
package cs.android.imr.persistence

import app.data.DataSourceRepository
import app.data.PoiRepository
import app.data.SpotRepository
import app.map3.DefaultTileSources
import app.model.Feature2
import app.model.PointOfInterest
import app.model.Spot
import app.model.SpotLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MapDatabaseTest {
    /**
     * Opened when the test class is instantiated, before the test body starts waiting on the
     * seeded count.
     */
    private val db = MapDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun sourcesPoisAndSpotLayersAreStored() = runBlocking(Dispatchers.IO) {
        val sources = DataSourceRepository(db.poiDao)
        // AppPreferences seeds the defaults at start too: let that finish before loading
        cs.android.imr.testing.ServerHarness.await("the defaults seeded at start") { db.poiDao.getCount() == 8 }
        val loaded = sources.loadAll()
        assertEquals(8, loaded.size)
        // the stored copy gets an id; the CSV form compares the rest, subdomains included
        assertTrue(loaded.any { it.toCsv() == DefaultTileSources.secondSource().toCsv() })
        // Deleting one of the eight leaves seven.
        sources.deleteDataSource(loaded[0])
        assertEquals(7, sources.loadAll().size)

        val pois = PoiRepository(db.mapDao)
        // Mind the argument order: the constructor gets 2.5, 48.1, while both lookups below take
        // 48.1, 2.5.
        val poi = PointOfInterest(UUID.randomUUID(), 2.5, 48.1, "camp", 7)
        pois.savePoi(poi)
        assertEquals(poi, pois.findPoiAt(48.1, 2.5))
        assertEquals(poi.uuid, pois.findPoiIdAt(48.1, 2.5))
        pois.deletePoi(poi.uuid)
        assertNull(pois.findPoiAt(48.1, 2.5))

        val spots = SpotRepository(db.routeDao)
        val layer = SpotLayer(name = "trail")
        spots.saveLayer(layer)
        val category = Feature2(name = "hut", subtitle = "Hut", imageUrl = "#FF0000", layerId = layer.id)
        spots.insertCategory(category)
        // A category is found either by layer, subtitle and imageUrl, or by layer and name.
        assertEquals(category.id, spots.findSpotCategory(layer.id, "Hut", "#FF0000")!!.id)
        assertEquals(category.id, spots.findSpotCategoryByName(layer.id, "hut")!!.id)
        spots.insertSpot(Spot(label = "a", categoryId = category.id, latitude = 1.0, longitude = 2.0))
        spots.setLayerVisibility(false, "trail")
        // setLayerVisibility selects the layer by name, not by id.
        assertEquals(false, spots.getSpotLayer(layer.id)!!.visible)
        // removeSpot with the layer id leaves no layers, categories or spots, as the next assert
        // checks.
        spots.removeSpot(layer.id)
        assertTrue(spots.getAllLayers().isEmpty() && spots.getAllCategories().isEmpty() && spots.getAllSpots().isEmpty())
    }
}
