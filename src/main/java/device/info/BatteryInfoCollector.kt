/*
 * Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast into JSON: a computed
 * level percent plus the raw status, plug, health and temperature extras.
 */
package device.info

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import org.json.JSONObject

class BatteryInfoCollector {
    companion object {
        /** From the sticky battery broadcast; empty when there is none. */
        fun collect(context: Context): JSONObject {
            val info = JSONObject()
            // With a null receiver, registerReceiver only returns the last sticky intent. When
            // there is no such intent, the empty object is returned.
            val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return info
            val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The percent is added only for a non-negative level and a positive scale, using
            // integer division, so level 1 of scale 3 gives 33. Missing extras stay -1, and
            // temperature is in tenths of a degree Celsius.
            if (level >= 0 && scale > 0) info.put("levelPercent", level * 100 / scale)
            return info
                .put("status", battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
                .put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1))
                .put("health", battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))
                .put("temperature", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1))
        }
    }
}
