package app.gatt

import java.util.UUID

/** Service and characteristics of the BLE PTT buttons, in the xxxxFD8E family the handlers use. */
object GattUuids {
    val SERVICE_UUID: UUID = UUID.fromString("0000FD8E-0000-1000-8000-00805F9B34FB")
    private val PTT_UUID = UUID.fromString("0001FD8E-0000-1000-8000-00805F9B34FB")
    private val EMERGENCY_UUID = UUID.fromString("0002FD8E-0000-1000-8000-00805F9B34FB")

    fun getPttUuid(): UUID = PTT_UUID

    fun getEmergencyUuid(): UUID = EMERGENCY_UUID
}
