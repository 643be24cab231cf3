/*
 * Tests a React Native DRM module whose promise calls resolve a map with a numeric result code,
 * plus some direct Boolean or String answers. The playback tests start a local proxy with
 * startPlay and then feed it requests through the private static fetchData. What the proxy
 * received lands in three files under the LSTSEC_OUT directory: response lines as JSON, the body
 * bytes, and the content path prefixes. clearReceived deletes these files, and received polls
 * until a last segment is recorded, so each request must follow a clear. Other tests check the
 * failure codes of the licence calls and the device state calls against Robolectric shadows.
 */
package com.zalvotor.lstdrmv2

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.zalvotor.lstdrmv2.LstDrmv2Module.DRM_SUCCESS_CODE
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.RefusingLicenseServer

@RunWith(RobolectricTestRunner::class)
class LstDrmv2ModuleTest {
    /**
     * A fresh temporary folder for each test, holding the video file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val module = LstDrmv2Module(ReactApplicationContext(app))
    /**
     * The directory comes from the LSTSEC_OUT environment variable, and the proxy's received
     * responses, body and paths are read back from it.
     */
    private val out = File(System.getenv("LSTSEC_OUT"))
    /**
     * Byte i holds i % 251, so the byte at 251 is 0 again, and a range taken from the wrong offset
     * fails the byte comparison.
     */
    private val content = ByteArray(1000) { (it % 251).toByte() }
    private lateinit var video: File

    @Before
    fun setUp() {
        clearReceived()
        // The folder name carries the ULYST content id 42, which matches the contentId that
        // startPlay passes.
        video = File(folder.newFolder("ULYST_1_1_42"), "video.mp4").apply { writeBytes(content) }
    }

    /**
     * Deleting the record files makes received wait for the next request's output instead of
     * reading an earlier one.
     */
    private fun clearReceived() {
        File(out, "responses.jsonl").delete()
        File(out, "body.bin").delete()
        File(out, "paths.txt").delete()
    }

    /**
     * Null, Int and Boolean values keep their types; anything else, such as a Long or a Double, is
     * stored as its string.
     */
    private fun map(vararg pairs: Pair<String, Any?>): WritableMap = Arguments.createMap().apply {
        for ((key, value) in pairs) when (value) {
            null -> putNull(key)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }

    /**
     * Creates a promise, passes it to the method, and waits up to 20 seconds for the value it
     * resolves with.
     */
    private fun call(method: (ReadableMap, Promise) -> Unit, params: ReadableMap = map()): Any? =
        Promise().also { method(params, it) }.await(20_000)

    /**
     * Reads the numeric result code from the resolved map.
     */
    private fun result(method: (ReadableMap, Promise) -> Unit, params: ReadableMap = map()) =
        (call(method, params) as ReadableMap).getInt("result")

    /** Waits for the proxy to receive a last segment; returns the responses' JSON and the bytes. */
    private fun received(): Pair<List<JSONObject>, ByteArray> {
        // Polls every 50 ms for up to 10 seconds for a line containing "isLastSegment":1, then
        // parses each line as JSON. It returns whatever exists when the deadline passes, and an
        // empty array if no body file was written.
        val responses = File(out, "responses.jsonl")
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            !(responses.exists() && responses.readText().contains("\"isLastSegment\":1"))) Thread.sleep(50)
        val body = File(out, "body.bin")
        return responses.readLines().map(::JSONObject) to (if (body.exists()) body.readBytes() else ByteArray(0))
    }

    private fun fetch(url: String, headers: JSONObject = JSONObject().put("Accept", "*/*")) {
        // fetchData is private and static, so it is made accessible and invoked with a null
        // receiver. It takes one JSON string holding the method, url, fixed request and message
        // ids, and the headers.
        val fetchData = LstDrmv2Module::class.java.getDeclaredMethod("fetchData", String::class.java)
        fetchData.isAccessible = true
        fetchData.invoke(null, JSONObject().put("method", "GET").put("url", url)
            .put("requestId", 7).put("messageId", 1).put("headers", headers).toString())
    }

    /**
     * Passes positive school and student ids and the content id 42, and casts the resolved value
     * to a map.
     */
    private fun startPlay(url: String) = call(module::startPlay, map(
        "url" to url, "mtype" to 0, "sthHtml" to "<html/>", "contentPathPrefix" to "school/1",
        "contentId" to "42", "schoolId" to 3, "studentId" to 4
    )) as ReadableMap

    @Test
    fun startServerNeedsPositiveIds() {
        // A missing studentId fails, and so does a schoolId of 0; only both ids present and
        // positive succeed.
        assertEquals(LstDrmv2Module.ERR_START_PROXY_FAILED, result(module::startServer, map("schoolId" to 3)))
        assertEquals(LstDrmv2Module.ERR_START_PROXY_FAILED, result(module::startServer, map("schoolId" to 0, "studentId" to 4)))
        assertEquals(DRM_SUCCESS_CODE, result(module::startServer, map("schoolId" to 3, "studentId" to 4)))
        assertEquals(DRM_SUCCESS_CODE, result(module::stopServer))
    }

    @Test
    fun stopCallsResolveWhenNoServerRuns() {
        // Both stop calls succeed even when nothing was started.
        assertEquals(DRM_SUCCESS_CODE, result(module::stopPlay))
        assertEquals(DRM_SUCCESS_CODE, result(module::stopServer))
    }

    @Test
    fun startPlayOnALocalFileSendsItsBytesThroughTheProxyThenStops() {
        val started = startPlay("file://${video.path}")
        assertEquals(DRM_SUCCESS_CODE, started.getInt("result"))
        // The proxy URL that is returned is on the loopback address.
        assertTrue(started.getMap("additionalParams").getString("proxyUrl").startsWith("http://127.0.0.1:"))

        val (responses, bytes) = received()
        assertEquals(200, responses[0].getInt("statuscode"))
        assertEquals("video/mp4", responses[0].getJSONObject("headers").getString("Content-Type"))
        // The whole file arrives unchanged with status 200 and the video/mp4 type.
        assertArrayEquals(content, bytes)

        assertEquals(DRM_SUCCESS_CODE, result(module::stopPlay))
        assertEquals(DRM_SUCCESS_CODE, result(module::stopServer))
    }

    @Test
    fun rangesGivePartialContentAndBadRequestsErrors() {
        // startPlay registers the content, and received waits for the first full load so that its
        // records do not mix with the range requests.
        startPlay("file://${video.path}")
        received()
        // The range 100-199 gives 100 bytes with the header "bytes 100-199/1000"; the open range
        // 900- runs to the last byte, 999. A start at 1000 lies past the end of the 1000-byte
        // file, so it gets 412 and no body.
        val cases = listOf(
            "bytes=100-199" to Triple(206, "bytes 100-199/1000", content.copyOfRange(100, 200)),
            "bytes=900-" to Triple(206, "bytes 900-999/1000", content.copyOfRange(900, 1000)),
            "bytes=1000-1100" to Triple(412, null, ByteArray(0)),
        )
        for ((range, expected) in cases) {
            clearReceived()
            fetch("file://${video.path}", JSONObject().put("Range", range))
            val (responses, bytes) = received()
            assertEquals(range, expected.first, responses[0].getInt("statuscode"))
            expected.second?.let { assertEquals(it, responses[0].getJSONObject("headers").getString("Content-Range")) }
            assertArrayEquals(range, expected.third, bytes)
        }

        clearReceived()
        // A missing file in the registered folder gives 404.
        fetch("file://${video.parent}/missing.mp4")
        assertEquals(404, received().first[0].getInt("statuscode"))
        // A url whose path names no ULYST content id was never registered by startPlay.
        clearReceived()
        // A path outside any ULYST-named folder gets 412.
        fetch("file://${folder.root}/other/video.mp4")
        assertEquals(412, received().first[0].getInt("statuscode"))
    }

    @Test
    fun remoteUrlsGiveTheirContentPathPrefix() {
        // The stub listens on a local port; paths with a valid prefix reach it and come back as
        // 403.
        val server = RefusingLicenseServer()
        val base = "http://127.0.0.1:${server.server.address.port}"
        try {
            // The v4 and v5 paths share the prefix v4v5. A v6 path keeps the four segments after
            // its first, and one with too few segments, like any v7 path, is marked invalid and
            // gets 412. The first line of paths.txt records the prefix.
            for ((path, prefix) in listOf(
                "/v4/course/video.mp4" to "v4v5",
                "/v5/course/video.mp4" to "v4v5",
                "/v6/a/school/course/lesson/part/video.mp4" to "school/course/lesson/part",
                "/v6/a/b/video.mp4" to "invalid",
                "/v7/video.mp4" to "invalid",
            )) {
                clearReceived()
                fetch(base + path)
                val (responses, _) = received()
                assertEquals(path, prefix, File(out, "paths.txt").readLines()[0])
                assertEquals(path, if (prefix == "invalid") 412 else 403, responses[0].getInt("statuscode"))
            }
        } finally {
            server.server.stop(0)
        }
        // Nothing listens on a port just freed: the proxy still gets an error and a last segment.
        val closedPort = ServerSocket(0).use { it.localPort }
        clearReceived()
        fetch("http://127.0.0.1:$closedPort/v4/course/video.mp4")
        val failed = received().first.last()
        // The failed connection becomes a 500 that is marked as the last segment, so received
        // stops waiting.
        assertEquals(500, failed.getInt("statuscode"))
        assertEquals(1, failed.getInt("isLastSegment"))
    }

    @Test
    fun startPlayRejectsAUlystNameWithoutAContentId() {
        // A ULYST folder name with no content id makes startPlay fail.
        val started = startPlay("file://${folder.root}/ULYST_1/video.mp4")
        assertEquals(LstDrmv2Module.ERR_START_PROXY_PLAY_FAILED, started.getInt("result"))
    }

    @Test
    fun licenceCallsResolveTheirFailureCodes() {
        // The first two calls fail with ERR_UNSECURE_DEVICE on a device that is not secured; the
        // other three fail with their own codes either way.
        val secure = call(module::isDeviceSecuredNativeCallback) as Boolean
        val request = map(
            "schoolId" to 3, "studentId" to 4, "courseId" to 5, "lessonId" to 6, "mockTestId" to 7,
            "questionId" to 8, "contentId" to "c", "shouldEncryptLic" to 0, "isPaid" to 1,
            "messageType" to "m", "lrToken" to "l", "qrToken" to "q", "appType" to "a", "encMode" to "e",
            "licId" to 9, "token" to "t", "isPersistentLicense" to 0, "deviceType" to 1,
            "appVersion" to "1.0", "apkSignature" to "s", "licenseStr" to "x",
            "lessonOrQuestionId" to 8, "lstLicenseEncryptedBase64" to "eA==", "contentPathPrefix" to "p"
        )
        val unsecure = LstDrmv2Module.ERR_UNSECURE_DEVICE
        assertEquals(if (secure) LstDrmv2Module.ERR_GEN_LIC_REQUEST_FAILED else unsecure, result(module::getDRMLicenseRequest, request))
        assertEquals(if (secure) LstDrmv2Module.ERR_SIGNED_URL_TOKEN_REQUEST_FAILED else unsecure, result(module::getSignedUrlTokenRequest, request))
        assertEquals(LstDrmv2Module.ERR_ENC_LIC_REQUEST_FAILED, result(module::encryptLicenseRequest, request))
        assertEquals(LstDrmv2Module.ERR_DEC_LIC_REQUEST_FAILED, result(module::decryptLicenseRequest, request))
        assertEquals(LstDrmv2Module.ERR_SET_LICENSE_FAILED, result(module::setCurrentDRMLicense, request))
    }

    @Test
    fun widevineLicenceCallsResolveErrorCodes() {
        val server = RefusingLicenseServer()
        try {
            // Against the refusing stub, the licence request cannot succeed.
            val code = result(module::getWidevineLicense, map(
                "lstLicRequest" to "req", "wvLicenseServerUrl" to server.url(), "contentId" to "video-1",
                "isCtr" to true, "lrtoken" to "lr"
            ))
            assertNotEquals(DRM_SUCCESS_CODE, code)
            // Init data given as data, with no psshVersion, reaches the DRM session.
            val pssh = WidevinePsshBuilder.createWidevinePssh("video-1", false)
            val fromData = DrmLicenseHelper().downloadOfflineLicense(server.url(), "t", "lr", pssh, null, "video/mp4", false)
            // The call still fails, but not because the DRM session found no scheme data.
            assertFalse(fromData.message.contains("MissingSchemeDataException"))
        } finally {
            server.server.stop(0)
        }
        // An arbitrary key set id does not give a valid licence.
        assertNotEquals(DRM_SUCCESS_CODE, result(module::isWidevineLicenseValid, map("offlineKeySetIdStr" to "bWFkZS11cA==")))
        // A null key set id is rejected as invalid input.
        assertEquals(LstDrmv2Module.ERR_INVALID_INPUT_PARAMETERS, DrmLicenseHelper().checkLicenseValidity(null).code)
    }

    @Test
    fun deviceStateCallsFollowTheDevice() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Pinning follows the lock task mode: false before it is set to pinned, true after.
        assertEquals(false, call(module::isAppPinnned))
        shadowOf(activityManager).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_PINNED)
        assertEquals(true, call(module::isAppPinnned))

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)
        // DND access mirrors whether notification policy access is granted.
        assertEquals(true, call(module::hasDndAccess))
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(false)
        assertEquals(false, call(module::hasDndAccess))

        // Both timestamps are in seconds, and the module must have started within the last minute.
        val now = System.currentTimeMillis() / 1000
        val moduleStart = (call(module::getDrmModuleStartTimeStampInSec) as String).toLong()
        assertTrue(moduleStart in now - 60..now)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)) // the device has been up for a minute
        val deviceStart = (call(module::getDeviceStartTimeStampInSec) as String).toLong()
        // With the clock advanced, the reported device start must not come after the module start.
        assertTrue(deviceStart <= moduleStart)
    }
}
