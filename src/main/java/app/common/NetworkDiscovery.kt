package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Watches whether the device has a usable network while the setup screen is shown.
 */
class NetworkDiscovery(private val context: Context) {
    var isConnected = false
        private set

    fun start() = refresh()

    fun refresh() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
        isConnected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
