/*
 * Runs the map screen. onCreateView sets up Mapbox, builds MapController and PoiController, starts
 * WebServer and can fly the camera to a peer passed in the arguments. The lifecycle callbacks
 * forward to the controller in pairs: onStart/onStop register and unregister the dialog bus, and
 * onResume/onPause add and remove the peer listener. Peer events come in on PeerEventListener and
 * reach the map on the Main dispatcher. Map clicks open a point dialog, and its add-POI result
 * comes back through onDialogEvent.
 */
package app.chat.directmessage

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.audio.facade.AudioFacade
import app.common.runIfAttached
import app.common.setOnSafeClickListener
import app.control.ControlMessageHandler
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import app.location.PermissionChecker
import app.map.MapController
import app.map.MapInitializer
import dialogs.MapPointDialog
import dialogs.MapPointDialog.PoiMenuAction
import app.map2.MapCameraHandler
import app.map2.PoiController
import app.map3.UrlTransformInterceptor
import app.markers.AppState
import app.markers.MapUiHelper
import app.mapserver.WebServer
import app.peers.PeerManager
import app.sheet.MapTypeSheet
import app.ui.binding.MapOverlayBinding
import app.util2.DensityUtil
import cs.android.imr.R
import cs.android.imr.ui.activities.OnboardActivity
import app.dialogs2.ButtonSelection as AddPoiDialogEvent
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.compass.CompassUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

class MapFragment : BaseFragment(), DialogEventBus.DialogsEventListener {

    /**
     * These three lateinit fields are never assigned in this class. tlsConnector and
     * dialogsManager must be set before onCreateView, and dialogsEventBus before onStart, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var tlsConnector: ControlMessageHandler
    lateinit var dialogsManager: DialogManager
    lateinit var dialogsEventBus: DialogEventBus

    private var permissionDenied = false
    /**
     * Becomes true only in LocationListener.onStyleReady, and nothing here resets it.
     */
    var isReady = false

    private lateinit var binding: MapOverlayBinding

    /**
     * Assigned in onCreateView, and every use goes through ?., so calls made before then do
     * nothing.
     */
    private var locationController: MapController? = null
    private lateinit var poiLogicHandler: PoiController

    /**
     * Kept in a field so ActivityImageCallback can restart the same drawable; it is replaced on
     * every onStart.
     */
    private var activityDrawable: AnimatedVectorDrawableCompat? = null

    /**
     * Background scope used by PeerEventListener; any work that touches the map is relaunched on
     * Dispatchers.Main.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    private var peerStore = UrlTransformInterceptor()

    /**
     * The same instances are added and later removed, so removal matches the registration.
     */
    private val peerEventListener = PeerEventListener()
    private val locationListener = LocationListener()

    companion object Factory {
        // Both arguments are optional. The peer UUID is stored as a string, and only when
        // non-null; onCreateView reads it once and then removes it.
        fun newInstance(preferenceRoot: String? = null, peerGoToUuid: UUID? = null): MapFragment {
            val fragment = MapFragment()
            val bundle = Bundle().apply {
                putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", preferenceRoot)
                peerGoToUuid?.let { putString("peerGoToUuid", it.toString()) }
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Mapbox is initialised before inflation because the binding holds the map view.
        MapInitializer.initMapbox(requireContext())

        binding = MapOverlayBinding.inflate(inflater, container, false)

        locationController = MapController(
            binding,
            inflater,
            peerStore,
        )

        locationController?.addListener(locationListener)

        // Uses tlsConnector and dialogsManager, so both must already be assigned when the view is
        // created.
        poiLogicHandler = PoiController(
            mapFragment = this,
            mapView = binding.mapView,
            tlsConnector = tlsConnector,
            dialogsManager = dialogsManager
        )

        updateCompassMargins()
        bindClickListeners()

        // A shutdown stops the map server; a launch in the same process starts it again here.
        WebServer.start(requireContext().applicationContext)
        // requireInstance is called only after start, so the instance it expects exists.
        WebServer.requireInstance().resetState()

        // If args["peerGoToUuid"] names a peer, fly the camera to that peer's active location,
        // or show a toast when it has none. The argument is removed afterwards.
        arguments?.getString("peerGoToUuid")?.let { uuidString ->
            val location = AudioFacade.audioController.activeLocationList
                .firstOrNull { loc -> loc.uuid == UUID.fromString(uuidString) }
            if (location != null) {
                val point = Point.fromLngLat(location.longitude, location.latitude)
                MapCameraHandler.flyTo(binding.mapView, point, 1000L, 14.0)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Selected peer has no active location",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Because the argument is removed, a later recreation of the view does not fly to the
            // peer again.
            arguments?.remove("peerGoToUuid")
        }

        poiLogicHandler.registerReceiver()
        locationController?.refreshSettings()

        return binding.root
    }

    // Compass margins; top and right margins are swapped in landscape
    private fun updateCompassMargins() {
        // The sum of three values, 16, 52 and 16 dp, each converted separately; the last is a
        // Float, so the whole sum is a Float.
        val marginTop = DensityUtil.dpToPx(16) + DensityUtil.dpToPx(52) + DensityUtil.dpToPx(16).toFloat()
        val marginRight = DensityUtil.dpToPx(12).toFloat()

        val orientation = resources.configuration.orientation

        // Any orientation other than portrait, including undefined, takes the swapped branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            CompassUtils.getCompass(binding.mapView).marginTop = marginTop
            CompassUtils.getCompass(binding.mapView).marginRight = marginRight
        } else {
            CompassUtils.getCompass(binding.mapView).marginTop = marginRight
            CompassUtils.getCompass(binding.mapView).marginRight = marginTop
        }
    }

    override fun onDestroyView() {
        // The map is torn down before super releases the views.
        locationController?.onDestroyMap()
        super.onDestroyView()
    }

    override fun onPause() {
        // Mirrors addListener in onResume, so peer events are handled only while the fragment is
        // resumed.
        AudioFacade.audioController.removeListener(peerEventListener)
        // The camera is saved before tracking stops, while binding.mapView is still valid.
        MapCameraHandler.saveCameraState(requireContext(), binding.mapView)
        locationController?.stopTracking()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AudioFacade.audioController.addListener(peerEventListener)

        // Checked on every resume; a reset happens only when WebServer reports a changed file.
        if (WebServer.requireInstance().isFileChanged()) {
            WebServer.requireInstance().resetAll()
        }

        locationController?.onStyleChanged()
    }

    override fun onStart() {
        super.onStart()
        locationController?.onStart()
        // Registered only between onStart and onStop, so onDialogEvent fires only while the
        // fragment is started.
        dialogsEventBus.register(this)
        // The drawable is rebuilt and restarted on each start.
        loadActivityImage(binding.imageView, R.drawable.ic_message_disabled)
    }

    override fun onStop() {
        locationController?.onStop()
        dialogsEventBus.unregister(this)
        super.onStop()
    }

    override fun getLayoutMode(): Int {
        return 2
    }

    override fun onDialogEvent(event: Any?) {
        // Handled only while the manager's current id is ADD_POI_DIALOG_ID. At that moment the
        // event is cast unchecked, so an event of another type throws ClassCastException.
        if (dialogsManager.getDialogId() == "ADD_POI_DIALOG_ID") {
            val selection = event as AddPoiDialogEvent
            // Any button other than POSITIVE is ignored.
            if (selection.button == BaseDialogFragment.ButtonType.POSITIVE) {
                poiLogicHandler.createPoiFromDialog(selection)
            }
        }
    }

    override fun onLowMemory() {
        locationController?.onLowMemory()
        super.onLowMemory()
    }

    // Restarts the activity animation each time it ends
    class ActivityImageCallback(
        private val view: ImageView,
        private val fragment: MapFragment
    ) : Animatable2Compat.AnimationCallback() {

        companion object {
            fun startDrawable(fragment: MapFragment) {
                // The drawable is assigned in applyActivityImage before this callback is
                // registered, so it is non-null when the animation ends.
                fragment.activityDrawable!!.start()
            }
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            // The restart is posted to the view's queue rather than run inside the end callback.
            view.post { startDrawable(fragment) }
        }
    }

    private fun loadActivityImage(view: ImageView, resId: Int) {
        // The block receives the context as its receiver and passes it on.
        runIfAttached {
            applyActivityImage(view, resId, this)
        }
    }

    private fun applyActivityImage(view: ImageView, resId: Int, context: Context) {
        activityDrawable = AnimatedVectorDrawableCompat.create(requireContext(), resId)
        // The callback is registered before start, so the first run already loops.
        activityDrawable?.registerAnimationCallback(ActivityImageCallback(view, this))
        view.setImageDrawable(activityDrawable)
        activityDrawable?.start()
    }

    private fun bindClickListeners() {
        binding.fabEdit.setOnClickListener { onMyLocationClick(it) }
        binding.fabZoomOut.setOnClickListener { zoomIn(it) }
        binding.fabMenu.setOnClickListener { zoomOut(it) }

        binding.fabEdit.setOnLongClickListener { onMyLocationLongClick(it) }
        binding.locateButton.setOnClickListener { onLocationFabClick(it) }

        // Only this button uses setOnSafeClickListener; the others use plain listeners.
        binding.fabZoomIn.setOnSafeClickListener { showMapStyleDialog(it) }
    }

    private fun showMapStyleDialog(view: View) {
        // The sheet calls this lambda, and refreshLocation re-applies the controller settings.
        val mapStyleSheet = MapTypeSheet(requireContext()) {
            refreshLocation()
        }
        mapStyleSheet.createDialog(LayoutInflater.from(requireContext())).show()
    }

    private fun refreshLocation() {
        locationController?.refreshSettings()
    }

    /**
     * With permissions, a set AppState.isNightMode is cleared, a toast is shown and fabEdit is
     * restyled; if it is not set, the map recenters. Without permissions, the onboarding location
     * screen opens instead.
     */
    private fun onMyLocationClick(view: View) {
        if (PermissionChecker.hasAllPermissions(requireContext())) {
            if (AppState.isNightMode) {
                AppState.isNightMode = false

                Toast.makeText(requireContext(), "Tracking disabled", Toast.LENGTH_SHORT).show()
                MapUiHelper.setupFab(requireContext(), binding.fabEdit, false, false)
            } else {
                locationController?.recenterOnLastPoint()
            }
        } else {
            startActivity(OnboardActivity.createLocationIntent(requireContext()))
            Toast.makeText(requireContext(), "Failed to disable tracking - location permissions required", Toast.LENGTH_SHORT).show()
        }
    }

    private fun zoomIn(view: View) {
        MapCameraHandler.zoomBy(true, mapView = binding.mapView)
    }

    private fun zoomOut(view: View) {
        MapCameraHandler.zoomBy(false, mapView = binding.mapView)
    }

    /**
     * The long-press counterpart sets the flag and clears AppState.deviceUuid and
     * AppState.userAgent. It returns true so the long click is consumed.
     */
    private fun onMyLocationLongClick(view: View): Boolean {
        if (PermissionChecker.hasAllPermissions(requireContext())) {
            if (!AppState.isNightMode) {
                AppState.isNightMode = true

                // The zoom is reset only when AppState.isCacheEnabled is false.
                if (!AppState.isCacheEnabled) {
                    locationController?.resetZoom()
                }
                Toast.makeText(requireContext(), "Tracking enabled", Toast.LENGTH_SHORT).show()
                MapUiHelper.setupFab(requireContext(), binding.fabEdit, false, true)
                // Asks the controller to zoom again once the next fix arrives.
                locationController?.setZoomOnNextFix(true)

                AppState.deviceUuid = null
                AppState.userAgent = null
            }
        } else  {
            permissionDenied = true
            Toast.makeText(requireContext(), "Failed to enable tracking - location permissions required", Toast.LENGTH_SHORT).show()
        }
        return true
    }

    private fun onLocationFabClick(view: View) {
        locationController?.recenterOnLastPoint()
    }

    private inner class PeerEventListener : PeerManager.PeerListener {
        override fun onPeerStateChanged(uuid: UUID, online: Boolean) {
            // The active location is preferred and the inactive one is the fallback; with neither,
            // the event is dropped.
            val location = AudioFacade.audioController.getActiveLocation(uuid)
                ?: AudioFacade.audioController.getInactiveLocation(uuid)
                ?: return

            // Switched to Main because updatePlace changes map annotations.
            scope.launch(Dispatchers.Main) {
                locationController?.updatePlace(location, online)
            }
        }

        override fun onPeerLost(uuid: UUID) {
        }

        override fun onLocationUpdated(uuid: UUID, isActive: Boolean, isDeleted: Boolean, locationCount: Int) {
        }

        override fun onRefresh() {
        }

        override fun onPeerEvicted(uuid: UUID?) {
            scope.launch {
                // A null uuid releases all annotations on Main; a non-null one runs
                // saveAndShowPlace on the IO scope, and only if an active location exists.
                if (uuid == null) {
                    launch(Dispatchers.Main) {
                        locationController?.releaseAnnotations()
                    }
                } else {
                    val activeLocation = AudioFacade.audioController.getActiveLocation(uuid)
                    if (activeLocation != null) {
                        locationController?.saveAndShowPlace(activeLocation)
                    }
                }
            }
        }
    }

    private inner class LocationListener : MapController.MapEventListener {

        override fun onStyleReady() {
            // POI handling starts only after the style is ready.
            poiLogicHandler.onViewCreated()
            isReady = true
        }

        override fun onPointClicked(point: Point) {
            val inflater = layoutInflater
            // Only ADD_POI is handled here; the add dialog's positive result returns through
            // onDialogEvent.
            MapPointDialog.showPointDialog(
                inflater,
                requireContext(),
                point
            ) { action ->
                when (action) {
                    PoiMenuAction.ADD_POI ->
                        poiLogicHandler.showAddPoiDialog(dialogsManager, point)
                }
            }
        }
    }
}
