/*
 * Turns a ConnectionState into user-facing text. statusMessage maps the normal states to a single
 * string resource each. Each listed error becomes a generic failure line, then the server address,
 * then a blank line, then a specific reason taken from messageFor. isFatalError marks a subset of
 * eleven errors. Timeouts, missing network or route, refusal, no data, other certificate errors
 * and ERROR_OTHER are not in that subset.
 */
package app.tls2

import android.content.Context
import app.tls2.ConnectionState.*
import cs.android.imr.R

object ConnectionStatusText {

    /**
     * Declared inside the object, so callers need ConnectionStatusText in scope, for example
     * through with(...) or an import of the member, to call it on a state.
     */
    fun ConnectionState.isFatalError(): Boolean {
        return this == ERROR_MAX_SERVER_USERS_EXCEEDED ||
                this == ERROR_INCOMPATIBLE_CLIENT_VERSION ||
                this == ERROR_UNLICENSED_CLIENT_TYPE ||
                this == ERROR_DISABLED_CLIENT_TYPE ||
                this == ERROR_INCOMPATIBLE_SERVER_VERSION ||
                this == ERROR_CLIENT_CERTIFICATE_REFUSED ||
                this == ERROR_SERVER_CERTIFICATE_TRUST_FAILURE ||
                this == ERROR_ACTIVATION_EXPIRED ||
                this == ERROR_ACTIVATION_INVALID ||
                this == ERROR_ACTIVATION_TIME_SYNC_OUT ||
                this == ERROR_MAX_GOOGLE_PLAY_MEMBERS
    }

    fun statusMessage(context: Context, serverAddress: String, connectionState: ConnectionState, isRetryable: Boolean): String {
        return when (connectionState) {
            CONNECTED -> context.getString(R.string.status_connected)

            // A disconnect that is not retryable shows the same waiting text as STARTUP and
            // RECONNECTING.
            DISCONNECTED -> context.getString(if (isRetryable) R.string.status_disconnected else R.string.status_waiting)

            HANDSHAKING -> context.getString(R.string.status_handshaking)

            // The connecting resource is used as a format string, with serverAddress filling its
            // first placeholder.
            CONNECTING -> String.format(context.getString(R.string.status_connecting), serverAddress)

            STARTUP, RECONNECTING -> context.getString(R.string.status_waiting)

            ERROR_CONNECTION_TIMED_OUT,
            ERROR_SERVER_CERTIFICATE_TRUST_FAILURE,
            ERROR_CLIENT_CERTIFICATE_REFUSED,
            ERROR_CERTIFICATE_OTHER,
            ERROR_NO_NETWORK,
            ERROR_NO_ROUTE,
            ERROR_CONNECTION_REFUSED,
            ERROR_NO_DATA,
            ERROR_MAX_SERVER_USERS_EXCEEDED,
            ERROR_INCOMPATIBLE_CLIENT_VERSION,
            ERROR_UNLICENSED_CLIENT_TYPE,
            ERROR_DISABLED_CLIENT_TYPE,
            ERROR_INCOMPATIBLE_SERVER_VERSION,
            ERROR_ACTIVATION_EXPIRED,
            ERROR_ACTIVATION_INVALID,
            ERROR_ACTIVATION_TIME_SYNC_OUT,
            ERROR_MAX_GOOGLE_PLAY_MEMBERS,
            ERROR_OTHER -> {
                // For example, ERROR_NO_ROUTE with address host:443 gives the failure text, a
                // newline, host:443, two newlines, then the no-route text.
                context.getString(R.string.error_connection_failed) + "\n" +
                        serverAddress + "\n\n" + messageFor(context, connectionState)
            }
            else -> connectionState.toString()
        }
    }

    /**
     * Returns an empty string for states without a reason, although statusMessage only calls it
     * for the error states it lists.
     */
    private fun messageFor(context: Context, connectionState: ConnectionState): String {
        return when (connectionState) {
            ERROR_CONNECTION_TIMED_OUT -> context.getString(R.string.error_connection_timed_out)

            ERROR_SERVER_CERTIFICATE_TRUST_FAILURE -> context.getString(R.string.error_certificate_trust_failure)

            ERROR_CLIENT_CERTIFICATE_REFUSED -> context.getString(R.string.error_client_certificate_refused)

            // Other certificate errors reuse the trust-failure text.
            ERROR_CERTIFICATE_OTHER -> context.getString(R.string.error_certificate_trust_failure)

            ERROR_NO_NETWORK -> context.getString(R.string.error_no_network)

            ERROR_NO_ROUTE -> context.getString(R.string.error_no_route)

            ERROR_CONNECTION_REFUSED -> context.getString(R.string.error_connection_refused)

            ERROR_NO_DATA -> context.getString(R.string.error_no_data)

            ERROR_MAX_SERVER_USERS_EXCEEDED -> context.getString(R.string.error_max_server_users_exceeded)

            ERROR_INCOMPATIBLE_CLIENT_VERSION -> context.getString(R.string.error_incompatible_client_version)

            ERROR_UNLICENSED_CLIENT_TYPE -> context.getString(R.string.error_unlicensed_client_type)

            ERROR_DISABLED_CLIENT_TYPE -> context.getString(R.string.error_disabled_client_type)

            ERROR_INCOMPATIBLE_SERVER_VERSION -> context.getString(R.string.error_incompatible_server_version)

            ERROR_ACTIVATION_EXPIRED -> context.getString(R.string.error_activation_expired)

            ERROR_ACTIVATION_INVALID -> context.getString(R.string.error_activation_invalid)

            ERROR_ACTIVATION_TIME_SYNC_OUT -> context.getString(R.string.error_activation_time_sync_out)

            ERROR_MAX_GOOGLE_PLAY_MEMBERS -> context.getString(R.string.error_max_google_play_members)

            ERROR_OTHER -> context.getString(R.string.error_other)

            else -> ""
        }
    }

}
