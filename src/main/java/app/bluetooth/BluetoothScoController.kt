/*
 * Tracks whether a Bluetooth headset profile connection and a SCO audio link are up, and reports
 * each change to registered listeners through dispatchEvent. Headset state is read from the
 * adapter at construction when permission allows, then kept current by headset connection
 * broadcasts. SCO state changes only through SCO audio broadcasts, never directly from startSco or
 * stopSco. updateAudioRoute uses both flags to toggle the SCO link, and startSco and stopSco reach
 * the AudioManager through the weakly held context, which they expect to still be alive.
 */
package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import app.common.ListenerRegistry
import java.lang.ref.WeakReference

class BluetoothScoController(context: Context) : ListenerRegistry<BluetoothScoController.Listener>() {
    /**
     * Read only by startSco and stopSco to reach the AudioManager.
     */
    private var contextRef: WeakReference<Context>? = WeakReference(context)

    var headsetConnected = false
        private set
    var scoConnected = false
        private set
    /**
     * Starts true and is cleared by the first disconnect or error report; no method here sets it
     * back, so at most one such report is ignored per controller.
     */
    private var scoRetry = true

    private val scoReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                // A null intent or a missing extra yields null or -1, which matches no branch, and
                // other states such as connecting are ignored too, so the flag stays as it was.
                when (intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                        scoConnected = true
                        dispatchEvent(ScoEvent.ScoConnected)
                    }
                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED, AudioManager.SCO_AUDIO_STATE_ERROR -> {
                        if (scoRetry) {
                            // Only the first disconnect or error report is ignored
                            scoRetry = false
                        } else {
                            scoConnected = false
                            dispatchEvent(ScoEvent.ScoDisconnected)
                            // Restores normal audio mode and drops the SCO routing flag after the
                            // link is reported gone.
                            stopSco()
                        }
                    }
                }
            }
        }

    private val headsetReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                if (intent != null && BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == intent.action) {
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                    val previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1)
                    // Drops reports whose state did not change, and only connected and
                    // disconnected change the flag; intermediate states leave it as it was.
                    if (state != previousState) {
                        when (state) {
                            BluetoothProfile.STATE_CONNECTED -> {
                                headsetConnected = true
                                dispatchEvent(ScoEvent.Connected)
                            }
                            BluetoothProfile.STATE_DISCONNECTED -> {
                                headsetConnected = false
                                dispatchEvent(ScoEvent.Disconnected)
                            }
                        }
                    }
                }
            }
        }

    fun interface Listener {
        fun onEvent(event: ScoEvent)
    }

    /**
     * Receivers are registered before the adapter is queried, so broadcasts arriving after the
     * query still update the flag.
     */
    init {
        context.registerReceiver(scoReceiver, IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
        context.registerReceiver(headsetReceiver, IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
        // Querying the profile state needs the connect permission. Without it the headset counts as
        // disconnected until a broadcast reports otherwise.
        if (hasBluetoothPermissions(context)) {
            refreshHeadsetState(context)
        } else {
            headsetConnected = false
        }
    }

    /**
     * Below API 31 there is no runtime connect permission, so this returns true without checking.
     */
    fun hasBluetoothPermissions(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    fun refreshHeadsetState(context: Context) {
        val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val btAdapter = btManager.adapter

        // A null adapter, as on a device without Bluetooth, counts as not connected.
        val headsetState =
            btAdapter != null &&
                BluetoothProfile.STATE_CONNECTED ==
                btAdapter.getProfileConnectionState(
                    BluetoothProfile.HEADSET,
                )
        headsetConnected = headsetState
    }

    enum class ScoEvent {
        Connected,
        Disconnected,
        ScoConnected,
        ScoDisconnected,
    }

    /**
     * Calls every listener in turn on the caller's thread, which for the receivers is the thread
     * delivering the broadcast.
     */
    fun dispatchEvent(event: ScoEvent) {
        listeners().forEach { it.onEvent(event) }
    }

    @Suppress("DEPRECATION")
    fun startSco() {
        val audioManager =
            contextRef!!.get()!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    @Suppress("DEPRECATION")
    fun stopSco() {
        val audioManager =
            contextRef!!.get()!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isBluetoothScoOn = false
        audioManager.stopBluetoothSco()
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    /**
     * Acts as a toggle, and does nothing without a headset. With a headset and scoConnected false
     * it calls startSco; once the connected broadcast sets the flag, the next call stops SCO.
     */
    fun updateAudioRoute() {
        if (headsetConnected) {
            if (scoConnected) {
                stopSco()
            } else {
                startSco()
            }
        }
    }
}
