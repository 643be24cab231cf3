/*
 * Checks small device readers against values set through Robolectric shadows and system settings:
 * the network state, screen brightness, detection of a cloned app, and screen values with their
 * units.
 */
package device.info

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import device.detection.RootDetector
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceInfoReadersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutAnActiveNetworkTheNetworkIsDisconnectedAndHasNoCapabilities() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network and the default network inactive, isConnected is false and
        // networkType is left out altogether.
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setDefaultNetworkActive(false)
        val info = NetworkInfo2.describeNetwork(app)
        assertFalse(info.getBoolean("isConnected"))
        assertFalse(info.has("networkType"))
    }

    @Test
    fun brightnessIsMinusOneUntilTheSettingExists() {
        // Brightness is -1 until the system setting is written, and then it returns the written
        // value.
        assertEquals(-1, BrightnessReader.readBrightness(app))
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 120)
        assertEquals(120, BrightnessReader.readBrightness(app))
    }

    @Test
    fun theAppCountsAsClonedUnderAnotherPackageName() {
        // The app counts as cloned only when a non-null package name differs from its own.
        assertFalse(RootDetector.isAppCloned(app, app.packageName))
        assertFalse(RootDetector.isAppCloned(app, null))
        assertTrue(RootDetector.isAppCloned(app, "other.app"))
    }

    @Test
    fun screenValuesCarryTheirUnits() {
        // describeScreen returns a JSON string, and each value carries its unit suffix.
        val screen = JSONObject(ScreenInfo.describeScreen(app))
        assertTrue(screen.getString("Screen Width").endsWith(" px"))
        assertTrue(screen.getString("X DPI").endsWith(" dpi"))
    }
}
