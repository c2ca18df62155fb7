/*
 * Runs the app's long-lived foreground service that keeps a voice connection up. onCreate wires
 * the audio controller into the UDP client, tlsConnector and sound effects, holds wake and Wi-Fi
 * locks, and starts a keep-alive loop. It then loads key stores and either connects at once or
 * waits for a validated internet network. Connection-state changes from tlsConnector drive the
 * notification, the UDP client, resumed file sending and location tracking. Channel, SCO,
 * headset-plug and preference observers and local broadcast receivers react to events, and
 * onDestroy removes the listeners and receivers and releases the locks; a "stop" action runs
 * shutdown, which ends with stopSelf.
 */
package cs.android.imr

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.audio.AudioController
import app.bluetooth2.BleButtonHandler
import app.user.ThemeHelper
import app.tls2.ConnectionState
import app.audio.facade.AudioFacade
import app.di.LocationMapper
import app.bluetooth.BluetoothScoController
import app.bluetooth.HeadsetPlugMonitor
import input.MediaButtonHandler
import app.net.LocalKeepAliveOptions
import app.location.LocationService
import app.location.LocationTracker
import app.location.PermissionChecker
import app.input.MediaSessionHandler
import app.util.NetworkStatus
import app.util.NetworkStatus.isLocalAddress
import notification.NotificationHelper
import observable.PropertyChangeListener as PropertyObserver
import app.tcp.packet.PacketBuilder
import app.security.CertificateHelper
import app.audio2.SoundEffects
import app.media.TtsPlayer as MessageSender
import app.voip.state.AudioState
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import app.control.ControlMessageHandler as TlsConnector
import util.KeepAliveUtil
import app.voip.net.UdpClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.KeyStore
import kotlin.random.Random
import kotlin.reflect.KProperty

class RadioService : InjectableService() {

    /* Service Dependencies */
    @Inject
    lateinit var tlsConnector: TlsConnector

    @Inject
    lateinit var udpClient: UdpClient

    @Inject
    lateinit var bluetoothHeadsetHandler: BluetoothScoController

    @Inject
    lateinit var wiredHeadsetHandler: HeadsetPlugMonitor

    @Inject
    lateinit var audioController: AudioController

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var chatRepo: ThemeHelper

    /* Jobs */
    private val parentJob = Job()
    /**
     * Launched on its own Dispatchers.Default scope, not serviceScope, so cancelling parentJob
     * does not stop it; onDestroy and shutdown cancel it by hand.
     */
    private var keepAliveJob: Job? = null
    /**
     * Bound to parentJob, so the parentJob.cancel() in onDestroy cancels any pending connect, UDP
     * close or location send launched here.
     */
    private val serviceScope = CoroutineScope(parentJob + Dispatchers.IO)

    /* Network */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set once registerNetworkCallback has run; unregisterNetworkCallback only touches
     * ConnectivityManager when this is true.
     */
    private var networkRegistered = false

    /* Wake */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Only created when Wi-Fi is connected during onCreate; otherwise it stays null and onDestroy
     * skips releasing it.
     */
    private var wifiLock: WifiManager.WifiLock? = null

    /* State */
    private var serviceStarted = false

    /* Key Handling */
    private var keyHandler: MediaButtonHandler? = null

    /** Follows the volume-PTT preference from onCreate until onDestroy. */
    private val preferenceListener = object : AppPreferences.PreferenceKeyListener {
        // Only the volume-PTT key is handled; enabling creates the key handler on demand and
        // starts it, disabling stops it but keeps the instance for a later restart.
        override fun onPreferenceChanged(key: String?) {
            if (key == AppPreferences.VOLUME_PTT_ENABLED_KEY) {
                // Same fine-location gate as onCreate, so no key handler is built or started
                // without that permission.
                if (!MediaButtonHandler.hasFineLocation(this@RadioService)) return

                if (AppPreferences.keys.getInstance().isVolumePttEnabled()) {
                    // The handler is null if fine location was granted after onCreate ran, so it
                    // is built on first enable.
                    if (keyHandler == null) startKeyListener()
                    keyHandler?.start()
                } else {
                    if (keyHandler != null) keyHandler?.stop()
                }
            }
        }
    }

    companion object {
        /**
         * Stops by sending a "stop" action through startService, which onStartCommand routes to
         * shutdown instead of stopping the service directly.
         */
        fun stop(context: Context) {
            val intent = Intent(context, RadioService::class.java).apply {
                action = "stop"
            }
            context.startService(intent)
        }
    }

    private val channelObserver =
        object : PropertyObserver {
            override fun onPropertyChanged(
                property: KProperty<*>,
                oldValue: String?,
                newValue: String?
            ) {
                if (property.name == "channelUuid") {

                    // Ignore channel changes once the connector is shutting down
                    if (tlsConnector.getShutdownFlag().get()) return

                    // The new channel is read from ChannelState rather than from newValue, which
                    // arrives as a String.
                    val uuid = ChannelState.channelUuid

                    // Joining a channel starts SCO only when a Bluetooth headset is connected and
                    // SCO is not already up; leaving a channel stops SCO if it is up.
                    if (uuid != null && bluetoothHeadsetHandler.headsetConnected && !bluetoothHeadsetHandler.scoConnected) {
                        bluetoothHeadsetHandler.startSco()
                    } else if (uuid == null && bluetoothHeadsetHandler.scoConnected) {
                        bluetoothHeadsetHandler.stopSco()
                    }

                    // Update the notification after a short delay
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(500)
                        // A null channel gives a notification without a user name.
                        NotificationHelper.update(this@RadioService, if (uuid != null) AudioFacade.getUserName(uuid) else null)
                    }

                    // Manage widget visibility based on channel state
                    if (uuid == null) {
                        FloatingPttWidgetService.stop(this@RadioService)
                    } else if (oldValue.isNullOrBlank() || oldValue == "null") {
                        FloatingPttWidgetService.startIfAllowed(this@RadioService)
                    }
                }

                if (property.name == "lastChannelJoined")
                    // Persists the last joined channel so it survives a restart.
                    AppPreferences.keys.getInstance().setLastChannelJoined(ChannelState.lastChannelJoined)
            }
        }

    private val scoListener = object : BluetoothScoController.Listener {
        override fun onEvent(event: BluetoothScoController.ScoEvent) {
            val radioService = this@RadioService
            when (event) {
                // A headset connecting only matters while in a channel: it refreshes mute state
                // and then brings up SCO.
                BluetoothScoController.ScoEvent.Connected -> {
                    if (ChannelState.channelUuid != null) {
                        radioService.refreshPlaybackState()
                        bluetoothHeadsetHandler.startSco()
                    }
                }
                BluetoothScoController.ScoEvent.Disconnected -> {
                    // Losing the headset disconnects and may mute, see handleDisconnect.
                    radioService.handleDisconnect()
                }
                BluetoothScoController.ScoEvent.ScoDisconnected,
                BluetoothScoController.ScoEvent.ScoConnected -> {
                    // Either SCO transition restarts the audio controller so audio follows the new
                    // route.
                    audioController.restart()
                }
            }
        }
    }

    private val plugListener = object : HeadsetPlugMonitor.Listener {
        override fun onEvent(event: HeadsetPlugMonitor.PlugEvent) {
            val radioService = this@RadioService
            when (event) {
                HeadsetPlugMonitor.PlugEvent.Connected -> {

                    // A wired headset being plugged in gets the same treatment as a Bluetooth
                    // headset connecting, minus SCO.
                    radioService.refreshPlaybackState()
                }
                HeadsetPlugMonitor.PlugEvent.Disconnected -> {
                    radioService.handleDisconnect()
                }
            }
        }
    }

    private val connectionStateObserver = object : PropertyObserver {
        override fun onPropertyChanged(
            property: KProperty<*>,
            oldValue: String?,
            newValue: String?
        ) {
            if (property.name == "connectionState")
                // Other property names are ignored; all handling happens in handleConnectionState.
                handleConnectionState()
        }
    }

    // Forwards location updates to the server
    private val locationListener = object : LocationTracker.LocationCallback {
        override fun onLocation(location: Location) {
            sendLocation(location)
        }
    }

    // Receiver forwarding broadcasts to the device cache
    private var chatReceiver: BroadcastReceiver = ChatReceiver()

    // Receiver that starts location tracking on request
    private var locationReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Boolean result of startLocationTracking is dropped here; tracking starts only if
            // permissions and preferences allow.
            startLocationTracking()
        }
    }

    // Receiver for tts send
    private var ttsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Example: sender "Bob" and message "hi" give "Bob, hi"; with no sender the text is "
            // hi" with a leading space.
            if (intent == null) return

            if (intent.hasExtra("TTS_MESSAGE")) {
                val user =
                    if (intent.hasExtra("TTS_SENDER")) intent.getStringExtra("TTS_SENDER") + "," else ""
                val msg = "$user " + intent.getStringExtra("TTS_MESSAGE")

                // Nothing is spoken while deafened or when the message extra is null.
                if (intent.getStringExtra("TTS_MESSAGE") != null && !AudioState.deafened) {
                    messageSender?.speak(msg)
                }
            }
        }
    }

    @Suppress("DuplicatedCode")
    private var muteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action

            // A command mute sets the shared mute flag, disconnects, and clears the audio
            // controller's own mute.
            if (action == "ACTION_COMMAND_MUTED") {
                val audioState = AudioState
                // A mute command while already muted has no effect.
                if (!audioState.muted) {
                    audioState.muted = true
                    (application as ImrApp).disconnect()

                    if (audioController.isMuted) audioController.isMuted = false
                }
            } else if (action == "ACTION_USER_UNMUTED") {
                // A user unmute always clears the flag and disconnects, even if not muted.
                AudioState.muted = false
                (application as ImrApp).disconnect()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // The service is only started, never bound.
        return null
    }

    // Set up other handlers
    // Create wake lock
    // Create wifi lock if needed
    // Create Notification
    // Connect Bluetooth bonded devices
    // Start keep alive job (Cancel on service destroy)
    // Load key stores
    // Listen for key events (PTT)
    // Register Listeners
    override fun onCreate() {
        super.onCreate()

        // Enters the foreground with the microphone service type before any other setup.
        startForeground(NotificationHelper.NOTIFICATION_ID, NotificationHelper.getNotification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)

        // Init any Audio state dependencies
        audioController.bluetoothHeadsetHandler = bluetoothHeadsetHandler
        // The audio controller and UDP client hold references to each other, and these assignments
        // come before keep-alive or connect uses either of them.
        audioController.audioListener = udpClient
        udpClient.audioController = audioController
        tlsConnector.audioController = audioController
        SoundEffects.audioController = audioController

        val pm = getSystemService(POWER_SERVICE) as PowerManager
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "imr:background")
        // Acquired without a timeout; it stays held until onDestroy releases it.
        wl.acquire()
        wakeLock = wl

        BleButtonHandler.connectBondedDevices(this)

        val netStatus = NetworkStatus

        // Acquire Wi-Fi lock if connected to Wi-Fi
        if (netStatus.isWifiConnected(this)) {
            val wm = getSystemService(WIFI_SERVICE) as WifiManager
            val wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "imr:wifi")
            wifiLock.acquire()
            this.wifiLock = wifiLock
        }

        // Started before the key store check, so the loop runs even if onCreate returns early
        // below.
        keepAliveJob = startKeepAlive()

        val (password, keyStore, trustStore) = CertificateHelper.loadKeyStores()
        if (keyStore == null || trustStore == null) {
            Log.e("RadioService", "Keystores cannot be null")
            // This early return skips connecting, the key handler, messageSender and every
            // listener and receiver registration below.
            return
        }

        tlsConnector.addListener(connectionStateObserver)

        // Connect right away if device is on local network, otherwise wait for network
        if (!AppPreferences.keys.getInstance().getServerAddress().isLocalAddress()
            && !netStatus.isVpnConnected(this)
        ) {

            // For a non-local server with no VPN, connecting waits for a validated internet
            // network; a local address or an active VPN connects immediately.
            registerNetworkCallback(
                keyStore, password,
                trustStore
            )
        } else {
            connect(
                keyStore, password,
                trustStore
            )
        }

        AppPreferences.keys.getInstance().addListener(preferenceListener)

        if (MediaButtonHandler.hasFineLocation(this)) {
            // Field initialized only when we have fine location
            startKeyListener()
            // The handler is built whenever fine location is held but started only if the
            // volume-PTT preference is on.
            if (AppPreferences.keys.getInstance().isVolumePttEnabled()) keyHandler?.start()
        }

        MediaSessionHandler.attach(application, mediaSession)

        // Must exist before the attach call below, which uses !!, and before the TTS receiver is
        // registered.
        messageSender = MessageSender(applicationContext)

        AudioFacade.talkStates.attach(chatRepo, messageSender!!)
        bluetoothHeadsetHandler.addListener(scoListener)
        wiredHeadsetHandler.addListener(plugListener)
        registerReceivers()
        ChannelState.addListener(channelObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Shutdown and reset state
        if (AppPreferences.keys.getInstance().isTrackingEnabled()) LocationService.onDestroy()

        messageSender?.close()

        unregisterNetworkCallback()

        if (udpClient.isRunning) udpClient.close()

        // Raising the shutdown flag first makes channelObserver return early when channelUuid is
        // reset to null further down.
        tlsConnector.getShutdownFlag().set(true)
        // Removed before disconnect so the resulting state changes no longer reach
        // handleConnectionState and its announcement.
        tlsConnector.removeListener(connectionStateObserver)
        tlsConnector.disconnect()
        audioController.stopRecording()

        // Locks are released only if still held, so an unheld or missing lock is skipped.
        wifiLock?.takeIf { it.isHeld }?.release()
        wakeLock?.takeIf { it.isHeld }?.release()

        ChannelState.flags = 0
        ChannelState.channelUuid = null

        keepAliveJob?.cancel()
        // Cancels serviceScope; the keep-alive job has its own scope and is cancelled on the line
        // above.
        parentJob.cancel()

        keyHandler?.stop()
        mediaSession.release()

        bluetoothHeadsetHandler.removeListener(scoListener)
        wiredHeadsetHandler.removeListener(plugListener)
        unregisterReceivers()
        ChannelState.removeListener(channelObserver)
        AppPreferences.keys.getInstance().unregisterListener(preferenceListener)
        // STOP_FOREGROUND_DETACH leaves the notification showing after the service leaves the
        // foreground.
        stopForeground(STOP_FOREGROUND_DETACH)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // "start" only marks the service as started; unknown actions and a null intent do nothing.
        intent?.action?.let { action ->
            when (action) {
                "start" -> serviceStarted = true
                "stop" -> shutdown()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the intent is null.
        return START_STICKY
    }

    private fun registerNetworkCallback(
        keyStore: KeyStore,
        keyStorePassword: String,
        trustStore: KeyStore
    ) {
        val cm =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Requires internet and validated capabilities, so onAvailable fires only for networks
        // that actually reach the internet.
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d("RadioService", "Internet Available")

                // Check if already connected
                val state = tlsConnector.connectionState
                // onAvailable can fire again for another network or after a loss, so an attempt
                // that is under way or complete is left alone.
                if (state == ConnectionState.CONNECTING ||
                    state == ConnectionState.HANDSHAKING ||
                        state == ConnectionState.COMPLETE) {
                    return
                }

                // The key stores captured from onCreate are reused for each reconnect attempt.
                connect(keyStore, keyStorePassword, trustStore)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Loss is only logged; reconnecting relies on a later onAvailable.
                Log.d("RadioService", "Internet Lost")
            }
        }

        cm.registerNetworkCallback(builder.build(), networkCallback!!)
        networkRegistered = true
    }

    // Starts keep alive for UDP and TCP
    private fun startKeepAlive(): Job {
        // Loops until cancelled: it rereads options, sends a TCP keep-alive when COMPLETE, waits a
        // random first interval and sends a UDP handshake, then sleeps a random second interval or
        // 5000 ms. The delay calls are where cancellation takes effect.
        return CoroutineScope(Dispatchers.Default).launch {
            var keepAliveInfo: LocalKeepAliveOptions? = null
            while (true) {
                keepAliveInfo = PlatformCheck.keepAliveOptions()
                if (tlsConnector.connectionState === ConnectionState.COMPLETE) {
                    try {
                        // The timeout check runs before each keep-alive send; any exception is
                        // logged and the loop continues.
                        tlsConnector.checkConnectionTimeout()
                        val packet = PacketBuilder.keepAlive()
                        tlsConnector.send(packet)
                    } catch (e: Exception) {
                        Log.e("RadioService", "TCP keep alive failed " + e.message)
                    }
                }
                try {
                    if (keepAliveInfo != null && udpClient.isRunning) {
                        // Example: interval1 bounds of 2 and 4 seconds are passed to randomDelay
                        // as 2000 and 4000 ms.
                        val delay = KeepAliveUtil.randomDelay(
                            Random,
                            keepAliveInfo.interval1MinSeconds * 1000,
                            keepAliveInfo.interval1MaxSeconds * 1000
                        )
                        delay(delay)
                        // The UDP step runs only when options are known and the UDP client is
                        // running.
                        udpClient.sendHandshake()
                        udpClient.updateConnectionAvailable()
                    }
                } catch (e: Exception) {
                    Log.e("RadioService", "UDP keep alive failed " + e.message)
                }
                var delay = 5000L // Default to 5000 when no keep alive options are known
                if (keepAliveInfo != null) {
                    delay = KeepAliveUtil.randomDelay(
                        Random,
                        keepAliveInfo.interval2MinSeconds * 1000,
                        keepAliveInfo.interval2MaxSeconds * 1000
                    )
                }
                delay(delay)

            }
        }
    }

    private fun startLocationTracking() : Boolean {
        // Tracking requires the tracking preference and not muted, plus every permission checked
        // by PermissionChecker.
        val trackingOption = AppPreferences.keys.getInstance().isTrackingEnabled() && !PlatformCheck.isMuted()

        return if (PermissionChecker.hasAllPermissions(this)
            && trackingOption
        ) {
            // The listener is added before the location service starts; a true result lets
            // handleConnectionState send the last known location.
            LocationTracker.addListener(locationListener)
            LocationService.start(this@RadioService)
            true

        } else false
    }

    private fun shutdown() {
        // If any step throws, for example because keepAliveJob is null, the rest of the try block
        // is skipped and the error is only logged.
        try {
            serviceScope.launch {
                // UDP close runs on serviceScope's IO dispatcher, off the caller's thread.
                udpClient.close()
            }

            FloatingPttWidgetService.stop(this)

            AudioFacade.clearAll()
            // stopSelf leads to onDestroy, which does the remaining teardown.
            stopSelf()
            keepAliveJob!!.cancel()

            if (bluetoothHeadsetHandler.scoConnected)
                bluetoothHeadsetHandler.stopSco()

            if (LocationService.isStarted)
            {
                LocationTracker.removeListener(locationListener)
                LocationService.stop()
            }
        } catch (e: Exception) {
            Log.d("RadioService", "Service stopped without being started: " + e.message)
        }

        // Runs whether or not the try block completed.
        serviceStarted = false
        val channelUuid = ChannelState.channelUuid
        // Pending talk messages of the current channel are cancelled and marked failed in the
        // background.
        if (channelUuid != null) {
            CoroutineScope(Dispatchers.IO).launch {
                AudioFacade.talkStates.cancelMessage(channelUuid)
                AudioFacade.talkStates.markFailed(channelUuid)
            }
        }

        NotificationHelper.stop()
    }

    /**
     * Counterpart of handleDisconnect: after disconnecting it unmutes only while in a channel and
     * recording with the mute-on-Bluetooth-headset preference on.
     */
    private fun refreshPlaybackState() {
        (application as ImrApp).disconnect()
        if (ChannelState.channelUuid != null
            && audioController.isRecording && AppPreferences.keys.getInstance()
                .isMuteOnBluetoothHeadset()
        ) {
            audioController.isMuted = false
        }
    }

    private fun unregisterReceivers() {
        // Unregisters the four receivers that registerReceivers added.
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(chatReceiver)

        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(ttsReceiver)

        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(locationReceiver)

        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(muteReceiver)
    }

    private fun unregisterNetworkCallback() {
        try {
            // Exceptions from unregistering are ignored.
            if (networkRegistered) {
                val cm =
                    applicationContext.getSystemService(
                        CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                cm.unregisterNetworkCallback(networkCallback!!)
            }
        } catch (e: Exception) {
        }
    }

    // Connects the TLS connector to the configured server
    private fun connect(store: KeyStore, password: String, trustStore: KeyStore) {
        // Server address and port are read from preferences when the coroutine runs, not when the
        // network callback was created.
        serviceScope.launch {
            val ctx = this@RadioService
            val pref = AppPreferences.keys.getInstance()
            tlsConnector.connect(pref.getServerAddress(), pref.getServerPort(), store, password, trustStore, ctx)
        }
    }

    private fun startKeyListener() {
        // Events pass only when their flags equal FLAG_FROM_SYSTEM or FLAG_LONG_PRESS and a
        // channel is joined; key down toggles audio and key up pauses it.
        keyHandler = MediaButtonHandler(this, object : MediaButtonHandler.MediaButtonCallback() {
            override fun onKeyEvent(event: KeyEvent?) {
                if (event == null) return

                val keyCode = event.flags

                if (keyCode == KeyEvent.FLAG_FROM_SYSTEM || keyCode == KeyEvent.FLAG_LONG_PRESS) {
                    if (ChannelState.channelUuid != null) {
                        // Ignore repeated key events
                        if (event.repeatCount > 1) return

                        if (event.action == KeyEvent.ACTION_DOWN)
                            (application as ImrApp).toggleAudio()
                        else if (event.action == KeyEvent.ACTION_UP)
                            (application as ImrApp).pauseAudio()
                    }
                }
            }
        })
    }

    /**
     * Disconnects and, while in a channel with the mute-on-Bluetooth-headset preference on, mutes
     * the audio controller.
     */
    private fun handleDisconnect() {
        (application as ImrApp).disconnect()

        if (ChannelState.channelUuid != null
            && AppPreferences.keys.getInstance().isMuteOnBluetoothHeadset()
        ) {

            audioController.isMuted = true
        }
    }

    private fun handleConnectionState() {
        // DISCONNECTED tears down UDP and playback state, CONNECTED stops waiting for a network,
        // COMPLETE brings up UDP and location; other states are ignored.
        when (tlsConnector.connectionState) {
                ConnectionState.DISCONNECTED -> {
                    // The extra flags mark the notification as disconnected; the name is null
                    // because no channel user is shown.
                    NotificationHelper.update(this, null, false, true)

                    if (AppPreferences.keys.getInstance().isDisconnectionAnnouncementEnabled())
                        messageSender?.speak("You are disconnected")

                    if (udpClient.isRunning) udpClient.close()
                    MediaSessionHandler.setPlaying(false)
                }
                ConnectionState.CONNECTED -> {
                    // Once connected, the network callback is no longer needed to start a
                    // connection.
                    unregisterNetworkCallback()

                    val uuid = ChannelState.channelUuid

                    NotificationHelper.update(this, if (uuid != null) AudioFacade.getUserName(uuid) else null)

                    // Play the reconnecting sound while a session is active
                    if (tlsConnector.isSessionActive())
                        SoundEffects.playReconnectingSound()
                }
                ConnectionState.COMPLETE -> {
                    if (!udpClient.isRunning) {
                        // The UDP client connects to the same server address as TLS, on the UDP
                        // port from PlatformCheck.
                        udpClient.connect(AppPreferences.keys.getInstance().getServerAddress(), PlatformCheck.getServerUdpPort())
                    }

                    // Continue sending pending files after reconnecting, once the server details
                    // (file part size and burst) have come again
                    if (AudioFacade.deviceCache.sendHandlers.isNotEmpty())
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("ACTION_CONTINUE_SENDING_FILE_ON_RECONNECT"))

                    // Start location tracking and send the last known location
                    serviceScope.launch(Dispatchers.Main) {
                        if (startLocationTracking()) {

                            LocationTracker.getLastLocation()?.let {
                                sendLocation(it)
                            }
                        }
                    }
                }
                else -> {}
            }
    }
    
    private fun registerReceivers() {
        // The chat receiver uses the device cache's reconnect filter; the others listen for fixed
        // action strings.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(chatReceiver, AudioFacade.deviceCache.createReconnectFilter())

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(ttsReceiver, IntentFilter("TTS_RECEIVED"))

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(locationReceiver, IntentFilter("REGISTER_LOCATION_LISTENER"))

        val filter = IntentFilter("ACTION_COMMAND_MUTED")
        filter.addAction("ACTION_USER_UNMUTED")

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(muteReceiver, filter)
    }

    /**
     * Created in onCreate; nullable so receivers and handlers that run earlier or after a failed
     * onCreate use safe calls.
     */
    private var messageSender: MessageSender? = null

    private fun sendLocation(location: Location) {

        // Nothing is sent while muted.
        if (PlatformCheck.isMuted()) return
        // Nor when the server has disabled location
        if (PlatformCheck.isLocationDisabledByServer()) return

        // During PTT a location is sent only while in a channel, and only if the tracking channel
        // option is "active" or that channel is tracked.
        if (PlatformCheck.isPttActive()) {
            if (ChannelState.channelUuid == null) return

            if (AppPreferences.keys.getInstance().getTrackingChannelOption() != "active" &&
                !AppPreferences.keys.getInstance().isChannelTracked(ChannelState.channelUuid!!)) {
                    return
            }
        }

        // Accuracy goes out twice: as the raw Location accuracy truncated to Int and as the mapped
        // acc value.
        val (lat, lon, acc) = LocationMapper.toGeoPoint(location)

        serviceScope.launch {
            // Locations arriving before the connection is COMPLETE are dropped, not queued.
            if (tlsConnector.connectionState === ConnectionState.COMPLETE) {
                val packet = PacketBuilder.location(lat, lon, location.accuracy.toInt(), acc, location.speed)
                tlsConnector.send(packet)
            }
        }
    }

    /**
     * Passes each matching broadcast straight to the device cache's reconnect handling.
     */
    class ChatReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                AudioFacade.deviceCache.onReconnect(intent)
            }
        }
}
