package app.compat

import app.util.compat.ThrowableSuppressor

/**
 * A [ThrowableSuppressor] which reads the Android API level of the device via reflection
 * and uses [Throwable.addSuppressed] directly when that level is unknown or at least 19.
 */
internal abstract class SuppressAwareExceptionStrategy : ThrowableSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19; lower levels use the superclass handling.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? =
            try {
                // A lookup failure, a non-Int value or a level of 0 or below all leave sdkInt
                // null, which counts as supported.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
    }

    // True when the API level is unknown or at least apiLevel.
    private fun isSdkAtLeast(apiLevel: Int): Boolean = SdkVersion.sdkInt?.let { it >= apiLevel } ?: true
}
