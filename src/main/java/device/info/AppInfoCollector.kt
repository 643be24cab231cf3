/*
 * Gathers the app's package name, version and install and update times, together with the device's
 * maker, model, SDK level and Android release, into one JSON object.
 */
package device.info

import android.content.Context
import android.os.Build
import org.json.JSONObject

class AppInfoCollector {
    companion object {
        /** The app's package, version and install times, and the device's make and system. */
        fun collect(context: Context): JSONObject {
            // The app looks up its own package with flags 0. longVersionCode exists from API 28
            // onward.
            val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
            return JSONObject()
                .put("packageName", context.packageName)
                .put("versionName", pkg.versionName)
                .put("versionCode", pkg.longVersionCode)
                .put("firstInstallTime", pkg.firstInstallTime)
                .put("lastUpdateTime", pkg.lastUpdateTime)
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL)
                .put("sdkInt", Build.VERSION.SDK_INT)
                .put("release", Build.VERSION.RELEASE)
        }
    }
}
