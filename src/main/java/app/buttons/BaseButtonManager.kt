package app.buttons

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import bluetooth.HandlerWrapper
import java.lang.ref.WeakReference

/** Base of the button managers: Bluetooth access, a task thread and the known sources. */
abstract class BaseButtonManager {
    @JvmField val initializeLock = Any()
    @JvmField var initialized = false
    @JvmField var contextRef = WeakReference<Context>(null)
    lateinit var bluetoothManager: BluetoothManager
    lateinit var adapter: BluetoothAdapter
    private var handler: HandlerWrapper? = null
    private val sources = ArrayList<ButtonSource>()

    /** Binds the manager to the context and handler; onInit runs on the first call only. */
    fun initialize(context: Context, handler: HandlerWrapper) {
        synchronized(initializeLock) {
            contextRef = WeakReference(context)
            bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            adapter = bluetoothManager.adapter
            this.handler = handler
            if (!initialized) {
                initialized = true
                onInit()
            }
        }
    }

    protected open fun onInit() {}

    fun post(task: Runnable) {
        handler!!.post(task)
    }

    fun getSources(): MutableList<ButtonSource> = sources

    fun getRemoteDevice(address: String): BluetoothDevice? = adapter.getRemoteDevice(address)

    open fun getDevice(name: String): ButtonSource? = null
}
