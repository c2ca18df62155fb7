/*
 * Pins down exactly which ConnectionState values isFatalError reports as fatal.
 */
package app.tls2

import app.tls2.ConnectionStatusText.isFatalError
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionStatusTextTest {

    /** Reconnect stops only on errors a retry can't cure; network trouble keeps retrying. */
    @Test
    fun fatalErrorsAreTheOnesNoRetryCures() {
        // Filters every enum value, so a newly added state is covered without editing this line.
        val fatal = ConnectionState.values().filter { it.isFatalError() }.toSet()
        // A whole-set compare of eleven states fails both when a listed state stops being fatal
        // and when any other state becomes fatal. Order does not matter.
        assertEquals(
            setOf(
                ConnectionState.ERROR_SERVER_CERTIFICATE_TRUST_FAILURE,
                ConnectionState.ERROR_CLIENT_CERTIFICATE_REFUSED,
                ConnectionState.ERROR_MAX_SERVER_USERS_EXCEEDED,
                ConnectionState.ERROR_INCOMPATIBLE_CLIENT_VERSION,
                ConnectionState.ERROR_UNLICENSED_CLIENT_TYPE,
                ConnectionState.ERROR_DISABLED_CLIENT_TYPE,
                ConnectionState.ERROR_INCOMPATIBLE_SERVER_VERSION,
                ConnectionState.ERROR_ACTIVATION_EXPIRED,
                ConnectionState.ERROR_ACTIVATION_INVALID,
                ConnectionState.ERROR_ACTIVATION_TIME_SYNC_OUT,
                ConnectionState.ERROR_MAX_GOOGLE_PLAY_MEMBERS,
            ),
            fatal
        )
    }
}
