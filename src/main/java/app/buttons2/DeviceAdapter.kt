/*
 * Shows a RecyclerView list of sonic devices and tints each row as the device connects,
 * disconnects or reports button presses. addDevice wraps a device in a ButtonBinding and registers
 * a ConnectionListener, which is kept in the binding's data field. bindItem links the binding and
 * its view holder both ways, so the listener can reach the row it should paint. When a device is
 * detached, its listener removes the row from the shared items list. release unregisters every
 * stored listener and empties the list.
 */
package app.buttons2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cs.android.imr.R
import app.buttons.ButtonAction
import app.buttons.ButtonBinding
import app.sonic.SonicButton
import app.sonic.SonicDevice
import app.sonic.SonicDeviceListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceAdapter: RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {
    /**
     * Rows in display order; the listeners read and change this same list, so the positions passed
     * to the notify calls come from it.
     */
    private val items = mutableListOf<ButtonBinding>()

    fun release() {
        for (i in items) {
            // Only bindings with a listener stored in data are unregistered; the list is then
            // cleared, so any later event finds no rows.
            if (i.data != null) i.button.unregisterListener(i.data!!)
        }

        items.clear()
    }

    fun addDevice(device: SonicDevice) {
        items += ButtonBinding(device).also {
            // The listener is stored in data so that release can unregister this same instance.
            it.data = ConnectionListener(it, this)
            device.addListener(it.data as SonicDeviceListener)
        }

        // The new binding is appended, so its position is the last index.
        notifyItemInserted(items.lastIndex)
    }

    private fun bindItem(item: DeviceViewHolder, position: Int) {
        val binding = items[position]
        // Setting item first and then action lets ConnectionListener check, by identity, that this
        // holder still shows this binding.
        item.item = binding
        item.binding!!.action = item
        val device = binding.button

        item.titleView.text = device.id
        item.subtitleView.text = device.name

        item.button.text = "Connect"
        // The connect button stays in the layout but is hidden.
        item.button.visibility = View.INVISIBLE

        // The row is tinted with the binding's purposeCode using SRC_ATOP, the same way
        // updateButtonColor repaints it later.
        item.backgroundView.background.setColorFilter(PorterDuffColorFilter(item.binding!!.purposeCode, PorterDuff.Mode.SRC_ATOP))
    }


    private class ConnectionListener(
        private val binding: ButtonBinding,
        private val adapter: DeviceAdapter
    ): SonicDeviceListener() {
        override fun onDisconnected(device: SonicDevice) {
            updateButtonColor()
        }

        override fun onConnected(device: SonicDevice) {
            updateButtonColor()
        }

        override fun onDetached(device: SonicDevice) {
            // The row is found by button name rather than by identity, and only the first match is
            // removed; with no match the event is ignored.
            val item = adapter.items.firstOrNull { it.button.name == device.name } ?: return
            val index = adapter.items.indexOf(item)
            adapter.items.remove(item)
            adapter.notifyItemRemoved(index)
        }

        // The holder only counts while it is still bound to this binding
        private val holder: ButtonAction?
            get() {
                val holderAction = binding.action ?: return null

                // Holders are recycled, so a holder now bound to another binding is ignored;
                // otherwise a colour change would paint another device's row.
                if (holderAction.getBoundItem() === binding) return binding.action
                return null
            }

        override fun onButton(device: SonicDevice, pressed: Boolean, actualButton: SonicButton) {
            binding.held = pressed
            updateButtonColor()

            // Volume buttons are released again after a short delay
            if (actualButton == SonicButton.VOLUME_DOWN || actualButton == SonicButton.VOLUME_UP) {
                // The release runs on the main thread, where the view is touched, 200 ms after the
                // press.
                CoroutineScope(Dispatchers.Main).launch{
                    delay(200)
                    binding.held = false
                    updateButtonColor()
                }
            }

        }

        private fun updateButtonColor() {
            // With no holder still bound to this binding nothing is repainted; the next bindItem
            // colours the row anyway.
            val h = holder ?: return
            h.getItemBackground().background?.setColorFilter(PorterDuffColorFilter(h.getBoundItem()!!.purposeCode, PorterDuff.Mode.SRC_ATOP))
        }

    }

    /**
     * Holds the row views and serves as the ButtonAction through which the listeners reach them;
     * binding is simply the item last set by bindItem.
     */
    class DeviceViewHolder(itemView: LinearLayout):
        RecyclerView.ViewHolder(itemView), ButtonAction {
        var item: ButtonBinding? = null
        val binding: ButtonBinding?
            get() = item
        val button: Button
        val backgroundView: View
        val titleView: TextView = itemView.findViewById(R.id.title)
        val subtitleView: TextView = itemView.findViewById(R.id.subtitle)

        init {
            button = itemView.findViewById(R.id.button)
            backgroundView = itemView.findViewById(R.id.background)
        }

        override fun getBoundItem() = binding

        override fun getConnectButton() = button

        override fun getItemBackground() = backgroundView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false) as LinearLayout
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
