/*
 * Keeps a list of ButtonBinding rows for three kinds of hardware button (Flic2, wireless PTT-Z and
 * BLE IASUS) and shows each one as a RecyclerView row with a name, a type, a connect toggle, a
 * purpose dropdown and a remove button. Each add method wraps the button in a binding, stores an
 * anonymous listener in binding.data, registers that listener, appends the row and notifies the
 * insertion. Binding a row links the binding and its view holder both ways, through action and
 * boundItem. This link lets the listeners find the visible row and tint it with the purpose code.
 * Rows leave the list only when a listener hears that its button was unbonded or unpaired, and the
 * removal callback runs after that.
 */
package app.buttons2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth5.BleDevice
import app.bluetooth5.BluetoothManager2
import app.bluetooth5.DeviceStateListener
import app.buttons.ButtonAction
import app.buttons.ButtonBinding
import app.buttons.ButtonPurpose
import app.buttons.ButtonSource
import app.wireless.WirelessButton
import app.wireless.WirelessButtonListener as MobilityButtonListener
import app.wireless.WirelessButtonManager
import com.google.android.material.textfield.TextInputLayout
import cs.android.imr.R
import io.flic.flic2libandroid.Flic2Button
import io.flic.flic2libandroid.Flic2ButtonListener
import io.flic.flic2libandroid.Flic2Manager

/**
 * purposesArray holds purpose codes that are turned into display names for the dropdown.
 * buttonRemovedCallback runs after each row removal done by a listener.
 */
class ButtonListAdapter(purposesArray: IntArray, buttonRemovedCallback: () -> Unit) : RecyclerView.Adapter<ButtonListAdapter.ButtonViewHolder>() {
    /**
     * Row order matches adapter positions. Only the add methods and the listeners' removal
     * handlers change this list, and each change is followed by the matching notify call.
     */
    var items: ArrayList<ButtonBinding> = ArrayList<ButtonBinding>()
        private set
    /**
     * Holds names in the order of purposesArray and serves as the item list of every row's
     * dropdown. When it has exactly one entry, onCreateViewHolder hides the dropdown.
     */
    private val purposes: ArrayList<String?>
    val removeCallback: () -> Unit = buttonRemovedCallback

    init {
        purposes = ArrayList<String?>()
        for (p in purposesArray) purposes.add(ButtonPurpose.nameOf(p))
    }

    /**
     * Dispatches on runtime type. Flic2Button and WirelessButton are checked first, and any other
     * source is cast to BleDevice, so a source of another kind throws ClassCastException.
     */
    fun addButton(button: ButtonSource) {
        // Check button type
        if (button is Flic2Button) addFlicButton(button)
        else if (button is WirelessButton) addMobilityButton(button)
        else addIasusButton(button as BleDevice)
    }

    fun addIasusButton(button: BleDevice) {
        // Init listener
        val binding: ButtonBinding = ButtonBinding(button)
        // The listener captures binding, so each callback updates only its own row even though all
        // rows share this adapter and its items list.
        val listener: DeviceStateListener = object : DeviceStateListener() {
            fun getOwnItem(): ButtonAction? {
                // A recycled holder may since have been rebound to another binding. Returning
                // action only while its boundItem is still this binding stops a callback from
                // recoloring or relabeling another button's row.
                if (binding.action != null) return if (binding.action!!.getBoundItem() === binding) binding.action else null
                return null
            }

            private fun refreshBackground() {
                val action: ButtonAction? = getOwnItem()
                val item: Drawable? = action?.getItemBackground()?.background
                // purposeCode is passed as the filter color and drawn with SRC_ATOP, so only the
                // background's existing pixels are tinted.
                if (item != null) item.setColorFilter(PorterDuffColorFilter(action!!.getBoundItem()!!.purposeCode, PorterDuff.Mode.SRC_ATOP))
            }

            override fun onConnectionChanged(device: BleDevice, newState: Boolean) {
                // Here held follows the connection state, not a press.
                binding.held = newState
                refreshBackground()
            }

            override fun onDeviceFound(device: BleDevice) {
                refreshBackground()
                setIasusLabel(device, getOwnItem())
            }

            override fun onDeviceLost(device: BleDevice) {
                refreshBackground()
                setIasusLabel(device, getOwnItem())
            }

            override fun onDeviceBonded(device: BleDevice) {
                refreshBackground()
                setIasusLabel(device, getOwnItem())
            }

            override fun onDeviceUnbonded(device: BleDevice) {
                // Find index
                var index: Int = -1
                // The search compares by identity (===), so only this exact device object matches.
                // If it is not in items, nothing is removed and the callback does not run.
                for (i in 0..<items.size) {
                    if (items.get(i).button === device) {
                        index = i
                        break
                    }
                }

                // Remove item when the button was removed
                if (index != -1) {
                    items.removeAt(index)
                    // The removal and the notify use the same index, so the rows after it shift
                    // down by one. For example, removing index 1 of 3 moves the old index 2 to 1.
                    notifyItemRemoved(index)
                    removeCallback.invoke()
                }
            }
        }
        // The listener is kept in the binding so reconnectAll can unregister it from the button
        // later.
        binding.data = listener

        // Register new listener
        button.addListener(binding.data as DeviceStateListener)
        // The listener is registered before reconnect, so events raised by the reconnect reach it.
        button.reconnect()

        // New button view
        items.add(binding)
        // The new row is appended last, at size - 1. For example, the third button added goes to
        // position 2.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Does nothing when no row currently shows this button. State 0 gives "Connect" and any other
     * state gives "Disconnect".
     */
    private fun setIasusLabel(button: BleDevice, item: ButtonAction?) {
        if (item != null) item.getConnectButton().text =
            if (button.getState() == 0) "Connect" else "Disconnect"
    }

    /**
     * Follows the same flow as addIasusButton, using a WirelessButton and its own listener type.
     */
    fun addMobilityButton(button: WirelessButton) {
        // Init listener
        val binding: ButtonBinding = ButtonBinding(button)
        val listener = object : MobilityButtonListener() {
            fun getOwnItem(): ButtonAction? {
                if (binding.action != null) return if (binding.action!!.getBoundItem() === binding) binding.action else null
                return null
            }

            private fun refreshBackground() {
                val action: ButtonAction? = getOwnItem()
                val item: Drawable? = action?.getItemBackground()?.background
                if (item != null) item.setColorFilter(
                    PorterDuffColorFilter(
                        action!!.getBoundItem()!!.purposeCode,
                        PorterDuff.Mode.SRC_ATOP))
            }

            override fun onConnectionChanged(device: WirelessButton, newState: Boolean) {
                binding.held = newState
                refreshBackground()
            }

            override fun onDeviceFound(device: WirelessButton) {
                refreshBackground()
                setMobilityLabel(device, getOwnItem())
            }

            override fun onDeviceLost(device: WirelessButton) {
                refreshBackground()
                setMobilityLabel(device, getOwnItem())
            }

            override fun onDeviceBonded(device: WirelessButton) {
                refreshBackground()
                setMobilityLabel(device, getOwnItem())
            }

            override fun onDeviceUnbonded(device: WirelessButton) {
                // Find index
                var index: Int = -1
                // The match is by identity, as in the IASUS listener.
                for (i in items.indices) {
                    if (items.get(i).button === device) {
                        index = i
                        break
                    }
                }
                // Remove item when the button was removed
                if (index != -1) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                    removeCallback.invoke()
                }
            }
        }
        // The listener is stored before registration, so reconnectAll can later find and
        // unregister it.
        binding.data = listener

        // Register listener
        button.addListener(binding.data as MobilityButtonListener)
        button.reconnect()

        // New button view
        items.add(binding)
        notifyItemInserted(items.size - 1)
    }

    private fun setMobilityLabel(button: WirelessButton, item: ButtonAction?) {
        if (item != null) item.getConnectButton().text =
            if (button.getState() == 0) "Connect" else "Disconnect"
    }

    /**
     * Unlike the other add methods, this one calls no reconnect, and its listener never updates
     * the label. The Flic row's label changes only in onBindViewHolder and in the connect click
     * handler.
     */
    fun addFlicButton(button: Flic2Button) {
        // Init listener
        val binding: ButtonBinding = ButtonBinding(button)
        val listener: Flic2ButtonListener = object : Flic2ButtonListener() {
            fun getOwnItem(): ButtonAction? {
                if (binding.action != null) return if (binding.action!!.getBoundItem() === binding) binding.action else null
                return null
            }

            private fun refreshBackground() {
                val action: ButtonAction? = getOwnItem()
                val item: Drawable? = action?.getItemBackground()?.background
                if (item != null) item.setColorFilter(
                    PorterDuffColorFilter(
                        action!!.getBoundItem()!!.purposeCode,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }

            override fun onButtonUpOrDown(
                button: Flic2Button, wasQueued: Boolean,
                lastQueued: Boolean, timestamp: Long,
                isUp: Boolean, isDown: Boolean
            ) {
                // Here held tracks the press: it is true while the button is down and false on
                // release.
                binding.held = isDown
                refreshBackground()
            }

            override fun onConnect(button: Flic2Button) {
                refreshBackground()
            }

            override fun onDisconnect(button: Flic2Button) {
                refreshBackground()
            }

            override fun onReady(button: Flic2Button, holdTime: Long) {
                refreshBackground()
            }

            override fun onUnpaired(button: Flic2Button) {
                // Find index
                var index: Int = -1
                // The row is removed only if this exact button object is in items.
                for (i in items.indices) {
                    if (items.get(i).button === button) {
                        index = i
                        break
                    }
                }

                // Remove item when the button was removed
                if (index != -1) {
                    items.removeAt(index)
                    notifyItemRemoved(index)
                    removeCallback.invoke()
                }
            }
        }

        // Register listener
        binding.data = listener
        // The listener is registered right after being stored in data, with no reconnect call.
        button.addListener(binding.data as Flic2ButtonListener)

        // New button view
        items.add(binding)
        notifyItemInserted(items.size - 1)
    }

    /**
     * The holder is built with no binding attached; onBindViewHolder supplies one. Every row's
     * dropdown uses the shared purposes list.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        // Create viewholder
        val layout: LinearLayout =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item, parent, false) as LinearLayout
        val holder: ButtonViewHolder = ButtonViewHolder(layout)

        // If any setup step throws, the exception is dropped and the holder is still returned,
        // possibly without a dropdown adapter.
        try {
            // Create spinner adapter
            val adapter: ArrayAdapter<String?> =
                ArrayAdapter(parent.getContext(), R.layout.purpose_item, purposes)

            // Setup spinner view
            val purposeLayout: TextInputLayout = holder.purposeLayout
            // The cast expects the layout's edit text to be an AutoCompleteTextView. Any other
            // view throws and lands in the catch below.
            val textView = purposeLayout.getEditText() as AutoCompleteTextView
            textView.setAdapter(adapter)

            // Hide purpose selector if there is only one purpose
            if (purposes.size == 1) holder.purposeLayout.setVisibility(View.GONE)
        } catch (e: Exception) {
        }

        // Return result
        return holder
    }

    /**
     * Bindings that never stored a listener are skipped. Each remaining button has its stored
     * listener unregistered.
     */
    fun reconnectAll() {
        // Items keep their rows. No listener is added again and no connection is restarted here.
        for (i in 0..<items.size) {
            val button = items.get(i)
            if (button.data == null) continue
            button.button.unregisterListener(button.data!!)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs for every shown position, including reuse of a recycled holder. Each listener and label
     * set here therefore replaces those of the holder's previous binding.
     */
    public override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // Set button binding
        val item: ButtonBinding = items.get(position)
        holder.setBoundItem(item)
        // Links binding and holder both ways. The listeners' getOwnItem depends on this pair to
        // find the row.
        holder.getBoundItem()!!.action = holder

        // Set basic info
        val button = item.button
        holder.nameView.setText(button.name)
        // The label shows the state at bind time: state 0 gives "Connect", otherwise "Disconnect".
        holder.getConnectButton().setText(
            if (button.getState() == 0) "Connect" else "Disconnect"
        )
        val background = holder.getItemBackground().background
        background.setColorFilter(
            PorterDuffColorFilter(
                holder.getBoundItem()!!.purposeCode,
                PorterDuff.Mode.SRC_ATOP
            )
        )

        // Set callbacks
        val spinner: AutoCompleteTextView = holder.purposeLayout.getEditText() as AutoCompleteTextView
        // The purpose is read back from the field's text rather than from purposeIndex, then
        // turned into a code by codeFor. This click does not retint the background.
        spinner.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, purposeIndex: Int, id: Long ->
            button.purpose = ButtonPurpose.codeFor(spinner.getText().toString())
        })
        // Passing false as the filter argument fills the field without filtering the list or
        // opening the dropdown.
        spinner.setText(ButtonPurpose.nameOf(button.purpose), false)

        // Check button type
        if (button is Flic2Button) {
            // Update info
            holder.typeView.setText("Flic2")
            holder.batteryView.setVisibility(View.VISIBLE)
            // The battery text is the last known estimate, read only when the row binds. For
            // example, 80 shows as "80%".
            holder.batteryView
                .setText(java.lang.String.valueOf((button).getLastKnownBatteryLevel().getEstimatedPercentage()) + "%")

            // Set callbacks
            val flicButton: Flic2Button = holder.getBoundItem()!!.button as Flic2Button
            // The label is set from the state before the call, not read back after connect or
            // disconnect.
            holder.getConnectButton().setOnClickListener { view: View? ->
                // Connect or disconnect
                if (flicButton.getState() == 0) {
                    flicButton.connect()
                    holder.getConnectButton().setText("Disconnect")
                } else {
                    flicButton.disconnectOrAbortPendingConnection()
                    holder.getConnectButton().setText("Connect")
                }

                // Update background
                val drawable = holder.getItemBackground().background
                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        holder.getBoundItem()!!.purposeCode,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }
            // Only the manager is told here. The row is removed from items only by the listener's
            // onUnpaired handler.
            holder.removeButton.setOnClickListener { view: View? ->
                // Remove the button from its manager
                Flic2Manager.getInstance().forgetButton(flicButton)
            }
        } else if (button is WirelessButton) {
            // Update info
            holder.typeView.setText("PTT-Z")
            holder.batteryView.setVisibility(View.GONE)

            // Set callbacks
            val mobilityButton: WirelessButton =
                holder.getBoundItem()!!.button as WirelessButton
            holder.getConnectButton().setOnClickListener { view: View? ->
                // Connect or disconnect
                if (button.getState() == 0) {
                    mobilityButton.connect()
                } else {
                    mobilityButton.disconnect()
                }

                // Update label and background
                setMobilityLabel(mobilityButton, holder)
                val drawable = holder.getItemBackground().background
                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        holder.getBoundItem()!!.purposeCode,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }
            // items is not changed here; only onDeviceUnbonded removes the row.
            holder.removeButton.setOnClickListener { view: View? ->
                // Remove the button from its manager
                WirelessButtonManager.getInstance().removeButton(mobilityButton)
            }
        } else if (button is BleDevice) {
            // Update info
            holder.typeView.setText("IASUS")
            holder.batteryView.setVisibility(View.GONE)

            // Set callbacks
            val iasusButton: BleDevice =
                holder.getBoundItem()!!.button as BleDevice
            // Works like the wireless handler: it toggles on the state, then relabels from the
            // state read afterwards.
            holder.getConnectButton().setOnClickListener { view: View? ->
                // Connect or disconnect
                if (button.getState() == 0) {
                    iasusButton.connect()
                } else {
                    iasusButton.disconnect()
                }

                // Update label and background
                setIasusLabel(iasusButton, holder)
                val drawable = holder.getItemBackground().background
                drawable.setColorFilter(
                    PorterDuffColorFilter(
                        holder.getBoundItem()!!.purposeCode,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            }
            // As with the other types, the row leaves items only through the listener's
            // onDeviceUnbonded handler.
            holder.removeButton.setOnClickListener { view: View? ->
                // Remove the button from its manager
                BluetoothManager2.getInstance().removeDevice(iasusButton)
            }
        }
    }

    /**
     * Implements ButtonAction so a binding can reach its current row's connect button and
     * background through action.
     */
    class ButtonViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView), ButtonAction {
        private var itemLayout: LinearLayout

        var typeView: TextView
            private set
        var nameView: TextView
            private set
        var batteryView: TextView
            private set
        private var connectButton: Button
        var purposeLayout: TextInputLayout
            private set
        var removeButton: Button
            private set
        private var itemBackground: View
        /**
         * Null until onBindViewHolder sets it, and replaced each time the holder is rebound.
         */
        private var boundItem: ButtonBinding? = null

        /**
         * Views are looked up once per holder and reused for every binding it shows.
         */
        init {
            this.itemLayout = itemView

            this.nameView = itemLayout.findViewById<TextView>(R.id.button_name)
            this.batteryView = itemLayout.findViewById<TextView>(R.id.button_battery)
            this.typeView = itemLayout.findViewById<TextView>(R.id.button_type)
            this.connectButton = itemLayout.findViewById<Button>(R.id.button_connect)
            this.purposeLayout = itemLayout.findViewById<TextInputLayout>(R.id.button_purpose)
            this.removeButton = itemLayout.findViewById<Button>(R.id.button_remove)
            this.itemBackground = itemLayout.findViewById<View>(R.id.button_background)
        }

        fun setBoundItem(item: ButtonBinding?) {
            this.boundItem = item
        }

        /**
         * The listeners compare this value with their own binding to decide whether this row still
         * belongs to them.
         */
        override fun getBoundItem(): ButtonBinding? {
            return boundItem
        }

        override fun getConnectButton(): Button {
            return connectButton
        }

        override fun getItemBackground(): View {
            return itemBackground
        }
    }
}
