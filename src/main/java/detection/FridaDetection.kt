package detection

import java.io.File

object FridaDetection {
    /** Frida's server listens on 27042 (hex 699A) and its agent shows in the process's maps. */
    fun get(): Boolean {
        val mapped = read("/proc/self/maps").contains("frida")
        val listening = listOf("/proc/net/tcp", "/proc/net/tcp6").any { read(it).contains(":699A ") }
        return mapped || listening
    }

    private fun read(path: String) = try {
        File(path).readText()
    } catch (e: Exception) {
        ""
    }
}
