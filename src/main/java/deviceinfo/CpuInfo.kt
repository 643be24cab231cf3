/*
 * Builds a JSON object describing the processor. Core count and supported ABIs are always set, and
 * a processor name is added when /proc/cpuinfo has a matching line.
 */
package deviceinfo

import android.os.Build
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object CpuInfo {
    /** Cores, supported ABIs and the processor's name from /proc/cpuinfo when it has one. */
    fun get(): JSONObject {
        val info = JSONObject()
            .put("cores", Runtime.getRuntime().availableProcessors())
            .put("abis", JSONArray(Build.SUPPORTED_ABIS.toList()))
        try {
            // Takes the first line starting with Hardware or model name, so "Hardware : foo" gives
            // "foo". A read failure is swallowed, leaving only cores and abis.
            File("/proc/cpuinfo").readLines()
                .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
                ?.let { info.put("processor", it.substringAfter(":").trim()) }
        } catch (e: Exception) {
        }
        return info
    }
}
