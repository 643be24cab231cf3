/*
 * Reads the system screen brightness setting as an integer; a missing setting yields -1 instead of
 * an exception.
 */
package device.info

import android.content.Context
import android.provider.Settings

class BrightnessReader {
    companion object {
        fun readBrightness(context: Context): Int{
            return try {
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            } catch (e: Settings.SettingNotFoundException) {
                -1
            }
        }
    }
}
