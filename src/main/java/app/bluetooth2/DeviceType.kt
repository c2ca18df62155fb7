/*
 * The kinds of button device that ButtonSource.getType reports.
 */
package app.bluetooth2

enum class DeviceType { FLIC2, IASUS, MSI_BLE, SONIC, WIRELESS, WM500, FASTPTT }
