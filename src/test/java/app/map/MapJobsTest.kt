/*
 * Opens MainActivity under Robolectric and drives its map fragment: recentring on and following
 * the user's position, and loading styles that the local map web server serves and rewrites. It
 * also covers style-sheet choices for imagery, online hybrid maps, terrain and globe projection,
 * and adding and deleting a point of interest. openMap moves the map server to a free port before
 * the activity is built, so the style URLs point at the running server. fix feeds GPS positions
 * through the shadow LocationManager, and dialogButton presses buttons on the most recently opened
 * dialog.
 */
package app.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import app.chat.directmessage.MapFragment
import app.mapserver.WebServer
import app.ui.binding.MapOverlayBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.gestures
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.testing.moveMapServerToAFreePort
import cs.android.imr.testing.settings
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.OnboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.Executors

/** The map tab of MainActivity: my location, the style sheet, points of interest. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private lateinit var activity: MainActivity

    private fun openMap(): MapOverlayBinding {
        moveMapServerToAFreePort(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first()
        return MapOverlayBinding.bind(map.requireView())
    }

    private fun fix(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS) // past the updates' 1 s minimum interval
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() })
        ShadowLooper.idleMainLooper()
    }

    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<Button>(id)

    @Test
    fun myLocationRecentresAndLongPressFollows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        val map = openMap().apply { fix(51.5, -0.12) }
        // The camera is moved away first, so the next assertion shows that the button brought it
        // back.
        map.mapView.mapboxMap.setCamera(com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(9.0, 9.0)).build())
        map.fabEdit.performClick()
        // Point.fromLngLat takes longitude first, so the fix at latitude 51.5, longitude -0.12 is
        // the point (-0.12, 51.5).
        assertEquals(Point.fromLngLat(-0.12, 51.5), map.mapView.mapboxMap.cameraState.center)
        // A long press switches to following, so the next fix moves the camera by itself, at zoom
        // 16.
        map.fabEdit.performLongClick()
        fix(52.0, 1.0)
        assertEquals(Point.fromLngLat(1.0, 52.0), map.mapView.mapboxMap.cameraState.center)
        assertEquals(16.0, map.mapView.mapboxMap.cameraState.zoom, 0.0)
    }

    @Test
    fun myLocationWithoutPermissionOpensLocationOnboarding() {
        openMap().fabEdit.performClick()
        // With no location permission granted, the same button starts OnboardActivity instead of
        // recentring.
        assertEquals(OnboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun defaultOfflineStyleIsServedWithItsSources() {
        val style = openMap().mapView.mapboxMap.style!!
        assertTrue(style.styleURI, style.styleURI.contains("/styles/vector/openmaptiles/maptiler-basic/maptiler-basic.json"))
        val answer = URL(style.styleURI).openConnection() as java.net.HttpURLConnection
        assertEquals(200, answer.responseCode)
        val json = org.json.JSONObject(answer.inputStream.reader().readText())
        assertEquals(8, json.getInt("version"))
        val sources = json.getJSONObject("sources")
        val layers = json.getJSONArray("layers").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // Every layer that names a source must find it in the sources map, and at least one fill
        // layer must be present.
        assertTrue(layers.filter { it.has("source") }.all { sources.has(it.getString("source")) })
        assertTrue(layers.any { it.optString("type") == "fill" })
        sources.keys().forEach { // each source's TileJSON, served by the local server
            assertTrue(URL(sources.getJSONObject(it).getString("url")).readText().contains("\"${WebServer.baseUrl}/{z}/{x}/{y}.mvt?type=mapping\""))
        }
    }

    @Test
    fun styleSheetLoadsTheChosenStyleThatTheLocalServerRewrites() {
        val map = openMap()
        map.fabZoomIn.performClick()
        dialogButton(R.id.six_second_button).performClick() // Imagery
        ShadowLooper.idleMainLooper()
        val style = map.mapView.mapboxMap.style!!
        // Each step keeps ?type=satellite and is rewritten to point at the local server: the style
        // links to the raster TileJSON, which links to the PNG tile template.
        assertTrue(style.styleURI, style.styleURI.contains("/styles/raster.json?type=satellite"))
        val json = URL(style.styleURI).readText()
        assertTrue(json, json.contains("\"${WebServer.baseUrl}/gen/raster-tile.json?type=satellite\""))
        assertTrue(URL("${WebServer.baseUrl}/gen/raster-tile.json?type=satellite").readText()
            .contains("${WebServer.baseUrl}/{z}/{x}/{y}.png?type=satellite"))

        // The fifth sheet button flips the offline toggle from whatever value it held.
        val offline = AppPreferences.getInstance().isMapToggleOffline()
        map.fabZoomIn.performClick()
        dialogButton(R.id.fifth_button).performClick()
        assertEquals(!offline, AppPreferences.getInstance().isMapToggleOffline())
    }

    @Test
    fun onlineHybridMapWithTheDefaultVectorSourceGetsAServedStyle() {
        val map = openMap()
        // The sheet is opened only after getSpots returns entries.
        await("the stored sources") { AppPreferences.getInstance().getSpots().isNotEmpty() }
        map.fabZoomIn.performClick()
        dialogButton(R.id.fifth_button).performClick() // Use online maps
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the sheet button's double-tap guard
        map.fabZoomIn.performClick()
        dialogButton(R.id.fourth_button).performClick() // Hybrid
        ShadowLooper.idleMainLooper()
        val style = map.mapView.mapboxMap.style!!
        val answer = URL(style.styleURI).openConnection() as java.net.HttpURLConnection
        // The style URI is the failure message, so a failed request shows which URL was asked for.
        assertEquals(style.styleURI, 200, answer.responseCode)
        val json = org.json.JSONObject(answer.inputStream.reader().readText())
        assertTrue(json.getJSONArray("layers").length() > 0)
    }

    @Test
    fun globeFromLocationSettingsAndTerrainFromTheStyleSheetShapeTheStyle() {
        // settings is given the Location section and the Globe projection entry before the map is
        // opened.
        settings("Location", "Globe projection")
        val map = openMap()
        map.fabZoomIn.performClick()
        dialogButton(R.id.sixth_button).performClick() // 3D terrain
        ShadowLooper.idleMainLooper()
        val style = map.mapView.mapboxMap.style!!
        assertEquals("TERRAIN_SOURCE", style.terrain?.sourceId)
        assertEquals(ProjectionName.GLOBE, style.projection!!.name)
    }

    /**
     * getPoisList runs on a separate thread, and the caller blocks on get until the labels are
     * returned.
     */
    private fun storedLabels() = Executors.newSingleThreadExecutor().submit<List<String?>> {
        AppPreferences.getInstance().getPoisList().map { it.label }
    }.get()

    @Test
    fun longPressAddsAPoiThatIsDrawnStoredAndDeleted() {
        val map = openMap()
        // Calls each registered long-click listener directly with longitude 2.35 and latitude
        // 48.85, as a long press there would.
        map.mapView.gestures.mapLongClickListeners.forEach { it.onMapLongClick(Point.fromLngLat(2.35, 48.85)) }
        ShadowLooper.idleMainLooper()
        dialogButton(R.id.panel_button).performClick() // Add POI
        ShadowLooper.idleMainLooper()
        val nameColor = activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG")!!.requireView()
        nameColor.findViewById<EditText>(R.id.input_field).setText("Camp")
        nameColor.findViewById<Button>(R.id.pair_secondary_button).performClick()
        ShadowLooper.idleMainLooper()

        // The map holds several annotation managers, so the one holding the new annotation is
        // found by its label.
        val manager = map.mapView.annotations.annotationManagers.first { m -> m.annotations.any { it.textField == "Camp" } }
        val drawn = manager.annotations.first { it.textField == "Camp" }
        assertEquals(Point.fromLngLat(2.35, 48.85), drawn.point)
        // The stored list is polled, because storage may finish after the annotation is drawn.
        await("the stored POI") { "Camp" in storedLabels() }

        manager.clickListeners.first().onAnnotationClick(drawn)
        await("the POI sheet") { ShadowDialog.getLatestDialog()?.findViewById<Button>(R.id.two_first_button) != null }
        dialogButton(R.id.two_first_button).performClick() // Delete
        // Removal from the map is checked at once; removal from storage is awaited.
        assertTrue(manager.annotations.none { it.textField == "Camp" })
        await("the deleted POI") { "Camp" !in storedLabels() }
    }
}
