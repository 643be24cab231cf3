/*
 * Describes the active network as a JSONObject, combining the deprecated NetworkInfo status with
 * the NetworkCapabilities of the active network. The caller gets the object itself, not a string,
 * and each key appears only when its source data exists.
 */
package device.info

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.json.JSONObject

class NetworkInfo2 {
    companion object {
        @Suppress("DEPRECATION")
        fun describeNetwork(context: Context): JSONObject {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val info = JSONObject()

            // Легаси: проверяем activeNetworkInfo
            val ni = cm.activeNetworkInfo
            // With no active network, isConnected is false and networkType is omitted.
            info.put("isConnected", ni?.isConnectedOrConnecting ?: false)
            ni?.let { info.put("networkType", it.typeName) }

            // Смотрим Network Capabilities активной сети
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // Capabilities are null when there is no active network, in which case both capability
            // keys are left out.
            if (capabilities != null) {
                info.put(
                    "hasInternetCapability",
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                )
                info.put(
                    "isConnectedToVpn",
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                )
            }

            return info
        }
    }
}
