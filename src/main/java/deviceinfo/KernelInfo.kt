package deviceinfo

import java.io.File

object KernelInfo {
    /** The kernel's version line from /proc/version, or os.version when it can't be read. */
    fun get(): String = try {
        File("/proc/version").readText().trim()
    } catch (e: Exception) {
        System.getProperty("os.version") ?: "unknown"
    }
}
