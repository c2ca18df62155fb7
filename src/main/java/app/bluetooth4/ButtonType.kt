/*
 * Which button of an MSI BLE device produced an event.
 */
package app.bluetooth4

enum class ButtonType { PTT, EMERGENCY }
