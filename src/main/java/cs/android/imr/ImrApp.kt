/*
 * Runs as the application object: it wires injected services at startup, drives push-to-talk
 * recording and tone sending, and tracks which peer counts as local. onCreate stores a weak self
 * reference for the companion's sendBroadcast, unpacks avatars on the IO scope, attaches
 * deviceListener and starts the web server. toggleAudio and pauseAudio form a press/release pair
 * that share lastStartTime and lastStopTime. toggleAudio stamps the start and notifies listeners
 * with true; pauseAudio stamps the stop, joins the record thread and notifies with false.
 */
package cs.android.imr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.hilt.work.HiltWorkerFactory as AppWorkerFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import app.audio.AudioController
import app.audio.facade.AudioFacade
import app.audio2.SoundEffects
import app.bluetooth.BluetoothScoController
import app.common.AndroidUtils
import app.common.AppSetup
import app.control.ControlMessageHandler
import app.di.AppForegroundTracker
import app.di.ComponentApplication
import app.files.ZipExtractor
import app.input.BleButtonsHandler
import app.mapserver.WebServer
import app.peers.PeerManager
import app.security.CertificateStore
import app.tcp.packet.PacketBuilder
import app.tls2.ConnectionState
import app.user.ThemeHelper
import app.voip.state.AudioState
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImrApp : ComponentApplication(), Configuration.Provider {
    interface AudioStateListener {
        fun onAudioStateChanged(isTalking: Boolean)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the other background jobs on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Guarded by synchronizing on the list itself, both when it changes and while listeners are
     * notified.
     */
    private val listeners = ArrayList<AudioStateListener>()

    /**
     * Written only by deviceListener and read by isConnected, so it reflects the last local
     * location update.
     */
    private var activeUuid: UUID? = null

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var lifecycleCallbackController: AppForegroundTracker

    @Inject
    lateinit var connectivityMonitor: BleButtonsHandler

    @Inject
    lateinit var audioController: AudioController

    @Inject
    lateinit var bluetoothHeadsetHandler: BluetoothScoController

    @Inject
    lateinit var tlsConnector: ControlMessageHandler

    @Inject
    lateinit var certificateStore: CertificateStore

    @Inject
    lateinit var networkController: ThemeHelper

    companion object {
        private var mode = 0
        private var state = 0
        val sessionCache: HashMap<Any, Any> = hashMapOf()
        /**
         * Weak so the companion does not keep the Application alive; it stays null until onCreate
         * runs.
         */
        private var instance: WeakReference<ImrApp>? = null

        fun getInstance() = instance
        fun getMode() = mode
        fun setMode(v: Int) { mode = v }
        fun getState() = state
        fun setState(v: Int) { state = v }

        /**
         * Sends nothing if no context is passed and the instance is not yet set. The extras
         * replace the intent's extras as a whole.
         */
        fun sendBroadcast(action: String, context: Context? = null, extras: Bundle? = null) {
            (context ?: getInstance()?.get())?.let { ctx ->
                val intent = Intent(action)
                if (extras != null) {
                    intent.replaceExtras(extras)
                }
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
            }
        }
    }

    private var lastStartTime: Long = 0L
    private var lastStopTime: Long = 0L
    /**
     * Built again on each read, so the injected workerFactory must already be set.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    fun addListener(l: AudioStateListener) {
        synchronized(listeners) { listeners.add(l) }
    }

    fun removeListener(l: AudioStateListener) {
        synchronized(listeners) { listeners.remove(l) }
    }

    /**
     * The state value goes into the tone packet, the feedback sound and the batLevel field of the
     * local audio state.
     */
    private fun startAudio(state: Int) {
        if (isUnavailable()) {
            AndroidUtils.vibrate(this, 600L, 100)
            return
        }

        scope.launch { tlsConnector.send(PacketBuilder.tone(state)) }
        SoundEffects.playFeedback(state, true)
        scope.launch { AudioFacade.audioController.updateLocalState(voip = false, beep = true, batLevel = state) }
    }

    /**
     * Returns true even when startAudio bailed out because the app was unavailable.
     */
    fun startModeOne(): Boolean {
        startAudio(1)
        return true
    }

    fun startModeZero(): Boolean {
        startAudio(0)
        return true
    }

    override fun onCreate() {
        super.onCreate()

        AppPreferences.initialize(this)
        AppSetup.initialize(this)
        // Set after the preference and setup initializers, so a sendBroadcast call without a
        // context does nothing until this point.
        instance = WeakReference(this)
        registerActivityLifecycleCallbacks(lifecycleCallbackController)
        scope.launch {
            ZipExtractor.extract(resources.openRawResource(R.raw.avatars), "${filesDir.absolutePath}/avatar/")
        }
        AudioFacade.audioController.addListener(deviceListener)

        try {
            WebServer.start(this)
        } catch (e: Exception) {
            Toast.makeText(this, "Error Starting Map Web Server", Toast.LENGTH_SHORT).show()
        }
        WebServer.requireInstance().startHealthCheck()


        scope.launch {
            // Scheduling is deferred 30 seconds after start, and skipped when the limit is
            // "Never".
            delay(30000)
            if (AppPreferences.getInstance().getAutomaticDeleteMessagesLimit() != "Never") {
                AutomaticDeleteMessagesWorker.schedule(this@ImrApp,
                    AppPreferences.getInstance().getAutomaticDeleteMessagesLimit()
                )
            }
        }
    }

    override fun onTerminate() {
        WebServer.stop()
        super.onTerminate()
    }

    /**
     * Returns true only when recording was started or queued. If unavailable, or a headset lacks
     * SCO while the no-TX preference is set, it vibrates and returns false; the second case also
     * starts SCO. If connected or muted, it plays the ambient sound instead. It also clears
     * lastStartTime so the matching pauseAudio returns early.
     */
    fun toggleAudio(): Boolean {
        if (isUnavailable())  {
            AndroidUtils.vibrate(this, 600L, 100)
            return false
        }

        if (!isConnected() && !AudioState.muted) {
            if (bluetoothHeadsetHandler.headsetConnected && !bluetoothHeadsetHandler.scoConnected && AppPreferences.getInstance().isNoTxWithoutSco()) {
                AndroidUtils.vibrate(this, 600L, 100)
                bluetoothHeadsetHandler.startSco()
                return false
            }

            if (AppPreferences.getInstance().isPttAudioEnabled()) {

                // Example: lastStartTime 10000 and now 10200 gives 200, at most 295, so recording
                // starts at once without the cue.
                if (SystemClock.elapsedRealtime() - lastStartTime > 295) {
                    // Recording starts once the start sound has finished, unless the button was released meanwhile
                    // or a press within the gap already started it.
                    SoundEffects.playCompletionCue(applicationContext) { player ->
                        if (lastStartTime > lastStopTime && !audioController.isCapturing) scope.launch { audioController.startRecordThread() }
                    }
                } else audioController.startRecordThread()

            } else audioController.startRecordThread()

            // Stamped after the cue is queued, so the callback compares against this press. A
            // release before the cue ends makes lastStopTime newer and cancels the start.
            lastStartTime = SystemClock.elapsedRealtime()

            synchronized(listeners) {
                for (l in listeners) l.onAudioStateChanged(true)
            }

            return true
        }

        SoundEffects.playAmbient(applicationContext)
        lastStartTime = 0L
        return false
    }

    fun pauseAudio() {
        if (isUnavailable()) return

        // Zero means no start is pending, either because none happened or because toggleAudio took
        // the non-recording path.
        if (lastStartTime == 0L) return

        lastStopTime = SystemClock.elapsedRealtime()

        audioController.joinRecordThread()
        // The stop cue plays only if the press began more than 295 ms ago. Example: a start at
        // 1000 and a release at 1200 give 200, so no cue.
        if (AppPreferences.getInstance().isPttAudioEnabled() && SystemClock.elapsedRealtime() - lastStartTime > 295) {
            SoundEffects.playCue(applicationContext)
        }

        synchronized(listeners) {
            for (l in listeners) l.onAudioStateChanged(false)
        }
    }

    /**
     * A local location update marks that peer active. A non-local update or a loss for the same
     * peer clears it.
     */
    private val deviceListener = object : PeerManager.PeerListener {
        override fun onRefresh() {}
        override fun onPeerStateChanged(uuid: UUID, on: Boolean) {}
        override fun onPeerLost(uuid: UUID) {
            if (activeUuid == uuid) activeUuid = null
        }
        override fun onLocationUpdated(uuid: UUID, local: Boolean, revoked: Boolean, distanceMeters: Int) {
            if (local) activeUuid = uuid
            else if (activeUuid == uuid) activeUuid = null
        }
        override fun onPeerEvicted(uuid: UUID?) {}
    }

    fun disconnect() {
        scope.launch { tlsConnector.send(PacketBuilder.identity()) }
    }

    /**
     * Unavailable unless the control connection is COMPLETE and a channel UUID is set.
     */
    fun isUnavailable() = tlsConnector.connectionState != ConnectionState.COMPLETE
            || ChannelState.channelUuid == null

    /**
     * Needs the platform check enabled and a local peer recorded by deviceListener.
     */
    fun isConnected() = PlatformCheck.instance.isEnabled() && activeUuid != null
}
