/*
 * Answers connectivity questions from the capabilities of the system's active network, fetched
 * fresh on each call through the application context. Each check returns false when there is no
 * active network or its capabilities can't be read. Transport checks look only at the active
 * network, not at others that may also be up. isLocalAddress stands apart, testing an address
 * string without any context.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.InetAddresses
import android.net.NetworkCapabilities

/**
 * Determines whether or not there is an active network connection and
 * whether the device is currently connected via Wi-Fi.
 */
object NetworkStatus {

    /**
     * Null means either no active network or no capabilities returned for it.
     */
    private fun getActiveCapabilities(context: Context): NetworkCapabilities? {
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return null
        return connectivityManager.getNetworkCapabilities(activeNetwork)
    }

    /**
     * True if the active network uses any one of the listed transports, e.g. a VPN over cellular
     * matches on either; a transport not in this list gives false.
     */
    fun hasNetworkTransport(context: Context): Boolean {
        val networkCapabilities = getActiveCapabilities(context) ?: return false
        return networkCapabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        }
    }

    fun String.isLocalAddress(): Boolean {
        if (isBlank()) return false
        if (!InetAddresses.isNumericAddress(this)) return false
        return InetAddresses.parseNumericAddress(this).isSiteLocalAddress
    }

    /**
     * The safe call yields null with no active network, which maps to false.
     */
    fun isVpnConnected(context: Context): Boolean =
        getActiveCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false

    /**
     * Wi-Fi Aware counts as Wi-Fi here, while Ethernet or cellular give false even when connected.
     */
    fun isWifiConnected(context: Context): Boolean {
        val networkCapabilities = getActiveCapabilities(context) ?: return false
        return networkCapabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
        }
    }
}
