package deviceinfo

import android.os.SystemClock
import org.json.JSONObject

object BootInfo {
    /** When the device booted and how long ago, counting deep sleep. */
    fun get(): JSONObject {
        val elapsed = SystemClock.elapsedRealtime()
        return JSONObject()
            .put("boot_time_millis", System.currentTimeMillis() - elapsed)
            .put("elapsed_since_boot_millis", elapsed)
    }
}
