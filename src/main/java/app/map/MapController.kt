/*
 * Connects a Mapbox map view to the device location feed, the peer markers and the app-wide
 * tracking state, and tells registered listeners when a style becomes ready or the map is
 * long-pressed. Building the controller installs the tile interceptor, restores the camera and
 * starts an async style load. Each finished style load goes through reloadMap, which re-applies
 * the location puck, re-attaches the peer marker handler, notifies listeners, refreshes the spot
 * layers and starts location collection if needed. onStart and onStop add and remove the map
 * callbacks. A settings refresh clears cached map data and loads the style again, reaching
 * reloadMap a second time.
 */
package app.map

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import app.audio.facade.AudioFacade
import app.common.ListenerRegistry as MapControllerBase
import app.channel2.LocalLocation
import app.location2.LocationProvider
import app.map.spots.SpotsMapLayer
import app.map2.MapCameraHandler
import app.map2.MapStyleBuilder
import app.map2.PeerLocationsHandler
import app.map3.MapType
import app.map3.TileSource
import app.map3.UrlTransformInterceptor
import app.markers.AppState
import app.markers.MapUiHelper
import app.offline.OfflineLayerSelector
import app.ui.binding.MapOverlayBinding
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.bindgen.Expected
import com.mapbox.common.HttpServiceFactory
import com.mapbox.geojson.Point
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapsResourceOptions
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo
import cs.android.imr.AppPreferences
import cs.android.imr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MapController(val binding: MapOverlayBinding, private val layoutInflater: LayoutInflater,
    private val interceptor: UrlTransformInterceptor) : MapControllerBase<MapController.MapEventListener>() {

    val context: Context
        get() = binding.root.context

    val mapboxMap: MapboxMap
        get() = binding.mapView.mapboxMap

    /**
     * Owns the peer markers: its annotation manager is dropped on a style change, and it is
     * re-attached on every style load.
     */
    private val annotationHelper: PeerLocationsHandler = PeerLocationsHandler()
    private val locationProvider = LocationProvider(context)
    /**
     * Last freshness value from the location provider; kept so a style reload can rebuild the puck
     * without waiting for the next emission.
     */
    private var locationFresh = true

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; Main.immediate runs the
     * collector at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var trackingJob : Job? = null
    private var lastPoint : Point? = null
    /**
     * One-shot flag: the next night-mode fix zooms to 16, then the flag is cleared.
     */
    private var zoomOnNextFix = false
    /**
     * Cleared after the first centering on a fix, so later fixes do not pull the camera back.
     */
    private var initialFocus = true
    private val urlString: String = MapStyleBuilder.resolveStyleUrl(interceptor)

    private var telemetryEnabled = AppPreferences.getInstance().isMap3dTerrain()

    private val mapLayers = SpotsMapLayer(context, mapboxMap)

    init {
        HttpServiceFactory.getInstance().setInterceptor(interceptor)
        MapCameraHandler.restoreCameraState(context, binding.mapView)
        MapStyleBuilder.loadStyle2(binding, interceptor) { onStyleLoaded() }
    }

    // Stays set until the first style change; until then loading a style starts location collection.
    private var initialized = true

    /**
     * Cancels any earlier job first, so at most one collector runs no matter how often style loads
     * call this.
     */
    private fun startLocationCollection() {
        trackingJob?.cancel()
        trackingJob = scope.launch {
            locationProvider.ageFlow.collect { isFresh ->
                Log.d("MapController", "Location Age Collected: $isFresh")
                locationFresh = isFresh
                updateLocationComponent(isFresh)
            }
        }
        locationProvider.start()
    }

    fun stopTracking() {
        trackingJob?.cancel()
        locationProvider.stop()
    }

    /**
     * Chooses drawables from the two flags. updateLocationComponent passes them as opposites, so
     * one flag value always means grey top image with the compass bearing image.
     */
    private fun createPuck(context: Context, fresh: Boolean, stopped: Boolean) = LocationPuck2D(
        topImage = ImageHolder.from(if (stopped) R.drawable.ic_location_grey_24dp else R.drawable.ic_location_puck_24dp),
        bearingImage = if (fresh) ImageHolder.from(R.drawable.ic_compass_puck_24dp) else ImageHolder.from(R.drawable.ic_location_arrow),
        shadowImage = if (fresh) ImageHolder.from(R.drawable.ic_location_arrow) else ImageHolder.from(R.drawable.ic_location_puck_24dp_shadow)
    )

    fun onDestroyMap() {
        binding.mapView.onDestroy()
    }

    fun onLowMemory() {
        binding.mapView.onLowMemory()
    }

    fun releaseAnnotations() {
        annotationHelper.clearPeerAnnotations()
    }

    /**
     * When the location belongs to the followed device, the camera recenters first and the marker
     * is updated afterward.
     */
    suspend fun saveAndShowPlace(localLocation: LocalLocation) {
        if (AppState.hasDeviceUuid() && AppState.deviceUuid == localLocation.uuid) {
            recenterOnUser()
        }
        annotationHelper.updatePeer(context, binding, localLocation)
    }

    suspend fun updatePlace(localLocation: LocalLocation, focus: Boolean) {
        annotationHelper.updatePeer(context, binding, localLocation, focus)
    }

    interface MapEventListener {
        fun onStyleReady()
        fun onPointClicked(point: Point)
    }

    /**
     * The first call only clears the flag. Later calls restart collection, drop the old annotation
     * manager, re-read the preference and refresh settings. That refresh reloads the style, and
     * reloadMap then sees initialized false and a running job, so collection is not started twice.
     */
    fun onStyleChanged() {
        if (initialized) {
            initialized = false
        } else {
            startLocationCollection()
            if (annotationHelper.getAnnotationManager() != null) {
                binding.mapView.annotations.removeAnnotationManager(annotationHelper.getAnnotationManager()!!)
            }
            telemetryEnabled = AppPreferences.getInstance().isMap3dTerrain()
            refreshSettings()
        }
    }

    fun onStart() {
        registerListeners()
        binding.mapView.onStart()
    }

    fun onStop() {
        unregisterListeners()
        binding.mapView.onStop()
    }

    fun refreshSettings() {
        OfflineLayerSelector.applyLayers(interceptor)
        updateLogoAndAttribution()
    }

    /**
     * The listeners are kept in fields so that unregisterListeners removes the same instances that
     * registerListeners added.
     */
    private val indicatorPositionListener = OnIndicatorPositionChangedListener {
        point -> onIndicatorPositionChanged(point) }

    private val indicatorBearingListener = OnIndicatorBearingChangedListener {
        pitch -> onZoomChanged(pitch) }

    private val moveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {}
        // Any pan ends following. It turns off the night-mode flag and resets the edit button,
        // then forgets the followed device. Returning false does not consume the gesture, so the
        // map still moves.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            if (AppState.isNightMode) {
                Toast.makeText(context, "Tracking disabled", Toast.LENGTH_SHORT).show()
                MapUiHelper.setupFab(context, binding.fabEdit)
                AppState.isNightMode = false
            }
            if (AppState.hasDeviceUuid()) {
                Toast.makeText(
                    context,
                    "${AppState.userAgent} no longer being tracked",
                    Toast.LENGTH_SHORT
                ).show()
                AppState.deviceUuid = null
                AppState.userAgent = null
            }

            return false
        }
        override fun onMoveEnd(detector: MoveGestureDetector) {
            // No action needed on move end
        }
    }

    private val longClickListener = OnMapLongClickListener { point -> onMapLongClick(point) }

    /**
     * In night mode every fix moves the camera. Otherwise only the first fix, and only while the
     * map is not yet ready, centers the camera and sets the gesture focal point to that fix.
     * lastPoint is updated on every fix.
     */
    private fun onIndicatorPositionChanged(point: Point) {
        if (AppState.isNightMode) {
            MapCameraHandler.moveCamera(binding.mapView.mapboxMap, point, if (zoomOnNextFix) 16.0 else null)
            zoomOnNextFix = false
        } else if (initialFocus && !AppState.isMapReady) {
            MapCameraHandler.moveCamera(binding.mapView.mapboxMap, point)
            binding.mapView.gestures.focalPoint = binding.mapView.mapboxMap.pixelForCoordinate(point)
            initialFocus = false
        }
        this.lastPoint = point
    }

    /**
     * Rotates the camera to the indicator bearing only when both the night-mode and cache flags
     * are set.
     */
    private fun onZoomChanged(bearing: Double) {
        if (AppState.isNightMode && AppState.isCacheEnabled) {
            MapCameraHandler.setBearing(binding.mapView.mapboxMap, bearing)
        }
    }

    private fun onMapLongClick(point: Point): Boolean {
        listeners().forEach { l -> l.onPointClicked(point) }
        return true
    }

    fun resetZoom() {
        MapCameraHandler.setBearing(binding.mapView.mapboxMap, 0.0)
    }

    fun setZoomOnNextFix(value: Boolean) {
        zoomOnNextFix = value
    }

    /**
     * Runs after every style load, the first one and each one after clearing data, so settings on
     * the location plugin and markers are set up again for the new style.
     */
    private fun reloadMap() {
        setupLocationComponent()
        annotationHelper.attach(this, binding, context, layoutInflater)
        listeners().forEach { l -> l.onStyleReady() }
        mapLayers.refresh()
        // Starts collection on the first load, or on a later load when no job exists yet.
        if (initialized || trackingJob == null) {
            startLocationCollection()
        }
    }

    private fun onStyleLoaded() {
        reloadMap()
    }

    private fun setupLocationComponent() {
        val locationComponentPlugin = getLocationComponentPlugin()
        locationComponentPlugin.setLocationProvider(locationProvider)
        locationComponentPlugin.updateSettings {
            puckBearingEnabled = true
        }
        updateLocationComponent(locationFresh)
    }

    /**
     * A true flag turns off pulsing and the accuracy ring and gives the puck the grey top image. A
     * false flag turns both on with the normal puck.
     */
    private fun updateLocationComponent(focused: Boolean) {
        val locationComponentPlugin = getLocationComponentPlugin()
        locationComponentPlugin.updateSettings {
            enabled = true
            pulsingEnabled = !focused
            locationPuck = createPuck(context, !focused, focused)
            puckBearing = PuckBearing.HEADING
            showAccuracyRing = !focused
        }
    }

    /**
     * Does nothing until at least one indicator position has been seen.
     */
    fun recenterOnLastPoint() {
        lastPoint?.let { point ->
            MapCameraHandler.flyTo(binding.mapView, point)
        }
    }

    /**
     * Returns at once when no device is followed. Otherwise it looks up that device's active
     * location and moves there. The zoom is 14 when requested, else null is passed and no zoom
     * level is given.
     */
    fun recenterOnUser(zoom: Boolean = false) {
        val uuid = AppState.deviceUuid ?: return

        CoroutineScope(Dispatchers.Main).launch {
            val location = AudioFacade.audioController.getActiveLocation(uuid)
            location?.let {
                MapCameraHandler.moveCameraToLatLng(
                    binding.mapView.mapboxMap,
                    it.latitude,
                    it.longitude,
                    if (zoom) 14.0 else null
                )
            }
        }
    }

    /**
     * Clearing data is async, and its callback reloads the style. The logo and attribution are
     * shown only for an online vector map whose vector source is in the Mapbox category; with the
     * offline toggle on, both are hidden.
     */
    fun updateLogoAndAttribution() {
        MapsResourceOptions.clearData { onClearDataDone(it) }
        val isMapVector = !AppPreferences.getInstance().isMapToggleOffline() &&
            AppPreferences.getInstance().getOnlineMapType() == MapType.VECTOR &&
            interceptor.vectorSource?.category == TileSource.MAPBOX

        binding.mapView.logo.enabled = isMapVector
        binding.mapView.attribution.enabled = isMapVector
    }

    private fun onClearDataDone(expected: Expected<*, *>) {
        MapStyleBuilder.loadStyle2(binding, interceptor) { onStyleReloaded() }
    }

    private fun onStyleReloaded() {
        reloadMap()
    }

    /**
     * Called from onStart and paired with unregisterListeners in onStop, so callbacks reach the
     * controller only while the view is started.
     */
    private fun registerListeners() {
        getLocationComponentPlugin().addOnIndicatorPositionChangedListener(indicatorPositionListener)
        getLocationComponentPlugin().addOnIndicatorBearingChangedListener(indicatorBearingListener)
        getGesturesPlugin().addOnMoveListener(moveListener)
        getGesturesPlugin().addOnMapLongClickListener(longClickListener)
    }

    private fun unregisterListeners() {
        getLocationComponentPlugin().removeOnIndicatorPositionChangedListener(indicatorPositionListener)
        getLocationComponentPlugin().removeOnIndicatorBearingChangedListener(indicatorBearingListener)
        getGesturesPlugin().removeOnMoveListener(moveListener)
        getGesturesPlugin().removeOnMapLongClickListener(longClickListener)
    }

    private fun getGesturesPlugin(): GesturesPlugin {
        return binding.mapView.gestures
    }

    private fun getLocationComponentPlugin(): LocationComponentPlugin {
        return binding.mapView.location
    }

    companion object {}
}
