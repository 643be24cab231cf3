/*
 * Tests a React Native module that collects log lines and reports them through a device event
 * instead of a promise. A stub emitter puts every emitted event into a blocking queue, and
 * nextEvent waits on that queue. Before each test the log file is seeded with one verbose, one
 * debug and one error line, so the level filter and the line limit can be checked exactly. A
 * private JSON conversion is reached by reflection.
 */
package com.lannenia

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RNLanneNiaModuleTest {
    /**
     * The path comes from the LOGCAT_FILE environment variable, and setUp overwrites this file
     * before every test.
     */
    private val log = File(System.getenv("LOGCAT_FILE"))
    private val events = LinkedBlockingQueue<Pair<String, ReadableMap>>()
    private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    private val module = RNLanneNiaModule(context)

    @Before
    fun setUp() {
        // Every emitted event goes onto the queue together with its name; the payload is cast to
        // ReadableMap.
        context.setEventEmitter(object : RCTDeviceEventEmitter {
            override fun emit(eventName: String, data: Any?) {
                events.put(eventName to data as ReadableMap)
            }
        })
        log.writeText(
            "12-16 08:50:46.000  100  100 V Tag: verbose line\n" +
                "12-16 08:50:46.001  100  100 D Tag: debug line\n" +
                "12-16 08:50:46.002  100  100 E Tag: error line\n"
        )
    }

    /**
     * Waits up to 20 seconds, and the !! fails the test if no event arrived.
     */
    private fun nextEvent(): Pair<String, ReadableMap> = events.poll(20, TimeUnit.SECONDS)!!

    /**
     * Sends numOfLines (300 unless given), expects a success event named lstCollectLogsResult, and
     * returns the lanneNia string from its params.
     */
    private fun collect(numOfLines: Int = 300): String? {
        module.collectLanneNia(Arguments.createMap().apply { putInt("numOfLines", numOfLines) })
        val (name, map) = nextEvent()
        assertEquals("lstCollectLogsResult", name)
        assertEquals("success", map.getString("result"))
        return map.getMap("params").getString("lanneNia")
    }

    @Test
    fun collectSendsDebugAndAboveThenClearEmptiesTheLog() {
        val logs = collect()!!
        assertTrue(logs.contains("debug line"))
        assertTrue(logs.contains("error line"))
        assertFalse(logs.contains("verbose line"))
        // After collecting, no dump file named native-adb-logs.txt may remain beside the external
        // files directory.
        val dump = File(context.getExternalFilesDirs(null)[0].parentFile, "native-adb-logs.txt")
        assertFalse(dump.exists())

        module.clearLanneNia(Arguments.createMap())
        // The wait gives the clear time to finish, since it sends no event that the test waits on.
        Thread.sleep(1000)
        assertEquals("", collect())
    }

    @Test
    fun collectKeepsOnlyTheNewestNumOfLines() {
        // A limit of 1 keeps only the newest line, the error line, including its trailing newline.
        assertEquals("12-16 08:50:46.002  100  100 E Tag: error line\n", collect(1))
    }

    @Test
    fun paramsThatAreNotJsonSendFailure() {
        // NaN cannot be written as a JSON number, so the params cannot be converted and a failure
        // event is sent.
        module.collectLanneNia(Arguments.createMap().apply { putDouble("numOfLines", Double.NaN) })
        val (_, map) = nextEvent()
        assertEquals("failure", map.getString("result"))
    }

    @Test
    fun convertMapToJsonKeepsScalarsAndMapsAndDropsArrays() {
        val nested = Arguments.createMap().apply { putBoolean("flag", true) }
        val params = Arguments.createMap().apply {
            putNull("none")
            putInt("count", 3)
            putString("name", "x")
            putMap("inner", nested)
            putArray("list", ReadableArray("a"))
        }
        // convertMapToJson is private, so reflection makes it accessible.
        val convert = RNLanneNiaModule::class.java
            .getDeclaredMethod("convertMapToJson", ReadableMap::class.java)
            .apply { isAccessible = true }
        val json = convert.invoke(module, params) as JSONObject

        assertTrue(json.isNull("none"))
        // The integer 3 comes back as the Double 3.0.
        assertEquals(3.0, json.get("count"))
        assertEquals("x", json.getString("name"))
        assertTrue(json.getJSONObject("inner").getBoolean("flag"))
        assertFalse(json.has("list"))
    }
}
