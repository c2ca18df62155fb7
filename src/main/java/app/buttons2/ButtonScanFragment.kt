/*
 * Shows the already known buttons whose purpose is in the purposes array passed to newInstance,
 * and lets the user start or cancel a scan for a new button. onCreate reads the array and builds
 * the adapter; onCreateView then fills the list from three managers and shows either the list or
 * the empty view. The scan button calls toggleScan, which checks permissions and starts a
 * Flic2Manager scan. The scan's listener updates the status text and, on success, registers the
 * new device and adds it to the same adapter. The scanning flag and the binding are shared between
 * toggleScan and the listener callbacks.
 */
package app.buttons2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bluetooth2.BleButtonHandler
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.buttons.ButtonSource
import app.databinding.ButtonScanBinding
import app.bonding.BondingListener
import app.wireless.WirelessButton
import app.wireless.WirelessButtonManager
import io.flic.flic2libandroid.Flic2Manager
import bluetooth.BluetoothPermissions
import bluetooth.ScanErrorMessages
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ButtonScanFragment : Fragment() {
    private lateinit var recyclerViewAdapter: ButtonListAdapter
    /**
     * Chooses the branch in toggleScan: true stops the scan, false starts one. It is set to false
     * again on every bonding event.
     */
    private var scanning = false
    private lateinit var binding: ButtonScanBinding

    private lateinit var purposes: IntArray
    /**
     * Used only to switch the list's visibility after the first device is added; it is cancelled
     * in onDestroy.
     */
    private val coroutineScope = MainScope()

    companion object {
        // The "purposes" key must match the one read in onCreate.
        fun newInstance(purposesArray: IntArray): ButtonScanFragment {
            val fragment = ButtonScanFragment()

            val args = Bundle()
            args.putIntArray("purposes", purposesArray)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments lack the array, purposes and recyclerViewAdapter stay uninitialized,
        // and onCreateView throws on first access. So the fragment must be created through
        // newInstance.
        arguments?.getIntArray("purposes")?.let {
            purposes = it
            recyclerViewAdapter = ButtonListAdapter(purposes) {
                Toast.makeText(requireContext(), "Removed", Toast.LENGTH_SHORT).show()
            }
        }
        
        // The answer arrives in onRequestPermissionsResult under code 2.
        if (!BluetoothPermissions.hasScanPermissions(requireContext())) {
            BluetoothPermissions.requestScanPermissions(requireActivity(), 2)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ButtonScanBinding.inflate(inflater, container, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = recyclerViewAdapter

        // number of buttons matching one of the purposes
        var deviceCount = 0

        // buttonCount counts every Flic2 button, matching or not; only matching ones raise
        // deviceCount.
        val buttonCount = Flic2Manager.getInstance().buttons
                .onEach {
                    if (purposes.contains(it.purpose)) {
                        recyclerViewAdapter.addFlicButton(it)
                        deviceCount++
                    }
                }
                .count()

        val wirelessDeviceCount = WirelessButtonManager.getInstance().buttons
                .onEach {
                    if (purposes.contains(it.purpose)) {
                        recyclerViewAdapter.addMobilityButton(it)
                        deviceCount++
                    }
                }
                .count()

        BluetoothManager2.getInstance().devices
                .onEach {
                    // BLE devices are matched on their priority field, not a purpose field.
                    if (purposes.contains(it.priority)) {
                        recyclerViewAdapter.addIasusButton(it)
                        deviceCount++
                    }
                }

        // For example, with zero matches across all three sources, the list is hidden and the
        // empty view is shown.
        binding.recyclerView.visibility = if (deviceCount > 0) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (deviceCount > 0) View.GONE else View.VISIBLE

        binding.scanButton.setOnClickListener { view -> onScanClick(view) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is torn down, every listed button is reconnected and any running scan is
        // stopped.
        recyclerViewAdapter.reconnectAll()
        Flic2Manager.getInstance().stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    /**
     * Code 1 is tied to the location-rejected message and code 2 to the Bluetooth-rejected one. If
     * the permission is granted, either code calls toggleScan.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> if (BluetoothPermissions.isGranted(grantResults)) {
                toggleScan()
            } else {
                BluetoothPermissions.showScanLocationRejected(requireContext())
            }
            2 -> if (BluetoothPermissions.isGranted(grantResults)) {
                toggleScan()
            } else {
                BluetoothPermissions.showScanBluetoothRejected(requireContext())
            }
        }
    }

    private fun onScanClick(view: View) {
        toggleScan()
    }

    private fun toggleScan() {
        if (scanning) {
            Flic2Manager.getInstance().stopScan()
            scanning = false
            binding.scanButton.text = "Scan new button"
            binding.statusText.text = ""
        } else {
            // Scanning starts only when this returns false. Otherwise the permission result comes
            // back through onRequestPermissionsResult, which calls toggleScan again.
            if (!BluetoothPermissions.requestPermissionsIfMissing(requireActivity(), 2, 1)) {
                binding.scanButton.text = "Cancel scan"
                binding.statusText.text = "Press and hold the Flic2 or turn button on"
                scanning = true

                Flic2Manager.getInstance().startScan(object : BondingListener {
                    override fun onBondingEvent(result: Int, conf: Int, device: ButtonSource?) {
                        // Any bonding result, success or failure, ends the scanning state, so the
                        // next click starts a fresh scan.
                        scanning = false

                        // The scan is stopped explicitly only for these two device types.
                        if (device is WirelessButton || device is BleDevice) {
                            Flic2Manager.getInstance().stopScan()
                        }

                        binding.scanButton.text = "Scan new button"

                        if (device != null && result == 0) {
                            binding.statusText.text = ""

                            // The purposes are added together: [1, 4] gives the device purpose 5.
                            // An empty array or a zero sum leaves the device's own purpose
                            // unchanged.
                            val i = purposes.sum()
                            if (i != 0) {
                                device.purpose = i
                            }

                            // add it
                            BleButtonHandler.registerButton(device)

                            recyclerViewAdapter.addButton(device)

                            // A size of one means the list was empty until now, so the empty view
                            // is swapped for the list.
                            if (recyclerViewAdapter.items.size == 1) {
                                coroutineScope.launch {
                                    binding.recyclerView.visibility = View.VISIBLE
                                    binding.emptyView.visibility = View.GONE
                                }
                            }
                        } else {
                            // A null device or a nonzero result counts as failure, and the result
                            // code selects the shown message.
                            binding.statusText.text = "Scan failed\n\n" + ScanErrorMessages.getMessage(result)
                        }
                    }

                    // This and the two callbacks below only report progress in the status text;
                    // they do not change scanning.
                    override fun onDeviceFound(bdAddr: String) {
                        binding.statusText.text = "Found button, connecting..."
                    }

                    override fun onConnected() {
                        binding.statusText.text = "Connected. Pairing..."
                    }

                    override fun onBondingRequired() {
                        binding.statusText.text = "Found an already paired button. Try another button."
                    }
                })
            }
        }
    }

}
