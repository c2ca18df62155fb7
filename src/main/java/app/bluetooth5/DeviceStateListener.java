/*
 * Fixes DeviceCallback's device type to BleDevice; BleDevice's dispatcher is an instance of it.
 */
package app.bluetooth5;

import bluetooth.DeviceCallback;

public abstract class DeviceStateListener extends DeviceCallback<BleDevice> {

}
