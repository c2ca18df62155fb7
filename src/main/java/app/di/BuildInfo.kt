package app.di

/**
 * Constants fixed for a build of the app.
 */
object BuildInfo {
    /** Build time in epoch milliseconds; 0 when not recorded. */
    const val BUILD_TIME = 0L

    /**
     * The salt of the key derived from the shared packet password (AesCbcCipher); the server
     * derives its key with the same salt.
     */
    val SALT: ByteArray = "cs.android.imr".toByteArray(Charsets.UTF_8)
}
