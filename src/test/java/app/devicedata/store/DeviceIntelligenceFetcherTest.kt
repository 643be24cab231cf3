/*
 * Robolectric tests of DeviceIntelligenceFetcher.initialize on a 400x800 dp extra-high-density
 * screen, with the IP lookup pointed at a local IpEchoServer through ip.lookup.url. Before each
 * test, setUp sets brightness, a Wi-Fi connection and a GPS fix, and tearDown stops the server and
 * clears the property. The fetch helper checks that the Base64 result decodes to the JSON result,
 * then parses it. The tests check the collector keys with every option on, with options off or
 * permissions missing, and when a slow collector passes the timeout.
 */
package app.devicedata.store

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Base64
import app.devicedata.options.FetchOptions
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import stubs.IpEchoServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class DeviceIntelligenceFetcherTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so each test starts its own server, which
     * tearDown stops.
     */
    private val ipServer = IpEchoServer.start()

    @Before
    fun setUp() {
        // ip.lookup.url is the property IpFetcherProvider reads in place of DEFAULT_URL. Here it
        // points at the local server's bound port.
        System.setProperty("ip.lookup.url", "http://127.0.0.1:${ipServer.address.port}/")
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 77)
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID("office")
        shadowOf(wifi).setBSSID("00:11:22:33:44:55")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // An enabled GPS provider with a current fix at 52.5, 13.4 gives the location collectors a
        // value; the first test checks the latitude.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.5
            longitude = 13.4
            time = System.currentTimeMillis()
        })
    }

    @After
    fun tearDown() {
        ipServer.stop(0)
        System.clearProperty("ip.lookup.url")
    }

    /**
     * Grants only Wi-Fi state and fine location. Tests that skip this call see those collectors
     * fail on permissions.
     */
    private fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun fetch(options: FetchOptions): JSONObject {
        val (json, base64) = runBlocking { DeviceIntelligenceFetcher(app, options, app.packageName).initialize() }
        assertEquals(json, String(Base64.decode(base64, Base64.NO_WRAP)))
        return JSONObject(json)
    }

    @Test
    fun initializeWithEveryOptionReturnsEveryCollectorFollowingTheDevice() {
        grant()
        // With awaitAll set and no option turned off, exactly the 24 keys below are expected, no
        // more and no fewer.
        val result = fetch(FetchOptions(awaitAll = true))

        val keys = listOf(
            "visitor_id", "wifi_access_id_info", "geo_location_spoofing", "locationInfo", "ip_detection",
            "app_device_info", "audio_info", "battery_info", "boot_info", "carrier_info", "cpu_info",
            "kernel_version", "local_language_info", "local_time_zone_info", "network_info",
            "screen_brightness_info", "screen_resolution_info", "screen_uptime_info", "storage_info",
            "root_detection", "app_cloned_detection", "emulator_detection", "factory_reset_detection",
            "frida_detection"
        )
        assertEquals(keys.sorted(), result.keys().asSequence().toList().sorted())
        assertEquals(77, result.getInt("screen_brightness_info"))
        // The w400dp qualifier at xhdpi's 2x density gives 400 × 2 = 800 px of width.
        assertEquals("800 px", result.getJSONObject("screen_resolution_info").getString("Screen Width"))
        assertTrue(result.getJSONObject("wifi_access_id_info").getString("SSID").contains("office"))
        assertEquals(52.5, result.getJSONObject("locationInfo").getDouble("latitude"), 0.0)
        assertEquals("127.0.0.1", result.getString("ip_detection"))
        assertEquals(app.packageName, result.getJSONObject("app_device_info").getString("packageName"))
        assertFalse(result.getBoolean("app_cloned_detection"))
        // 64 characters is the length of a SHA-256 digest in lowercase hex, the form HashUtil.hash
        // returns.
        assertEquals(64, result.getString("visitor_id").length)
        // Text that is not a JSON object stays text; JSON text nests as an object.
        assertTrue(result.get("kernel_version") is String)
        assertTrue(result.getJSONObject("storage_info").has("Internal"))
    }

    @Test
    fun optionsOffLeaveTheirKeysOutAndMissingPermissionsGiveErrors() {
        val off = fetch(FetchOptions(wifiInfo = false, location = false, ipDetection = false, awaitAll = true))
        listOf("wifi_access_id_info", "geo_location_spoofing", "locationInfo", "ip_detection")
            .forEach { assertFalse(it, off.has(it)) }

        // grant() is not called here, so the Wi-Fi and location collectors run without permissions
        // and report error texts.
        val denied = fetch(FetchOptions(awaitAll = true))
        assertEquals(
            "Required permissions are not granted",
            denied.getJSONObject("wifi_access_id_info").getString("Error")
        )
        // On failure, locationInfo becomes a plain string, whereas Wi-Fi gives an object with an
        // Error field.
        assertEquals("Failed to fetch location", denied.getString("locationInfo"))
    }

    @Test
    fun timeoutReturnsWhatFinishedInTime() {
        // A lookup service that accepts and never answers holds the IP collector past the timeout.
        ServerSocket(0).use { silent ->
            System.setProperty("ip.lookup.url", "http://127.0.0.1:${silent.localPort}/")
            val started = System.currentTimeMillis()
            val result = fetch(FetchOptions(timeoutMillis = 2000))
            // With IpFetcher's 5000 ms read timeout, the silent lookup cannot finish within 4500
            // ms. Passing therefore shows the fetch returned at its own 2000 ms timeout.
            assertTrue(System.currentTimeMillis() - started < 4500)
            assertFalse(result.has("ip_detection"))
            assertTrue(result.has("visitor_id"))
        }
    }
}
