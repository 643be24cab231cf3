package app.devicedata.options

/** Which optional collectors DeviceIntelligenceFetcher runs, and how long it waits for them. */
class FetchOptions(
    private val wifiInfo: Boolean = true,
    private val location: Boolean = true,
    private val ipDetection: Boolean = true,
    private val awaitAll: Boolean = false,
    private val timeoutMillis: Long = 10_000,
) {
    fun isWifiInfoEnabled() = wifiInfo
    fun isLocationEnabled() = location
    fun isIpDetectionEnabled() = ipDetection
    /** True: wait for every collector; false: wait up to timeoutMillis(). */
    fun shouldAwaitAll() = awaitAll
    fun timeoutMillis() = timeoutMillis
}
