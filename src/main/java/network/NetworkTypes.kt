package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the kinds of network the device is on from its [manager]. */
class NetworkTypes(@JvmField val manager: ConnectivityManager) {

    companion object {
        /**
         * The transports of a network with internet access, e.g. ["wifi", "vpn"]; "other" for one
         * with no known transport and "none" without a network or without internet.
         */
        @JvmStatic
        fun fromCapabilities(capabilities: NetworkCapabilities?): List<String> {
            val types = ArrayList<String>()
            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                types.add("none")
                return types
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
            ) {
                types.add("wifi")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                types.add("vpn")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                types.add("bluetooth")
            }
            if (types.isEmpty()) {
                types.add("other")
            }
            return types
        }
    }
}
