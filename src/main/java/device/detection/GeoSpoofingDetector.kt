package device.detection

import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings

object GeoSpoofingDetector {
    /**
     * True when the location (the last known one when none is given) comes from a mock provider,
     * or when mock locations are allowed in the developer settings. The expected provider, when
     * given, must match the location's.
     */
    @Suppress("DEPRECATION")
    fun isLocationSpoofed(context: Context, location: Location?, expectedProvider: String?): Boolean {
        val checked = location ?: LocationCollector.lastKnownLocation(context)
        val mock = checked != null &&
            (if (Build.VERSION.SDK_INT >= 31) checked.isMock else checked.isFromMockProvider)
        val wrongProvider = checked != null && expectedProvider != null && checked.provider != expectedProvider
        val mockAllowed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION)
            .let { it != null && it != "0" }
        return mock || wrongProvider || mockAllowed
    }
}
