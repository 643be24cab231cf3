/*
 * Builds a device identifier by joining the secure Android ID with the model, manufacturer and
 * hardware strings, then passing the result through HashUtil.hash.
 */
package device.info

import android.content.Context
import android.os.Build
import android.provider.Settings
import util.HashUtil

class DeviceId {
    companion object {
        fun getDeviceId(context: Context): String {
            val id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // Each null part is replaced by a fixed placeholder, so the raw string always has four
            // pipe-separated fields, e.g. "a1b2|m|x|h".
            val safeId = id ?: "unknown_device_id"
            val safeModel = Build.MODEL ?: "unknown_model"
            val safeManufacturer = Build.MANUFACTURER ?: "unknown_manufacturer"
            val safeHardware = Build.HARDWARE ?: "unknown_hardware"
            val rawString = "$safeId|$safeModel|$safeManufacturer|$safeHardware"

            return HashUtil.hash(rawString)
        }
    }
}
