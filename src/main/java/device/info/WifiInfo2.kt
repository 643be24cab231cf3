/*
 * Returns the connected Wi-Fi network's SSID and BSSID as a JSON string, or a JSON object with a
 * single Error entry. It checks permissions first, then reads the deprecated WifiManager
 * connection info through the application context.
 */
package device.info

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import org.json.JSONObject

class WifiInfo2 {
    companion object {
        @Suppress("DEPRECATION")
        fun describeWifi(context: Context): String {
            // Both ACCESS_WIFI_STATE and ACCESS_FINE_LOCATION must be granted; if either is
            // missing, no Wi-Fi data is read.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                    != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return JSONObject().apply {
                    put("Error", "Required permissions are not granted")
                }.toString()
            }

            val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ssid = wifiInfo.ssid
            val bssid = wifiInfo.bssid

            // Both identifiers must be non-null; if either is null, the result is the
            // not-available error rather than a partial object.
            return if (ssid != null && bssid != null) {
                JSONObject().apply {
                    put("SSID", ssid)
                    put("BSSID", bssid)
                }.toString()
            } else {
                JSONObject().apply {
                    put("Error", "Wi-Fi information is not available")
                }.toString()
            }
        }
    }
}
