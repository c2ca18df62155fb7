/*
 * Fills the device list each time the view is created. onCreateView collects bonded Bluetooth
 * devices whose names mark them as a key or hub, maps each to the device the SonicDeviceManager
 * knows, and hands them to the DeviceAdapter. The empty view is shown when nothing was collected.
 * onDestroyView releases the adapter, so its device listeners do not outlive the view.
 */
package app.buttons2

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bluetooth2.databinding.FragmentDeviceListBinding
import app.buttons.ButtonSource
import app.sonic.SonicDevice
import app.sonic.SonicDeviceManager

class DeviceListFragment: Fragment() {
    /**
     * The adapter lives as long as the fragment while views are rebuilt; release empties it in
     * onDestroyView, so each new view starts from an empty list.
     */
    private val adapter = DeviceAdapter()
    private var binding: FragmentDeviceListBinding? = null

    private fun addDevice(item: ButtonSource) {
        // Only names that pass isDevice are added; others are skipped silently, even after the key
        // or hub check in onCreateView.
        if (!SonicDevice.isDevice(item.name)) return
        adapter.addDevice(item as SonicDevice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDeviceListBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DeviceListFragment.adapter
        }

        // Bonded devices that are known to the manager, without duplicate ids
        val devices = mutableListOf<SonicDevice>()
        @Suppress("MissingPermission")
        (context
            ?.applicationContext
            ?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bondedDevices.forEach { device ->
                if (!SonicDevice.isKey(device.name) && !SonicDevice.isHub(device.name)) return@forEach
                val d = SonicDeviceManager.getInstance().getDevice(device.name)
                // A device whose id is already collected is skipped, and a null lookup result
                // never gets past d?.let.
                if (devices.isNotEmpty() && devices.any { it.id == d?.id }) return@forEach
                d?.let { devices += it }
            }
        var count = 0
        devices.forEach {
            addDevice(it)
            count++
        }


        // count equals the number of collected devices, so the empty view shows only when none
        // were found.
        binding.emptyView.visibility = if (count > 0) View.GONE else View.VISIBLE

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.release()
    }
}
