/*
 * Reads the default display's metrics and returns them as a JSON string with human-readable keys.
 * Most values carry a unit suffix as text, e.g. a width of 1080 becomes "1080 px"; only the
 * density scale stays a number.
 */
package device.info

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import org.json.JSONObject

class ScreenInfo {
    companion object {
        fun describeScreen(context: Context): String {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            val density = metrics.density
            val densityDpi = metrics.densityDpi
            val xdpi = metrics.xdpi
            val ydpi = metrics.ydpi


            val json = JSONObject()
            json.put("Screen Width", "$widthPixels px")
            json.put("Screen Height", "$heightPixels px")
            // Scale factor relative to the 160 dpi baseline, e.g. 2.75 for a 440 dpi screen.
            json.put("Screen Density (scale)", density)
            json.put("Screen Density (DPI)", "$densityDpi dpi")
            json.put("X DPI", "$xdpi dpi")
            json.put("Y DPI", "$ydpi dpi")

            return json.toString()
        }
    }
}
