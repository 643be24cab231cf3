/*
 * Reports the default time zone's id, display name and current offset in minutes from UTC, with
 * daylight saving included.
 */
package deviceinfo

import java.util.TimeZone
import org.json.JSONObject

object LocalTimeZoneInfo {
    fun get(): JSONObject {
        val zone = TimeZone.getDefault()
        return JSONObject()
            .put("id", zone.id)
            .put("offset_minutes", zone.getOffset(System.currentTimeMillis()) / 60000)
            .put("display_name", zone.displayName)
    }
}
