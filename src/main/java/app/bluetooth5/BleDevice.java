/*
 * Represents one remote device owned by BluetoothManager2, holding its address, priority and an
 * int state. addListener and removeListener do not change the listener list themselves; they post
 * the change to the manager, whose task then calls the private overload. connect, disconnect and
 * reconnect delegate to the manager and pass the dispatcher, so connection events come back to
 * this object. The dispatcher updates state for most events, then forwards each event to every
 * registered listener.
 */
package app.bluetooth5;

import app.buttons.ButtonSource;

import app.bluetooth2.DeviceType;

import app.util.ListenerList;

public class BleDevice extends ButtonSource {
    BluetoothManager2 manager;
    /**
     * Starts at 0; only the dispatcher changes it, to 0, 2 or 3 depending on the event.
     */
    private int state = 0;
    private ListenerList listeners = new ListenerList();
    /**
     * Public, so assigning it directly skips the registry update that setPriority performs.
     */
    public int priority;

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public DeviceType getType(){
        return DeviceType.IASUS;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public void unregisterListener(Object obj) {
        // The cast makes removeListener resolve to its DeviceStateListener overload, so the
        // removal is posted like any other; a non-listener argument throws ClassCastException.
        removeListener((DeviceStateListener)obj);
    }

    @Override
    public void setPriority(int priorityy) {
        this.priority = priorityy;
        // Needs the manager to have run onInit, since scanner is only set there.
        manager.scanner.updatePriority(this, priorityy);
    }


    public void addListener(DeviceStateListener listener){
        // The list is not touched here; the posted lambda calls the private registerListener.
        manager.post(() -> BleDevice.this.registerListener(listener));
    }

    public void connect(){
        this.manager.connect(this, dispatcher);
    }

    public void disconnect(){
        this.manager.disconnect(this);
    }

    public void reconnect(){
        // Does not start a connection: cancelConnect hands this device and its dispatcher to the
        // address's client via setButtonAndListener.
        this.manager.cancelConnect(this, dispatcher);
    }

    public void removeListener(DeviceStateListener listener){
        // Inside the lambda the DeviceStateListener-typed argument selects the private overload,
        // not the public Object one, so this does not post a second time.
        manager.post(() -> BleDevice.this.unregisterListener(listener));
    }

    private void registerListener(DeviceStateListener listener){
        listeners.add(listener);
    }

    private void unregisterListener(DeviceStateListener listener){
        listeners.remove(listener);
    }

    public BleDevice(BluetoothManager2 manager, String address) {
        this.address = address;
        this.manager = manager;
    }

    // Updates the device state and forwards each callback to the registered listeners
    final DeviceStateListener dispatcher = new DeviceStateListener() {

        // Unlike the other dispatch methods, this one leaves state unchanged and only notifies
        // listeners.
        public void dispatchConnected(BleDevice device, boolean connected) {
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onConnectionChanged(device, connected);
            }
        }

        public void dispatchConnecting(BleDevice device) {
            BleDevice.this.state = 2;
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onDeviceFound(device);
            }
        }

        public void dispatchDisconnected(BleDevice device) {
            BleDevice.this.state = 0;
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onDeviceLost(device);
            }
        }

        public void dispatchDataChanged(BleDevice device, int oldState, int newState) {
            // Resets state to 0, then forwards the old and new values unchanged.
            BleDevice.this.state = 0;
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onBondStateChanged(device, oldState, newState);
            }
        }

        public void dispatchDisconnecting(BleDevice device) {
            BleDevice.this.state = 3;
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onDeviceBonded(device);
            }
        }

        public void dispatchClosed(BleDevice device) {
            BleDevice.this.state = 0;
            for (DeviceStateListener listener: (Iterable<DeviceStateListener>) BleDevice.this.listeners) {
                listener.onDeviceUnbonded(device);
            }
        }

        // Each DeviceCallback override forwards to one dispatch method: found goes to connecting
        // (state 2), lost to disconnected (0), bond-state change to data-changed (0), bonded to
        // disconnecting (3) and unbonded to closed (0).
        @Override
        public void onConnectionChanged(BleDevice device, boolean connected) {
            dispatchConnected((BleDevice) device, connected);
        }

        @Override
        public void onDeviceFound(BleDevice device) {
            dispatchConnecting((BleDevice) device);
        }

        @Override
        public void onDeviceLost(BleDevice device) {
            dispatchDisconnected((BleDevice) device);
        }

        @Override
        public void onBondStateChanged(BleDevice device, int oldState, int newState) {
            dispatchDataChanged((BleDevice) device, oldState, newState);
        }

        @Override
        public void onDeviceBonded(BleDevice device) {
            dispatchDisconnecting((BleDevice) device);
        }

        @Override
        public void onDeviceUnbonded(BleDevice device) {
            dispatchClosed((BleDevice) device);
        }
    };

}
