package bluetooth

/** Text for a failed button scan result. */
object ScanErrorMessages {
    fun getMessage(resultCode: Int): String = when (resultCode) {
        3 -> "The connection to the button failed."
        8 -> "Pairing with the button failed."
        else -> "Error $resultCode"
    }
}
