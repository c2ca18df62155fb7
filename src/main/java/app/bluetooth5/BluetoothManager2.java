/*
 * Process-wide singleton that keeps the list of BleDevice objects and one IasusBleManager client
 * per device address. Callers must initialize it with a Context and Handler first. onInit then
 * builds the DeviceRegistry, loads the saved devices and creates the client table. Each device
 * operation looks up or lazily creates the client for the address and issues the request on it.
 * Disconnect and removal also feed events straight into the device's dispatcher, so state and
 * listeners update at once.
 */
package app.bluetooth5;

import app.buttons.BaseButtonManager;
import app.buttons.DeviceRegistry;

import app.bonding.BondingListener;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;

import app.ble.iasus.IasusBleManager;

import bluetooth.HandlerWrapper;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BluetoothManager2 extends BaseButtonManager  {
    /**
     * Created eagerly; getInstance only hands it out once the base class marks it initialized.
     */
    private static BluetoothManager2 instance = new BluetoothManager2();
    public DeviceRegistry scanner;
    /**
     * Raw list of BleDevice; removeDevice and getDevices lock on it.
     */
    private final LinkedList devices = new LinkedList();

    // Loads the known devices and prepares the per-address client cache
    @Override
    protected void onInit() {
        this.scanner = new DeviceRegistry((Context) contextRef.get());
        this.devices.addAll(this.scanner.loadAll(this));
        // Until this runs clients is null, so getClient and every operation that uses it require
        // initialization first.
        clients = new Hashtable();
    }

    public static final ParcelUuid SERVICE_UUID = new ParcelUuid(IasusBleManager.serviceUuid);


    /**
     * Returns an instance of {@link BluetoothManager2}.
     * @return an instance of {@link BluetoothManager2}.
     * @throws IllegalStateException if this class has not been initialized
     */
    public static BluetoothManager2 getInstance() {
        synchronized (instance.initializeLock) {
            if (instance.initialized)
                return instance;
            else
                throw new IllegalStateException("Not initialized");
        }
    }

        public static void initialize(Context context, Handler handler) {
        instance.initialize(context, new HandlerWrapper(handler));
    }

    /**
     * Keyed by address string; because it is a Hashtable, a null address makes lookups throw
     * NullPointerException.
     */
    private Hashtable clients;

        public static BluetoothManager2 initializeAndGet(Context context, Handler handler) {
        initialize(context, handler);
        return instance;
    }

    public void addDevice(BleDevice device){
        this.devices.add(device);
        this.scanner.register(device);
    }


    /**
     * Reuses the cached client for an address, or creates and stores one, so repeated calls for
     * the same address share one IasusBleManager.
     */
    private IasusBleManager getClient(String ba){
        IasusBleManager bleManager;
        if(clients.containsKey(ba)) {
            bleManager = (IasusBleManager)clients.get(ba);
        } else {
            bleManager = new IasusBleManager((Context)contextRef.get(), this);
            clients.put(ba, bleManager);
        }
        return bleManager;
    }

    public void connectDevice(String ba, BondingListener callback1){
        IasusBleManager bleManager = getClient(ba);
        BluetoothDevice device = adapter.getRemoteDevice(ba);
        bleManager.setConnectionCallback(callback1);
        bleManager.connectDevice(device);
    }

    public void connect(BleDevice device, DeviceStateListener callback1){
        BluetoothDevice bh = adapter.getRemoteDevice(device.address);
        // If no remote device is returned, the call does nothing and no client is created.
        if(bh != null){
            IasusBleManager bleManager = getClient(device.address);
            bleManager.connect(device, callback1, bh);
        }
    }

    public void disconnect(BleDevice device){
        getClient(device.address).disconnect().enqueue();
        // Reports the device lost right after queuing the disconnect, which sets its state to 0
        // and notifies listeners without waiting for the request.
        device.dispatcher.onDeviceLost(device);
    }

    /**
     * Removes device completely
     * @param device device to remove
     */
    public void removeDevice(final BleDevice device) {
        // Returns at once if the device is not in the list, so removing the same device a second
        // time does nothing.
        synchronized (devices) {
            if (!devices.remove(device))
                return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                scanner.unregister(device);
            }
        });

        getClient(device.address).disconnect().enqueue();

        device.dispatcher.onDeviceLost(device);

        device.dispatcher.onDeviceUnbonded(device);

        scanner.unregister(device);
    }

    public List<BleDevice> getDevices() {
        synchronized (devices) {
            // Returns a shallow copy taken under the lock, so callers can iterate while the list
            // changes.
            return (List)devices.clone();
        }
    }

    /**
     *
     * @param ba device address
     * @return whether a device with this address exists
     */
    public boolean hasDevice(String ba){
        // Linear scan comparing addresses; an empty list gives false, and a null ba throws
        // NullPointerException once any device is present.
        for(Iterator iterator = devices.iterator(); iterator.hasNext();){
            if(ba.equals(((BleDevice)iterator.next()).address))
                return true;
        }
        return false;
    }

    public void cancelConnect(BleDevice device, DeviceStateListener deviceStateListener){
        getClient(device.address).setButtonAndListener(device, deviceStateListener);
    }
}
