/*
 * Keeps the app's saved settings in a single process-wide instance built on
 * SharedPreferencesDelegate, and copies some of them into the runtime state held by ChannelState,
 * AudioState, AppState and CommandPacket. initialize must run before getInstance. It builds the
 * instance, pushes stored values into that runtime state and registers a local broadcast receiver
 * that saves incoming POIs. The preference key strings are lateinit companion fields, filled from
 * string resources by initPreferences; the getters and setters read them with fixed defaults.
 * onKeyChanged first refreshes the mirrored runtime fields and then notifies the registered
 * PreferenceKeyListeners. The instance also owns the map database repositories and an in-memory
 * list of tile sources, which is loaded on IO at construction and by reloadPois; the source-id
 * getters fall back on that list when no id is stored.
 */
package cs.android.imr

import app.common.FileLocations
import app.model.PoiBundleMapper as PoiBundleReader
import app.crypto.AesCbcCipher
import app.data.DataSourceRepository
import app.data.PoiRepository
import app.data.SpotRepository
import app.di.BuildInfo
import app.location.ActivityRate
import app.map3.MapType
import app.markers.AppState
import app.model.PointOfInterest
import app.model.TileSource
import app.net.UuidUtils
import observable.PropertyChangeListener as PreferenceChangeListener
import app.tcp.packet.CommandPacket
import app.ptt.PttButton.ButtonType
import app.sharedprefs.SharedPreferencesDelegate
import app.theme.TileSourceDefaults
import app.user.ChannelStore
import app.voip.state.AudioState
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck as ServerState
import cs.android.imr.persistence.AppSettingsDatabase
import cs.android.imr.persistence.MapDatabase
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty

/**
 * The constructor is private, so only initialize in the companion creates instances. The store
 * name "<package>_preferences" is the file name Android uses for a package's default shared
 * preferences.
 */
class AppPreferences private constructor(context: Context) :
    SharedPreferencesDelegate(
        context,
        "${context.packageName}_preferences",
        R.xml.settings
    ) {

    /**
     * Built over the app settings database and handed out by getAppSettingsDao.
     */
    private val appSettingsDao: ChannelStore = ChannelStore(AppSettingsDatabase.getDatabase(context))
    /**
     * Handed out by getScope. Because of the SupervisorJob, a child coroutine that fails does not
     * cancel the others launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The spot, POI and data-source repositories below are built from this database's DAOs.
     */
    private var mapDatabase: MapDatabase = MapDatabase.getDatabase(context)
    private var spotDao: SpotRepository = SpotRepository(mapDatabase.routeDao)

    private var poiRepository: PoiRepository = PoiRepository(mapDatabase.mapDao)
    private var mapPackDao: DataSourceRepository = DataSourceRepository(mapDatabase.poiDao)
    /**
     * Scope for the fire-and-forget POI writes made by addPoi and removePoi.
     */
    private var ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Volatile, so a list swapped in by reloadPois on an IO thread is seen by getSpots callers and
     * by the source-id getters on other threads.
     */
    @Volatile
    private var spots = ArrayList<TileSource>()

    fun getSpotDao(): SpotRepository {
        return spotDao
    }

    fun getAppSettingsDao(): ChannelStore {
        return appSettingsDao
    }

    fun getScope(): CoroutineScope {
        return scope
    }

    fun getMapDatabase(): MapDatabase {
        return mapDatabase
    }

    fun getMapPackDao(): DataSourceRepository {
        return mapPackDao
    }

    /**
     * The path is rebuilt from AppState.storagePath on every call, so it follows any change to
     * that value.
     */
    fun getSpotsDirectory(): String {
        return AppState.storagePath + "/spots"
    }

    /**
     * Held only in memory and never written to preferences, so it is lost with the instance.
     */
    private var selectedPoiId: Long? = null

    /**
     * Callback that onKeyChanged invokes with each changed key it is given.
     */
    interface PreferenceKeyListener {
        fun onPreferenceChanged(key: String?)
    }

    /**
     * Backed by a ConcurrentHashMap, so listeners can be added or removed from any thread, even
     * while onKeyChanged is iterating, without a ConcurrentModificationException.
     */
    private val listeners = Collections.newSetFromMap(ConcurrentHashMap<PreferenceKeyListener, Boolean>(1))

    /**
     * Adding the same listener twice leaves one entry, so it is called once per change.
     */
    fun addListener(listener: PreferenceKeyListener) {
        listeners.add(listener)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun unregisterListener(listener: PreferenceKeyListener) {
        listeners.remove(listener)
    }

    /**
     * Defaults to true when unset; onKeyChanged and initialize copy it into
     * AudioState.channelSwitchAudioEnabled.
     */
    fun isChannelSwitchAudioEnabled(): Boolean {
        return getBoolean(CHANNEL_SWITCH_AUDIO_ENABLED_KEY, true)
    }

    fun isToneButtonEnabled(): Boolean {
        return getBoolean(TONE_BUTTON_ENABLED_KEY, false)
    }

    fun setToneButtonEnabled(enabled: Boolean) {
        putBoolean2(TONE_BUTTON_ENABLED_KEY, enabled)
    }

    fun isBackgroundFloatingPttEnabled(): Boolean {
        return getBoolean(BACKGROUND_FLOATING_PTT_ENABLED_KEY, false)
    }

    /**
     * Saves the name and also updates ChannelState.userName at once, so the running session uses
     * it without a restart. initialize copies the stored value at start.
     */
    fun setName(name: String) {
        putString2(NAME_KEY, name)
        ChannelState.userName = name
    }

    fun getName(): String {
        // An unset name reads as an empty string, never null.
        return getString2(NAME_KEY, null) ?: ""
    }

    /**
     * Same pattern as setName: the value is stored and mirrored into ChannelState.avatar.
     */
    fun setAvatar(avatar: Int) {
        putInt2(AVATAR_KEY, avatar)
        ChannelState.avatar = avatar
    }

    fun getAvatar(): Int {
        return getInt(AVATAR_KEY, 0)
    }

    /**
     * The instance name is not mirrored as text. ChannelState.localUuid is derived from it with
     * UuidUtils.uuidFromName, the same derivation initialize applies at start.
     */
    fun setInstanceName(instanceName: String) {
        putString2(INSTANCE_NAME_KEY, instanceName)
        ChannelState.localUuid = UuidUtils.uuidFromName(instanceName)
    }

    fun getInstanceName(): String {
        return getString2(INSTANCE_NAME_KEY, "") ?: ""
    }

    fun setColor(color: Int) {
        putInt2(COLOR_KEY, color)
        ChannelState.colour = color
    }

    fun getColor(): Int {
        // When nothing is stored, returns the colour parsed from the hex literal.
        return getInt(COLOR_KEY, Color.parseColor("#D3D3D3"))
    }

    fun getTrackingChannelOption(): String? {
        return getString2(TRACKING_CHANNEL_OPTION, "active")
    }

    fun getAppTheme(): String? {
        // While no theme is stored, the default is fetched from TileSourceDefaults on each read.
        return getString2(APP_THEME_KEY, TileSourceDefaults.defaultTheme())
    }

    fun setAppTheme(value: String?) {
        putString2(APP_THEME_KEY, value)
    }

    fun getForceDayNight(): Int {
        return getInt(FORCE_DAY_NIGHT_KEY, -100)
    }

    fun setForceDayNight(value: Int) {
        putInt2(FORCE_DAY_NIGHT_KEY, value)
    }

    fun isMapGlobeProjection(): Boolean {
        return getBoolean(MAP_GLOBE_PROJECTION_KEY, false)
    }

    /**
     * A missing key reads as null and falls through to the literal after ?:, so this getter and
     * the style getters after it never return null.
     */
    fun getOnlineVectorStyle(): String {
        return getString2(ONLINE_VECTOR_STYLE_KEY, null) ?: "Streets"
    }

    fun getOnlineMapStyle(): String {
        return getString2(ONLINE_MAP_STYLE_KEY, null) ?: "Streets"
    }

    fun getOfflineVectorStyle(): String {
        return getString2(OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY, null) ?: "Basic"
    }

    fun setOfflineVectorStyle(value: String) {
        putString2(OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY, value)
    }

    fun getOrdnanceSurveyStyle(): String {
        return getString2(OFFLINE_ORDNANCESURVEY_VECTOR_STYLE_KEY, null) ?: "Road"
    }

    fun setOrdnanceSurveyStyle(value: String) {
        putString2(OFFLINE_ORDNANCESURVEY_VECTOR_STYLE_KEY, value)
    }

    private fun findSourceIndex(c: MapType): Int {
        // Takes the first loaded source of a matching type and returns its id, not its list
        // position. Returns -1 when nothing matches.
        return spots.firstOrNull { it.sourceType == c }?.id ?: -1
    }

    /**
     * Stored as the enum ordinal and turned back with MapType.fromOrdinal. Reordering MapType's
     * constants would therefore change the meaning of values already saved. Unset reads as
     * MAPPING.
     */
    fun getOnlineMapType(): MapType {
        return MapType.fromOrdinal(getInt(ONLINE_MAP_TYPE_KEY, MapType.MAPPING.ordinal))
    }

    fun setOnlineMapType(sourceType: MapType) {
        putInt2(ONLINE_MAP_TYPE_KEY, sourceType.ordinal)
    }

    /**
     * Same ordinal storage as the online type; unset reads as VECTOR.
     */
    fun getOfflineMapType(): MapType {
        return MapType.fromOrdinal(getInt(OFFLINE_MAP_TYPE_KEY, MapType.VECTOR.ordinal))
    }

    fun setOfflineMapType(sourceType: MapType) {
        putInt2(OFFLINE_MAP_TYPE_KEY, sourceType.ordinal)
    }

    fun setOfflineVectorSchema(value: String) {
        putString2(OFFLINE_VECTOR_SCHEMA_KEY, value)
    }

    fun getOfflineVectorSchema(): String {
        return getString2(OFFLINE_VECTOR_SCHEMA_KEY, null) ?: "OpenMapTiles"
    }

    fun setFirstRun(v: Boolean) {
        putBoolean2(FIRST_RUN_KEY, v)
    }

    fun isDisconnectionAnnouncementEnabled(): Boolean {
        return getBoolean(DISCONNECTION_ANNOUNCEMENT_ENABLED_KEY, true)
    }

    fun isFirstRun(): Boolean {
        // Stays true until setFirstRun(false) has been stored.
        return getBoolean(FIRST_RUN_KEY, true)
    }

    fun isMyLocationAutoOrientate(): Boolean {
        return getBoolean(MY_LOCATION_AUTO_ORIENTATE_KEY, false)
    }

    /**
     * Stored as the UUID's string form, which getChannelUuid parses back.
     */
    fun setLastChannelJoined(channel: UUID?) {
        putString2(LAST_CHANNEL_JOINED_KEY, channel?.toString())
    }

    fun getChannelUuid(): UUID? {
        // A missing key gives null. A stored value that is not a valid UUID makes UUID.fromString
        // throw IllegalArgumentException.
        val channelUuid = getString2(LAST_CHANNEL_JOINED_KEY, null)
        return channelUuid?.let { UUID.fromString(it) }
    }

    fun setVectorSourceId(id: Int) {
        putInt2(ONLINE_VECTOR_SOURCE_ID_KEY, id)
    }

    fun setMappingSourceId(id: Int) {
        putInt2(ONLINE_RASTER_SOURCE_ID_KEY, id)
    }

    fun setMapToggleOffline(value: Boolean) {
        putBoolean2(MAP_TOGGLE_OFFLINE_KEY, value)
    }

    fun getPacketPassword(): String {
        return getString2(PACKET_PASSWORD_KEY, "") ?: ""
    }

    /**
     * Saves the password and hands it to CommandPacket immediately. initialize does the same with
     * the stored value at start.
     */
    fun setPacketPassword(password: String) {
        putString2(PACKET_PASSWORD_KEY, password)
        CommandPacket.setPassword(password)
    }

    fun setOnlineVectorStyle(vectorStyle: String) {
        putString2(ONLINE_VECTOR_STYLE_KEY, vectorStyle)
    }

    /** Whether shutting the app down asks first; no setting turns the prompt off. */
    fun isConfirmShutdown() = true

    /** Whether the radio tab is offered; no setting hides it. */
    fun isRadioEnabled() = true

    fun isShowMapEnabled(): Boolean {
        // A map restriction reported by ServerState overrides the stored choice. When restricted,
        // this returns false whatever is stored; otherwise it returns the stored value, which
        // defaults to false.
        return if (!ServerState.instance.isMapRestricted()) getBoolean(SHOW_MAP_ENABLED_KEY, false) else false
    }

    fun isMessageTtsNamePrefixEnabled(): Boolean {
        return getBoolean(MESSAGE_TTS_NAME_PREFIX_KEY, false)
    }

    fun isCrashReportingEnabled(): Boolean {
        return getBoolean(CRASH_REPORTING_ENABLED_KEY, false)
    }

    fun isMessageTtsEnabled(): Boolean {
        return getBoolean(MESSAGE_TTS_ENABLED_KEY, false)
    }

    /**
     * A stored -1, or no value at all, means there is no explicit choice. The id of the first
     * loaded IMAGERY source is used instead, or -1 if none is loaded. Example: with a stored -1
     * and spots holding a MAPPING source with id 7 followed by an IMAGERY source with id 3, this
     * returns 3.
     */
    fun getImagerySourceId(): Int {
        val imagerySourceId = getInt(ONLINE_SATELLITE_SOURCE_ID_KEY, -1)
        return if (imagerySourceId == -1) findSourceIndex(MapType.IMAGERY) else imagerySourceId
    }

    fun setImagerySourceId(imagerySourceId: Int) {
        putInt2(ONLINE_SATELLITE_SOURCE_ID_KEY, imagerySourceId)
    }

    /**
     * Same fallback for MAPPING; with the example spots above it returns 7.
     */
    fun getMappingSourceId(): Int {
        val mappingSourceId = getInt(ONLINE_RASTER_SOURCE_ID_KEY, -1)
        return if (mappingSourceId == -1) findSourceIndex(MapType.MAPPING) else mappingSourceId
    }

    /**
     * Same fallback for VECTOR sources.
     */
    fun getVectorSourceId(): Int {
        val id: Int = getInt(ONLINE_VECTOR_SOURCE_ID_KEY, -1)
        return if (id == -1) findSourceIndex(MapType.VECTOR) else id
    }

    fun getManualGain(): Double {
        val manualGain = getString2(MANUAL_GAIN_KEY, "1.0")
        return manualGain?.toDouble() ?: 1.0
    }

    /**
     * Written with Double.toString, so 1.5 is stored as "1.5", which getManualGain parses back to
     * 1.5.
     */
    fun setManualGain(manualGain: Double) {
        putString2(MANUAL_GAIN_KEY, manualGain.toString())
    }

    fun removeChannel(channelUuid: UUID) {
        // The tracking whitelist is a string set of channel UUID strings.
        val channels = getStringSet(TRACKING_CHANNEL_WHITELIST)
        if (channels != null) {
            // subtract builds a new set instead of editing the one read from preferences. When no
            // whitelist exists, nothing is written.
            putStringSet2(TRACKING_CHANNEL_WHITELIST, channels.subtract(setOf(channelUuid.toString())))
        }
    }

    fun clearChannels() {
        // Writes null for the whitelist. isChannelTracked and isTrackingWhitelistEmpty both treat
        // a null set as empty.
        putStringSet2(TRACKING_CHANNEL_WHITELIST, null)
    }

    fun isMuteOnBluetoothHeadset(): Boolean {
        return getBoolean(MUTE_ON_BLUETOOTH_HEADSET_STATE_KEY, true)
    }

    fun getCurrentPrimaryMode(): Int {
        // Kept as a plain Int; the default is the ordinal of PttButton's ButtonType.TALK.
        return getInt(CURRENT_PRIMARY_MODE_KEY, ButtonType.TALK.ordinal)
    }

    fun getPeerAnnotationTextColor(): Int {
        return getInt(PEER_ANNOTATION_TEXT_COLOR_KEY, Color.BLACK)
    }

    fun setCurrentPrimaryMode(mode: Int) {
        putInt2(CURRENT_PRIMARY_MODE_KEY, mode)
    }

    fun isTrackingEnabled(): Boolean {
        return getBoolean(TRACKING_ENABLED_KEY, false)
    }

    fun setTrackingEnabled(enabled: Boolean) {
        putBoolean2(TRACKING_ENABLED_KEY, enabled)
    }

    /**
     * Re-read and parsed through ActivityRate.fromString on every access; an unset key passes an
     * empty string.
     */
    val trackingRate: ActivityRate
        get() {
            val currentRate = getString2(TRACKING_RATE_KEY, "")
            return ActivityRate.fromString(currentRate)
        }

    fun getOfflineMapStyle(): String {
        return getString2(OFFLINE_MAP_STYLE_KEY, null) ?: "Bright"
    }

    fun isMapToggleOffline(): Boolean {
        // Defaults to true when unset, unlike most of the boolean toggles here.
        return getBoolean(MAP_TOGGLE_OFFLINE_KEY, true)
    }

    fun getMapPackDirectory(): String? {
        // When unset, the directory comes from FileLocations.defaultMapPackDirectory.
        return getString2(MAP_PACK_DIRECTORY_KEY, FileLocations.defaultMapPackDirectory())
    }

    fun isMap3dTerrain(): Boolean {
        return getBoolean(MAP_3D_TERRAIN_KEY, false)
    }

    /**
     * Returns false when no whitelist exists. The match compares the UUID's string form against
     * the stored strings.
     */
    fun isChannelTracked(channelUuid: UUID): Boolean {
        val trackedChannels: Set<String>? = getStringSet(TRACKING_CHANNEL_WHITELIST)
        return trackedChannels != null && trackedChannels.contains(channelUuid.toString())
    }

    fun isOfflineMapStyle(): Boolean {
        return getBoolean(IS_OFFLINE_MAP_STYLE_KEY, false)
    }

    /**
     * Which list of names applies depends on isOfflineMapStyle. Examples: with the offline flag
     * true, "Dark" gives true and "Bright" (the offline default) gives false. With the flag false,
     * "Satellite" gives true and the default "Streets" gives false.
     */
    fun isSupportedMapStyle(): Boolean {
        if (isOfflineMapStyle()) {
            return when (getOfflineMapStyle()) {
                "Mapping", "Imagery", "Dark" -> true
                else -> false
            }
        } else {
            return when (getOnlineMapStyle()) {
                "Satellite Streets", "Traffic Night", "Dark", "Satellite" -> true
                else -> false
            }
        }
    }

    fun setLastServerSelected(lastServerSelected: String?) {
        putString2(LAST_SERVER_SELECTED_KEY, lastServerSelected)
    }

    fun getLastServerSelected(): String? {
        return getString2(LAST_SERVER_SELECTED_KEY, null)
    }

    fun removePoi(poi: PointOfInterest) {
        // Runs on IO without waiting, so the caller gets no result or error. A read made straight
        // afterwards may still find the POI until the delete finishes.
        ioScope.launch(Dispatchers.IO) { poiRepository.deletePoi(poi.uuid) }
    }

    fun addPoi(poi: PointOfInterest) {
        // Same asynchronous save as removePoi. The companion's broadcast receiver also routes
        // incoming POIs here.
        ioScope.launch(Dispatchers.IO) { poiRepository.savePoi(poi) }
    }

    /**
     * Held in memory only, like selectedPoiId.
     */
    private var connectionName: String? = null

    fun setConnectionName(name: String?) {
        this.connectionName = name
    }

    fun getConnectionName(): String? {
        return connectionName
    }

    fun isNoTxWithoutSco(): Boolean {
        // Defaults to true when unset.
        return getBoolean(NO_TX_WITHOUT_SCO_KEY, true)
    }

    fun setServerAddress(address: String) {
        putString2(SERVER_ADDRESS_KEY, address)
    }

    fun getServerAddress(): String {
        // An unset address reads as an empty string.
        return getString2(SERVER_ADDRESS_KEY, "") ?: ""
    }

    fun getServerPort(): Int {
        // Unset port defaults to 443. Stored as text, the form the settings screen's port field writes.
        return getString2(SERVER_PORT_KEY, null)?.toIntOrNull() ?: 443
    }

    fun setServerPort(port: Int) {
        // Saved as text so getServerPort can parse it back. 8443 is stored as "8443" and read back
        // as 8443, while a stored value that cannot be parsed reads as 443.
        putString2(SERVER_PORT_KEY, port.toString())
    }

    fun getServerCertificate(): String {
        return getString2(SERVER_CERTIFICATE_KEY, null) ?: ""
    }

    fun setServerCertificate(serverCertificate: String) {
        putString2(SERVER_CERTIFICATE_KEY, serverCertificate)
    }

    fun setClientCertificatePassword(password: String) {
        putString2(CLIENT_CERTIFICATE_PASSWORD_KEY, password)
    }

    fun getClientCertificate(): String {
        return getString2(CLIENT_CERTIFICATE_KEY, null) ?: ""
    }

    fun setClientCertificate(certificate: String) {
        putString2(CLIENT_CERTIFICATE_KEY, certificate)
    }

    fun getClientCertificatePassword(): String {
        val certificatePassword = getString2(CLIENT_CERTIFICATE_PASSWORD_KEY, null)
        // A null or empty stored value falls back to a fixed default string, so this getter never
        // returns an empty password.
        return if (certificatePassword.isNullOrEmpty()) "qwerty" else certificatePassword
    }

    fun setPeerAnnotationTextColor(peerAnnotationTextColor: Int) {
        putInt2(PEER_ANNOTATION_TEXT_COLOR_KEY, peerAnnotationTextColor)
    }

    fun isConnectionSetup(): Boolean {
        return getBoolean(CONNECTION_SETUP_KEY, false)
    }

    fun setConnectionSetup(connectionSetup: Boolean) {
        // Every change to the setup flag also clears the last joined channel, so getChannelUuid
        // returns null afterwards.
        putBoolean2(CONNECTION_SETUP_KEY, connectionSetup)
        setLastChannelJoined(null)
    }

    fun getAutomaticDeleteMessagesLimit(): String {
        // Returns the stored choice as text, or "Never" when unset.
        return getString2(AUTOMATIC_DELETE_MESSAGES_LIMIT, "Never") ?: "Never"
    }

    /**
     * The order matters. Data sources are cleared first, then spots are reloaded from what
     * remains. Last, the stored source ids are reset to -1, so the id getters pick the first
     * matching source from the newly loaded spots instead of keeping an old id.
     */
    suspend fun refreshAll() {
        mapPackDao.clearDataSources()
        reloadPois()
        setMappingSourceId(-1)
        setImagerySourceId(-1)
        setVectorSourceId(-1)
    }

    /**
     * The sources are loaded into a new list that then replaces the old one, so a reader sees
     * either the old spots or the new ones.
     */
    suspend fun reloadPois() {
        // Suspends on the repository load. It runs from init on an IO coroutine and from
        // refreshAll.
        val sources = mapPackDao.loadAll()
        spots = ArrayList(sources)
    }

    /**
     * Kotlin runs this block after the property initialisers above it and before the ones below
     * it, such as deviceUuid and ready.
     */
    init {
        mapDatabase = MapDatabase.getDatabase(context)
        spotDao = SpotRepository(mapDatabase.routeDao)
        poiRepository = PoiRepository(mapDatabase.mapDao)
        // Copies AudioState back into preferences. When its useSpeakerPhone property changes, the
        // new value is stored with setUseSpeakerphone, so the runtime toggle survives a restart.
        // Changes to other properties are ignored.
        AudioState.addListener(object : PreferenceChangeListener {
            override fun onPropertyChanged(property: KProperty<*>, oldValue: String?, newValue: String?) {
                if (property.name == "useSpeakerPhone") {
                    val useSpeakerphone = AudioState.useSpeakerPhone
                    setUseSpeakerphone(useSpeakerphone)
                }
            }
        })
        // Spots load in the background on a new IO scope. Until that finishes, getSpots returns
        // the empty starting list, and the source-id getters return -1 when no id is stored.
        CoroutineScope(Dispatchers.IO).launch { reloadPois() }
    }

    /**
     * Lazy, so the uuid getter, which may generate and store an id, runs only on the first
     * getDeviceUuid; later calls return the cached value. Kotlin's default lazy is synchronized,
     * so concurrent first calls share one value.
     */
    private val deviceUuid: Lazy<UUID> = lazy { uuid }

    fun getDeviceUuid(): UUID {
        return deviceUuid.value
    }

    // Generated once and stored so the device keeps the same id across launches
    private val uuid: UUID
        get() {
            var uuid = getString2("uuid", null)
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
                putString2("uuid", uuid)
            }
            return UUID.fromString(uuid)
        }

    fun getPoiUuidAt(latitude: Double, longitude: Double): UUID? {
        // Coordinate lookup delegated to the POI repository; getPoiAt uses the same lookup but
        // returns the whole record.
        return poiRepository.findPoiIdAt(latitude, longitude)
    }

    private var ready = true

    fun isReady(): Boolean {
        return ready
    }

    fun getPoisList(): List<PointOfInterest> {
        return poiRepository.getPois()
    }

    fun addChannel(channelUuid: UUID) {
        // A missing whitelist becomes a one-element set; otherwise a new set is written with the
        // id added. Adding an id that is already present leaves the set's contents unchanged.
        val channels: Set<String>? = getStringSet(TRACKING_CHANNEL_WHITELIST)
        if (channels == null) {
            putStringSet2(TRACKING_CHANNEL_WHITELIST, setOf(channelUuid.toString()))
        } else {
            putStringSet2(TRACKING_CHANNEL_WHITELIST, channels + channelUuid.toString())
        }
    }

    fun isTrackingWhitelistEmpty(): Boolean {
        // Treats a missing set and an empty set the same.
        return getStringSet(TRACKING_CHANNEL_WHITELIST) == null || getStringSet(TRACKING_CHANNEL_WHITELIST)?.size == 0
    }

    /**
     * Each lateinit key in the companion gets its string from resources here. Reading a key before
     * this has run throws UninitializedPropertyAccessException. The keys are companion fields, so
     * each new instance sets them again from the same resources.
     */
    override fun initPreferences() {
        APP_THEME_KEY = context.getString(R.string.preference_app_theme_key)
        FORCE_DAY_NIGHT_KEY = context.getString(R.string.preference_force_day_night_key)
        FIRST_RUN_KEY = context.getString(R.string.preference_first_run_key)
        CONNECTION_SETUP_KEY = context.getString(R.string.preference_connection_setup_key)
        SERVER_ADDRESS_KEY = context.getString(R.string.preference_server_address_key)
        SERVER_PORT_KEY = context.getString(R.string.preference_key_tls_port)
        INSTANCE_NAME_KEY = context.getString(R.string.preference_instance_name_key)
        PACKET_PASSWORD_KEY = context.getString(R.string.preference_packet_password_key)
        NAME_KEY = context.getString(R.string.preference_name_key)
        AVATAR_KEY = context.getString(R.string.preference_avatar_key)
        COLOR_KEY = context.getString(R.string.preference_color_key)
        TOGGLE_BUTTON_ENABLED_KEY = context.getString(R.string.preference_toggle_button_enabled_key)
        CURRENT_PRIMARY_MODE_KEY = context.getString(R.string.preference_current_primary_mode_key)
        VOLUME_PTT_ENABLED_KEY = context.getString(R.string.preference_volume_ptt_enabled_key)
        HEADSET_HOOK_PTT_ENABLED_KEY = context.getString(R.string.preference_headset_hook_ptt_enabled_key)
        TONE_BUTTON_ENABLED_KEY = context.getString(R.string.preference_tone_button_enabled_key)
        DISCONNECTION_ANNOUNCEMENT_ENABLED_KEY = context.getString(R.string.preference_disconnection_announcement_enabled_key)
        USE_SPEAKERPHONE_KEY = context.getString(R.string.preference_use_speakerphone_key)
        MANUAL_GAIN_KEY = context.getString(R.string.preference_audio_gain_key)
        SPARE_KEY = context.getString(R.string.preference_spare_key)
        MUTE_ON_BLUETOOTH_HEADSET_STATE_KEY = context.getString(R.string.preference_mute_on_bluetooth_headset_state_key)
        NO_TX_WITHOUT_SCO_KEY = context.getString(R.string.preference_no_tx_without_sco_key)
        PTT_AUDIO_ENABLED_KEY = context.getString(R.string.preference_ptt_audio_enabled_key)
        CRASH_REPORTING_ENABLED_KEY = context.getString(R.string.preference_crash_reporting_enabled_key)
        MESSAGE_TTS_ENABLED_KEY = context.getString(R.string.preference_message_tts_enabled_key)
        MESSAGE_TTS_NAME_PREFIX_KEY = context.getString(R.string.preference_message_tts_name_prefix_key)
        AUTOMATIC_DELETE_MESSAGES_LIMIT = context.getString(R.string.preference_chat_auto_delete_messages_key)
        CHANNEL_SWITCH_AUDIO_ENABLED_KEY = context.getString(R.string.preference_channel_switch_audio_enabled_key)
        RESERVED_KEY = context.getString(R.string.preference_reserved_key)
        CLIENT_CERTIFICATE_KEY = context.getString(R.string.preference_client_certificate_key)
        SERVER_CERTIFICATE_KEY = context.getString(R.string.preference_server_certificate_key)
        CLIENT_CERTIFICATE_PASSWORD_KEY = context.getString(R.string.preference_client_certificate_password_key)
        BACKGROUND_FLOATING_PTT_ENABLED_KEY = context.getString(R.string.preference_background_floating_ptt_enabled_key)
        LAST_CHANNEL_JOINED_KEY = context.getString(R.string.preference_last_channel_joined_key)
        LAST_SERVER_SELECTED_KEY = context.getString(R.string.preference_last_server_selected_key)
        TRACKING_ENABLED_KEY = context.getString(R.string.preference_location_sharing_key)
        TRACKING_CHANNEL_OPTION = context.getString(R.string.preference_location_tracking_key)
        TRACKING_CHANNEL_WHITELIST = context.getString(R.string.preference_tracking_channel_whitelist_key)
        TRACKING_RATE_KEY = context.getString(R.string.preference_location_tracking_mode_key)
        SHOW_MAP_ENABLED_KEY = context.getString(R.string.preference_show_map_enabled_key)
        MAP_3D_TERRAIN_KEY = context.getString(R.string.preference_map_3d_terrain_key)
        MAP_GLOBE_PROJECTION_KEY = context.getString(R.string.preference_map_globe_projection_key)
        ONLINE_MAP_STYLE_KEY = context.getString(R.string.preference_online_map_style_key)
        OFFLINE_MAP_STYLE_KEY = context.getString(R.string.preference_offline_map_style_key)
        IS_OFFLINE_MAP_STYLE_KEY = context.getString(R.string.preference_is_offline_map_style_key)
        OFFLINE_MAP_TYPE_KEY = context.getString(R.string.preference_offline_map_type_key)
        EXTRA_KEY = context.getString(R.string.preference_extra_key)
        ADDITIONAL_KEY = context.getString(R.string.preference_additional_key)
        PEER_ANNOTATION_TEXT_COLOR_KEY = context.getString(R.string.preference_peer_annotation_text_color_key)
        MY_LOCATION_AUTO_ORIENTATE_KEY = context.getString(R.string.preference_my_location_auto_orientate_key)
        MAP_FILE_LIST_KEY = context.getString(R.string.preference_map_file_list_key)
        MAP_TOGGLE_OFFLINE_KEY = context.getString(R.string.preference_map_toggle_offline_key)
        OFFLINE_VECTOR_SCHEMA_KEY = context.getString(R.string.preference_offline_vector_schema_key)
        OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY = context.getString(R.string.preference_offline_openmaptiles_vector_style_key)
        OFFLINE_ORDNANCESURVEY_VECTOR_STYLE_KEY = context.getString(R.string.preference_offline_ordnancesurvey_vector_style_key)
        ONLINE_MAP_TYPE_KEY = context.getString(R.string.preference_online_map_type_key)
        ONLINE_VECTOR_SOURCE_ID_KEY = context.getString(R.string.preference_online_vector_source_id_key)
        ONLINE_VECTOR_STYLE_KEY = context.getString(R.string.preference_online_vector_style_key)
        ONLINE_RASTER_SOURCE_ID_KEY = context.getString(R.string.preference_online_raster_source_id_key)
        ONLINE_SATELLITE_SOURCE_ID_KEY = context.getString(R.string.preference_online_satellite_source_id_key)
        SUPPLEMENTARY_KEY = context.getString(R.string.preference_supplementary_key)
        MAP_PACK_DIRECTORY_KEY = context.getString(R.string.preference_map_pack_directory_key)
    }

    /**
     * The runtime state for these four keys is updated before listeners run, so a listener
     * reading AudioState or AppState sees the new value.
     */
    override fun onKeyChanged(key: String) {
        // Only these four keys have mirrored runtime fields; every other key goes straight to the
        // listeners.
        if (key == DISCONNECTION_ANNOUNCEMENT_ENABLED_KEY) {
            AudioState.disconnectionAnnouncementEnabled = isDisconnectionAnnouncementEnabled()
        } else if (key == CHANNEL_SWITCH_AUDIO_ENABLED_KEY) {
            AudioState.channelSwitchAudioEnabled = isChannelSwitchAudioEnabled()
        } else if (key == MY_LOCATION_AUTO_ORIENTATE_KEY) {
            AppState.isAutoOrientate = isMyLocationAutoOrientate()
        } else if (key == PTT_AUDIO_ENABLED_KEY) {
            AudioState.pttAudioEnabled = isPttAudioEnabled()
        }
        // unmodifiableSet is a read-only view over the live concurrent set, not a copy. Listeners
        // added or removed during the loop may or may not be visited.
        val listenerSet: Set<PreferenceKeyListener> = getListenerSet()
        for (listener in listenerSet) {
            listener.onPreferenceChanged(key)
        }
    }

    private fun getListenerSet(): Set<PreferenceKeyListener> {
        return Collections.unmodifiableSet(listeners)
    }

    fun isVolumePttEnabled(): Boolean {
        return getBoolean(VOLUME_PTT_ENABLED_KEY, false)
    }

    fun isPttAudioEnabled(): Boolean {
        // Defaults to true when unset; copied into AudioState.pttAudioEnabled by initialize and
        // onKeyChanged.
        return getBoolean(PTT_AUDIO_ENABLED_KEY, true)
    }

    fun setSelectedPoiId(id: Long?) {
        selectedPoiId = id
    }

    fun getSelectedPoiId(): Long? {
        return selectedPoiId
    }

    fun getPoiAt(latitude: Double, longitude: Double): PointOfInterest? {
        return poiRepository.findPoiAt(latitude, longitude)
    }

    /**
     * Returns the current list, not a copy. reloadPois replaces it with a new list instead of
     * refilling it.
     */
    fun getSpots(): ArrayList<TileSource> {
        return spots
    }

    fun getUseSpeakerphone(): Boolean {
        // initialize seeds AudioState.useSpeakerPhone from this value. setUseSpeakerphone below is
        // also the write path used by the AudioState listener in init.
        return getBoolean(USE_SPEAKERPHONE_KEY, false)
    }

    fun setUseSpeakerphone(useSpeakerphone: Boolean) {
        putBoolean2(USE_SPEAKERPHONE_KEY, useSpeakerphone)
    }

    fun setCrashReportingEnabled(enabled: Boolean) {
        putBoolean2(CRASH_REPORTING_ENABLED_KEY, enabled)
    }

    companion object keys {
        /**
         * Set by initialize; each call replaces it with a new instance.
         */
        private var instance: AppPreferences? = null

        /**
         * Registered with LocalBroadcastManager by initialize, for the POI_RECEIVED action only.
         */
        private val poiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == null) return
                when (intent.action) {
                    "POI_RECEIVED" -> {
                        // The extras are required: an intent without extras throws
                        // NullPointerException at !!. The rebuilt POI is saved asynchronously
                        // through the current instance.
                        val poi = PoiBundleReader.fromBundle(intent.extras!!)
                        getInstance().addPoi(poi)
                    }
                }
            }
        }

        /**
         * Filled by initPreferences from string resources; the getters and setters of whichever
         * instance is current read them here.
         */
        lateinit var APP_THEME_KEY: String
        lateinit var AUTOMATIC_DELETE_MESSAGES_LIMIT: String
        lateinit var AVATAR_KEY: String
        lateinit var BACKGROUND_FLOATING_PTT_ENABLED_KEY: String
        lateinit var CHANNEL_SWITCH_AUDIO_ENABLED_KEY: String
        lateinit var CLIENT_CERTIFICATE_KEY: String
        lateinit var CLIENT_CERTIFICATE_PASSWORD_KEY: String
        lateinit var COLOR_KEY: String
        lateinit var CONNECTION_SETUP_KEY: String
        lateinit var CRASH_REPORTING_ENABLED_KEY: String
        lateinit var CURRENT_PRIMARY_MODE_KEY: String
        lateinit var DISCONNECTION_ANNOUNCEMENT_ENABLED_KEY: String
        lateinit var FIRST_RUN_KEY: String
        lateinit var FORCE_DAY_NIGHT_KEY: String
        lateinit var HEADSET_HOOK_PTT_ENABLED_KEY: String
        lateinit var INSTANCE_NAME_KEY: String
        lateinit var IS_OFFLINE_MAP_STYLE_KEY: String
        lateinit var LAST_CHANNEL_JOINED_KEY: String
        lateinit var LAST_SERVER_SELECTED_KEY: String
        lateinit var MANUAL_GAIN_KEY: String
        lateinit var MAP_3D_TERRAIN_KEY: String
        lateinit var MAP_FILE_LIST_KEY: String
        lateinit var MAP_GLOBE_PROJECTION_KEY: String
        lateinit var MAP_PACK_DIRECTORY_KEY: String
        lateinit var MAP_TOGGLE_OFFLINE_KEY: String
        lateinit var MESSAGE_TTS_ENABLED_KEY: String
        lateinit var MESSAGE_TTS_NAME_PREFIX_KEY: String
        lateinit var MUTE_ON_BLUETOOTH_HEADSET_STATE_KEY: String
        lateinit var MY_LOCATION_AUTO_ORIENTATE_KEY: String
        lateinit var NAME_KEY: String
        lateinit var NO_TX_WITHOUT_SCO_KEY: String
        lateinit var OFFLINE_MAP_STYLE_KEY: String
        lateinit var OFFLINE_MAP_TYPE_KEY: String
        lateinit var OFFLINE_OPENMAPTILES_VECTOR_STYLE_KEY: String
        lateinit var OFFLINE_ORDNANCESURVEY_VECTOR_STYLE_KEY: String
        lateinit var OFFLINE_VECTOR_SCHEMA_KEY: String
        lateinit var ONLINE_MAP_STYLE_KEY: String
        lateinit var ONLINE_MAP_TYPE_KEY: String
        lateinit var ONLINE_RASTER_SOURCE_ID_KEY: String
        lateinit var ONLINE_SATELLITE_SOURCE_ID_KEY: String
        lateinit var ONLINE_VECTOR_SOURCE_ID_KEY: String
        lateinit var ONLINE_VECTOR_STYLE_KEY: String
        lateinit var PACKET_PASSWORD_KEY: String
        lateinit var PEER_ANNOTATION_TEXT_COLOR_KEY: String
        lateinit var PTT_AUDIO_ENABLED_KEY: String
        lateinit var SERVER_ADDRESS_KEY: String
        lateinit var SERVER_CERTIFICATE_KEY: String
        lateinit var SERVER_PORT_KEY: String
        lateinit var SHOW_MAP_ENABLED_KEY: String
        lateinit var TOGGLE_BUTTON_ENABLED_KEY: String
        lateinit var TONE_BUTTON_ENABLED_KEY: String
        lateinit var TRACKING_CHANNEL_OPTION: String
        lateinit var TRACKING_CHANNEL_WHITELIST: String
        lateinit var TRACKING_ENABLED_KEY: String
        lateinit var TRACKING_RATE_KEY: String
        lateinit var USE_SPEAKERPHONE_KEY: String
        lateinit var VOLUME_PTT_ENABLED_KEY: String

        // Loaded with the other keys but not read by this class
        lateinit var RESERVED_KEY: String
        lateinit var SPARE_KEY: String
        lateinit var EXTRA_KEY: String
        lateinit var ADDITIONAL_KEY: String
        lateinit var SUPPLEMENTARY_KEY: String

        /**
         * Throws IllegalArgumentException until initialize has run at least once.
         */
        fun getInstance(): AppPreferences {
            if (instance == null) {
                throw IllegalArgumentException("Fatal - Must be initialised with a Context first")
            }
            return instance!!
        }

        fun initialize(context: Context) {
            // The instance is assigned first, so the calls below and any getInstance from the
            // receiver find it.
            instance = AppPreferences(context)
            // The salt comes from BuildInfo and is set again on each initialize.
            AesCbcCipher.salt = BuildInfo.SALT
            val settings: AppPreferences? = instance
            if (settings != null) {
                // This block seeds the runtime state from stored values. Afterwards, the setters
                // and onKeyChanged keep it in step for the keys they cover.
                CommandPacket.setPassword(settings.getPacketPassword())
                ChannelState.sessionUuid = settings.getDeviceUuid()
                ChannelState.userName = settings.getName()
                ChannelState.avatar = settings.getAvatar()
                ChannelState.colour = settings.getColor()
                ChannelState.localUuid = UuidUtils.uuidFromName(settings.getInstanceName())
                ChannelState.lastChannelJoined = settings.getChannelUuid()
                AudioState.volume = settings.getManualGain()
                AudioState.useSpeakerPhone = settings.getUseSpeakerphone()
                AudioState.channelSwitchAudioEnabled = settings.isChannelSwitchAudioEnabled()
                AudioState.disconnectionAnnouncementEnabled = settings.isDisconnectionAnnouncementEnabled()
                AudioState.pttAudioEnabled = settings.isPttAudioEnabled()
                AppState.isAutoOrientate = settings.isMyLocationAutoOrientate()
            }

            // Registered only after the instance exists, so a POI broadcast always finds one
            // through getInstance.
            LocalBroadcastManager.getInstance(context).registerReceiver(
                poiReceiver, IntentFilter("POI_RECEIVED")
            )
            // The tone button is switched off on every initialize, whatever was stored before.
            getInstance().setToneButtonEnabled(false)
        }
    }
}
