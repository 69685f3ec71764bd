/*
 * Keeps a cached flag that the default-network callback updates, so isConnected never queries the
 * system.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows the default network between onCreate and onDestroy; outside that span isConnected keeps
 * the last state seen.
 */
class ConnectivityImpl(context: Context) : Connectivity {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Volatile because the callback may write it on a different thread from the one reading
     * isConnected.
     */
    @Volatile
    private var connected = isActiveNetworkConnected()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            connected = true
        }

        override fun onLost(network: Network) {
            // Losing one network need not mean being offline, so the state is read again from the
            // active network.
            connected = isActiveNetworkConnected()
        }
    }

    override fun onCreate() {
        // Refreshed before registering, since the state may have changed while no callback was
        // registered.
        connected = isActiveNetworkConnected()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun isConnected(): Boolean = connected

    @Suppress("DEPRECATION")
    private fun isActiveNetworkConnected() = connectivityManager.activeNetworkInfo?.isConnected == true
}
