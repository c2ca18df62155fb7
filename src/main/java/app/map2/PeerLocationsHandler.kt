/*
 * Draws each peer's last known position as a colored bearing marker on a Mapbox map, and opens a
 * bottom sheet with details and a track toggle when a marker is tapped. attach must run first: it
 * registers one style image per peer color, creates the point annotation manager with its click
 * listener, then places markers for all active and inactive locations. The map annotationsById
 * ties each peer UUID to its marker; clicks look peers up in it, clearPeerAnnotations rebuilds it,
 * and updatePeer either moves an existing marker or creates a new one. Which peer is followed
 * lives in AppState.deviceUuid, which the detail sheet reads and the toggle writes.
 */
package app.map2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import app.audio.facade.AudioFacade
import app.channel2.LocalLocation
import app.common.metersPerSecondToMph
import app.common.roundToDecimals
import app.common.toDateTimeString
import app.map.MapController
import app.markers.AppState
import app.markers.MapUiHelper
import app.ui.binding.FourTextBinding
import app.ui.binding.MapOverlayBinding
import cs.android.imr.AppPreferences
import cs.android.imr.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

class PeerLocationsHandler() {

    /**
     * Null until setUpAnnotationManager runs; every create, update and deleteAll goes through ?.
     * so calls made before attach leave the map untouched.
     */
    private var annotationManager: PointAnnotationManager? = null
    /**
     * Only updatePeer takes this lock; attach, clearPeerAnnotations and click handling touch
     * annotationsById without it.
     */
    private val mutex = Mutex()
    /**
     * Keyed by UUID, so a peer listed as both active and inactive keeps only the inactive marker,
     * because addAllPeerAnnotations writes inactive entries last.
     */
    private val annotationsById = HashMap<UUID, PointAnnotation>()

    /**
     * Returns null before attach.
     */
    fun getAnnotationManager() = this.annotationManager

    private fun addPeerIcon(
        uuid: UUID,
        style: Style,
        context: Context,
    ) {
        // Images are registered per color, not per peer: peers sharing a color share one image,
        // and the hasStyleImage check adds it only the first time. The !! throws if
        // combineDrawables returns null.
        val color = AudioFacade.getUserColor(uuid)
        val bearingIconName = iconNameFor(color)
        if (!style.hasStyleImage(bearingIconName)) {
            style.addImage(
                bearingIconName,
                MapUiHelper.combineDrawables(
                    AppCompatResources.getDrawable(context, R.drawable.ic_mapbox_marker_icon_gray),
                    AppCompatResources.getDrawable(context, R.drawable.ic_bearing_icon),
                    color
                )!!
            )
        }
    }

    /**
     * Finds the peer by scanning the map's values for the tapped annotation, which is linear in
     * the number of markers. Always returns true, so the click counts as handled even when no peer
     * matches.
     */
    private fun onAnnotationClicked(
        pointAnnotation: PointAnnotation,
        mapController: MapController,
        binding: MapOverlayBinding,
        layoutInflater: LayoutInflater,
        context: Context,
    ): Boolean {
        // get peer uuids
        val uuids = annotationsById.filter { it.value == pointAnnotation }.keys
        if (uuids.isNotEmpty()) {
            // The active location is preferred; if the peer is in neither list, no sheet opens.
            AudioFacade.run { audioController.getActiveLocation(uuids.first()) ?: audioController.getInactiveLocation(uuids.first()) }
                ?.let {
                    showPeerDetails(mapController, binding, it, layoutInflater, context)
                }
        }
        return true
    }

    private fun setUpAnnotationManager(
        mapController: MapController,
        binding: MapOverlayBinding,
        context: Context,
        layoutInflater: LayoutInflater
    ) {
        val annotations = binding.mapView.annotations
        annotationManager = annotations.createPointAnnotationManager(
            AnnotationConfig(
                annotationSourceOptions = AnnotationHelper.createAnnotationSourceOptions(context)
            )
        ).apply {
            iconRotationAlignment = IconRotationAlignment.MAP // Rotate icons relative to the map
            textTranslateAnchor = TextTranslateAnchor.VIEWPORT // Translate text relative to the viewport
            // The listener keeps the controller, binding, inflater and context given to attach, so
            // every later tap uses those instances.
            addClickListener(OnPointAnnotationClickListener {
                onAnnotationClicked(
                    it,
                    mapController,
                    binding,
                    layoutInflater,
                    context
                )
            })
        }
    }

    private fun showPeerDetails(
        mapController: MapController,
        binding: MapOverlayBinding,
        peerLocation: LocalLocation,
        layoutInflater: LayoutInflater,
        context: Context
    ) {
        // A new view and dialog are built on each tap; nothing is reused between taps.
        val detailsBinding = FourTextBinding.inflate(layoutInflater)
        val bottomSheet = BottomSheetDialog(context)
        bottomSheet.setContentView(detailsBinding.root)
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val peerUuid = peerLocation.uuid
        val peerName = AudioFacade.getDisplayName(peerUuid)

        detailsBinding.apply {
            thirdText.text = peerName
            thirdText.setTextColor(context.getColor(R.color.colorPrimary))
            // Both coordinates are rounded to 5 decimal places before display.
            val peerLocationStr =
                "Location: ${roundToDecimals(peerLocation.latitude, 5)}, ${
                    roundToDecimals(
                        peerLocation.longitude,
                        5
                    )
                }"
            val peerSpeedStr =
                "Speed: ${metersPerSecondToMph(peerLocation.speed)} mph"

            secondText.text = peerLocation.date.toDateTimeString()
            firstText.text = peerLocationStr
            fourthText.text = peerSpeedStr

            // Tracking states
            val isTracking = AppState.deviceUuid == peerUuid
            // Opening the sheet for the peer already being tracked refreshes AppState.userAgent
            // with its current display name.
            if (isTracking) AppState.userAgent = peerName

            // Button text and icon
            button.text = if (isTracking) "Stop Tracking" else "Track"
            // The icon goes at the start edge; the three zeros leave top, end and bottom empty.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isTracking) R.drawable.ic_person else R.drawable.ic_recenter,
                0, 0, 0
            )
            button.setOnClickListener {
                onTrackToggleClicked(context, binding, peerLocation, peerName, mapController, bottomSheet, it)
            }
        }
        bottomSheet.show()
    }

    private fun onTrackToggleClicked(
        context: Context,
        binding: MapOverlayBinding,
        peerLocation: LocalLocation,
        peerName: String,
        mapController: MapController,
        bottomSheet: BottomSheetDialog,
        it: View
    ) {
        // Night mode is switched off and the edit button restyled on every toggle, whether
        // tracking starts or stops.
        if (AppState.isNightMode) {
            AppState.isNightMode = false
            MapUiHelper.setupFab(context, binding.fabEdit)
        }
        // Unlike showPeerDetails, this also checks hasDeviceUuid before comparing with the peer's
        // UUID.
        val isTracking = AppState.hasDeviceUuid() && AppState.deviceUuid == peerLocation.uuid
        if (isTracking) {
            AppState.deviceUuid = null
            AppState.userAgent = null
            Toast.makeText(context, "$peerName no longer being tracked", Toast.LENGTH_SHORT)
                .show()
        } else {
            AppState.deviceUuid = peerLocation.uuid
            AppState.userAgent = peerName
            Toast.makeText(context, "Tracking $peerName", Toast.LENGTH_SHORT).show()
            // The camera recenters only when tracking starts; stopping leaves it where it is.
            mapController.recenterOnUser(true)
        }
        bottomSheet.dismiss()
    }

    private fun addAllPeerAnnotations() {
        val pointAnnotations = mutableListOf<PointAnnotationOptions>()
        // Both lists are copied with toList, so the indexes used below line up with the batch
        // passed to create.
        val peerLocations = AudioFacade.audioController.activeLocationList.toList()
        val fixedLocations = AudioFacade.audioController.inactiveLocationList.toList()

        peerLocations.forEach { peerLocation ->
            val point =
                Point.fromLngLat(peerLocation.longitude, peerLocation.latitude)
            pointAnnotations.add(buildPeerOptions(point, peerLocation, false))
        }
        fixedLocations.forEach { fixedLocation ->
            val point =
                Point.fromLngLat(fixedLocation.longitude, fixedLocation.latitude)
            pointAnnotations.add(buildPeerOptions(point, fixedLocation, true))
        }

        // One batch call whose result follows input order, active first and then inactive. With 3
        // active and 2 inactive, the inactive markers sit at indexes 3 and 4. If the manager is
        // null, nothing is stored.
        val annotations = annotationManager?.create(pointAnnotations)
        annotations?.let {
            peerLocations.forEachIndexed { index, peerLocation ->
                annotationsById[peerLocation.uuid] = annotations[index]
            }
            // Fixed location annotations follow the peer annotations in the created list
            fixedLocations.forEachIndexed { index, fixedLocation ->
                annotationsById[fixedLocation.uuid] = annotations[peerLocations.size + index]
            }
        }
    }

    /**
     * The icon name comes from the same iconNameFor key that addPeerIcon registers, so the marker
     * finds its image in the style.
     */
    private fun buildPeerOptions(
        point: Point,
        peerLocation: LocalLocation,
        isFixedLoc: Boolean
    ): PointAnnotationOptions {
        val bearingHeading = peerLocation.bearing
        val peerUuid = peerLocation.uuid
        // For example, color value 42 gives "location-42".
        val markerIconName = iconNameFor(AudioFacade.getUserColor(peerUuid))
        return AnnotationHelper.createPointAnnotationOptions(
            point,
            bearingHeading,
            markerIconName,
            AudioFacade.getDisplayName(peerUuid),
            isFixedLoc
        )
    }

    private fun ensureAllPeerIcons(context: Context, binding: MapOverlayBinding) {
        // With no style loaded yet, the method returns without registering any icon.
        val style = binding.mapView.mapboxMap.style ?: return
        val peerLocations = AudioFacade.audioController.activeLocationList.toList()
        peerLocations.forEach { peerLocation ->
            addPeerIcon(peerLocation.uuid, style, context)
        }
        val fixedLocations = AudioFacade.audioController.inactiveLocationList.toList()
        fixedLocations.forEach { fixedLocation ->
            addPeerIcon(fixedLocation.uuid, style, context)
        }
    }

    /**
     * Icons are registered before any marker refers to them, and the manager must exist before
     * addAllPeerAnnotations, whose create calls would otherwise do nothing.
     */
    fun attach(
        mapController: MapController,
        binding: MapOverlayBinding,
        context: Context,
        layoutInflater: LayoutInflater
    ) {
        ensureAllPeerIcons(context, binding)
        setUpAnnotationManager(mapController, binding, context, layoutInflater)
        addAllPeerAnnotations()
    }

    /**
     * Clears the map and every marker, then redraws markers from the current active and inactive
     * lists.
     */
    fun clearPeerAnnotations() {
        annotationsById.clear()
        annotationManager?.deleteAll()
        addAllPeerAnnotations()
    }

    /**
     * Suspends; the position math runs on the caller's dispatcher, while every read or write of
     * annotationsById and the map happens on the main thread.
     */
    suspend fun updatePeer(
        context: Context,
        binding: MapOverlayBinding,
        peerLocation: LocalLocation,
        isFixedLoc: Boolean = false,
    ) {
        val peerUuid = peerLocation.uuid

        // Ignore updates for the local device
        val localUuid = AppPreferences.getInstance().getDeviceUuid()
        // The local device never gets a peer marker.
        if (peerUuid == localUuid) return

        // The lock is held until the map work finishes on the main thread, so updates for the
        // same peer are applied one after another.
        mutex.withLock {
            try {
                val point = Point.fromLngLat(peerLocation.longitude, peerLocation.latitude)

                // The check and the later create run in separate main-thread blocks; holding the
                // mutex across both keeps another updatePeer from inserting the same peer in
                // between.
                if (withContext(Dispatchers.Main) { annotationsById.containsKey(peerUuid) }) {
                    // Update existing annotation
                    withContext(Dispatchers.Main) {
                        // return@withContext leaves only this block; without a style the marker is
                        // left as it was.
                        val style = binding.mapView.mapboxMap.style ?: return@withContext
                        // Registers the image again in case the peer's color now maps to an image
                        // not yet in the style.
                        addPeerIcon(peerUuid, style, context)

                        // The stored annotation is changed in place and then passed to update,
                        // which applies the new values to the map.
                        annotationsById[peerUuid]?.apply {
                            this.point = point
                            val iconName = iconNameFor(AudioFacade.getUserColor(peerUuid))
                            iconImage = iconName
                            iconRotate = peerLocation.bearing.toDouble()
                            textField = AudioFacade.getDisplayName(peerUuid)
                            textColorInt = AppPreferences.getInstance().getPeerAnnotationTextColor()
                            // Fixed locations are dimmed to 0.35 for both icon and label; live
                            // peers stay at full opacity.
                            iconOpacity = if (isFixedLoc) 0.35 else 1.0
                            textOpacity = if (isFixedLoc) 0.35 else 1.0
                            annotationManager?.update(this)
                        }
                    }
                } else {
                    // Create new annotation
                    withContext(Dispatchers.Main) {
                        // Without a style, no marker is created and no entry is stored, so the
                        // next update tries to create it again.
                        val style = binding.mapView.mapboxMap.style ?: return@withContext
                        addPeerIcon(peerUuid, style, context)

                        val pointAnnotation =
                            annotationManager?.create(
                                buildPeerOptions(point, peerLocation, isFixedLoc)
                            )
                        // A null result, for example before attach, stores nothing, so a later
                        // update takes the create branch again.
                        pointAnnotation?.let {
                            annotationsById[peerUuid] = it
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are logged and not rethrown; withLock still releases the mutex.
                Log.e("MapPeerLocationsHandler", "Error adding/updating peer", e)
            }
        }
    }

    companion object {
        /**
         * The shared naming key for style images and marker icons; it changes only with the color,
         * so peers of one color share one image.
         */
        fun iconNameFor(color: Int): String = "location-${color}"
    }

}
