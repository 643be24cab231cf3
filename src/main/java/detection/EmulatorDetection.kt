package detection

import android.os.Build

object EmulatorDetection {
    /** True when the build properties are those of an emulator. */
    fun get(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE in setOf("goldfish", "ranchu") || Build.PRODUCT.contains("sdk")
}
