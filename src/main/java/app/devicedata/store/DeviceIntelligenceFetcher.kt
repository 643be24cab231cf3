/*
 * Gathers many device, network and environment readings in parallel and packs them into one JSON
 * string plus its Base64 form. initialize launches one coroutine per reading on an IO scope backed
 * by a SupervisorJob, and FetchOptions switches some readings on or off. Each coroutine calls a
 * store method that writes a single key into a shared ConcurrentHashMap, and the nested store
 * classes and LocationInfoCallback do the writing for several of those keys. When every task has
 * finished, or when the configured timeout expires and the rest are cancelled, finalizeResults
 * turns whatever keys are present into the JSON result.
 */
package app.devicedata.store

import android.content.Context
import android.util.Base64
import android.util.Log
import app.devicedata.options.FetchOptions
import detection.EmulatorDetection
import detection.FactoryResetDetection
import detection.FridaDetection
import detection.RootDetection
import device.detection.GeoSpoofingDetector
import device.detection.LocationCollector
import device.detection.RootDetector
import device.info.AppInfoCollector
import device.info.AudioInfoCollector
import device.info.BatteryInfoCollector
import device.info.BrightnessReader
import device.info.CarrierInfoCollector
import device.info.DeviceId
import device.info.LocalLanguageCollector
import device.info.NetworkInfo2
import device.info.ScreenInfo
import device.info.StorageInfo
import device.info.Uptime
import device.info.WifiInfo2
import deviceinfo.BootInfo
import deviceinfo.CpuInfo
import deviceinfo.KernelInfo
import deviceinfo.LocalTimeZoneInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.IpFetcher
import network.IpResult
import org.json.JSONObject
import unnamed.IpFetcherProvider

/**
 * Holds the Android context passed to the collectors, the options that choose and time the
 * collection, and an optional app id used only by the app-clone check.
 */
class DeviceIntelligenceFetcher(
    private val context: Context,
    private val options: FetchOptions,
    private val appId: String?
) {

    /**
     * Takes the outer fetcher so it can read that fetcher's private context, then writes the
     * result under root_detection.
     */
    class RootDetectionStore(
        private val map: ConcurrentHashMap<String, Any>,
        private val fetcher: DeviceIntelligenceFetcher
    ) {
        suspend fun run() {
            map["root_detection"] = RootDetection.names(fetcher.context)
        }
    }

    class EmulatorDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["emulator_detection"] = EmulatorDetection.get()
        }
    }

    class FridaDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["frida_detection"] = FridaDetection.get()
        }
    }

    /**
     * Stores the reading as text, so finalizeResults tries to parse it back as a JSON object and
     * nests it if the parse succeeds.
     */
    class BootInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["boot_info"] = BootInfo.get().toString()
        }
    }

    class CpuInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["cpu_info"] = CpuInfo.get().toString()
        }
    }

    class KernelInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["kernel_version"] = KernelInfo.get()
        }
    }

    class LocalTimeZoneInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["local_time_zone_info"] = LocalTimeZoneInfo.get().toString()
        }
    }

    class ScreenUptimeInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["screen_uptime_info"] = Uptime.getUptimeMillis()
        }
    }

    class FactoryResetDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["factory_reset_detection"] = FactoryResetDetection.get()
        }
    }

    class StorageInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            map["storage_info"] = StorageInfo.describeStorage()
        }
    }

    /**
     * Writes ip_detection only when nothing throws. A null ip becomes the fallback text, while a
     * thrown exception is logged and leaves the key out of the result entirely.
     */
    class IpDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            try {
                val ipFetcher: IpFetcher = IpFetcherProvider.ipFetcher()
                val result: IpResult = ipFetcher.fetchIp()
                val value: String = result.ip ?: "Failed to fetch IP"
                map["ip_detection"] = value
            } catch (e: Exception) {
                Log.e("CFDeviceIntelligence", "Failed to fetch IP: ${e.localizedMessage}")
            }
        }
    }

    class AwaitAllJob(private val jobs: List<Job>) {
        suspend fun run() {
            // Suspends until every job in the list has finished
            jobs.joinAll()
        }
    }

    /**
     * Serves as the location callback, so its map write happens whenever the collector invokes it
     * rather than when the launching task ends. A null location is stored as fallback text under
     * locationInfo.
     */
    class LocationInfoCallback(private val map: ConcurrentHashMap<String, Any>) : (String?) -> Unit {
        override fun invoke(location: String?) {
            val value: String = location ?: "Failed to fetch location"
            map["locationInfo"] = value
        }
    }


    // Starts the block in this scope only while the scope is still active and records the job.
    private fun CoroutineScope.launchTask(tasks: MutableList<Job>, block: suspend () -> Unit) {
        // The new job is a child of the scope's SupervisorJob, so cancelling that job in
        // initialize also cancels this one.
        val job = launch {
            if (isActive) block()
        }
        // Recording the job lets initialize join every launched task or time out on them. Only the
        // calling code changes this list; the coroutines never touch it.
        tasks.add(job)
    }

    /**
     * Every store method switches to Dispatchers.IO itself, so its work stays off the calling
     * thread even when it runs outside the scope that initialize creates.
     */
    private suspend fun storeVisitorId(map: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        map["visitor_id"] = DeviceId.getDeviceId(context)
    }

    private suspend fun storeWifiAccessIdInfo(map: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        map["wifi_access_id_info"] = WifiInfo2.describeWifi(context)
    }

    private suspend fun storeGeoLocationSpoofing(map: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        map["geo_location_spoofing"] = GeoSpoofingDetector.isLocationSpoofed(context, null, null)
    }

    private suspend fun storeNetworkInfo(map: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        map["network_info"] = NetworkInfo2.describeNetwork(context).toString()
    }

    private suspend fun storeCpuInfo(map: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        CpuInfoStore(map).run()
    }

    private suspend fun storeAppAndDeviceInformation(map: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        map["app_device_info"] = AppInfoCollector.collect(context).toString()
    }

    private suspend fun storeAudioInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["audio_info"] = AudioInfoCollector.collect(context).toString()
    }

    private suspend fun storeBatteryInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["battery_info"] = BatteryInfoCollector.collect(context).toString()
    }

    private suspend fun storeBootInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        BootInfoStore(store).run()
    }

    private suspend fun storeCarrierInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["carrier_info"] = CarrierInfoCollector.collect(context).toString()
    }

    private suspend fun storeEmulatorDetection(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        EmulatorDetectionStore(store).run()
    }

    private suspend fun storeFactoryResetDetection(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        FactoryResetDetectionStore(store).run()
    }

    private suspend fun storeFridaDetection(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        FridaDetectionStore(store).run()
    }

    private suspend fun storeIpDetection(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        IpDetectionStore(store).run()
    }

    private suspend fun storeKernelInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        KernelInfoStore(store).run()
    }

    private suspend fun storeLocalLanguageInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["local_language_info"] = LocalLanguageCollector.collect(context).toString()
    }

    private suspend fun storeLocalTimeZoneInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        LocalTimeZoneInfoStore(store).run()
    }

    /**
     * Returns once the request is made. The locationInfo key is filled by LocationInfoCallback, so
     * it appears in the result only if the callback has run by the time finalizeResults reads the
     * map.
     */
    private suspend fun storeLocationInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        LocationCollector.requestLocation(context, LocationInfoCallback(store))
    }

    private suspend fun storeRootDetection(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        RootDetectionStore(store, this@DeviceIntelligenceFetcher).run()
    }

    private suspend fun storeScreenBrightnessInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["screen_brightness_info"] = BrightnessReader.readBrightness(context)
    }

    private suspend fun storeScreenResolutionInfo(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["screen_resolution_info"] = ScreenInfo.describeScreen(context)
    }

    private suspend fun storeScreenUptimeInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
        ScreenUptimeInfoStore(store).run()
    }

    private suspend fun storeStorageInfo(store: ConcurrentHashMap<String, Any>): Unit = withContext(Dispatchers.IO) {
       StorageInfoStore(store).run()
    }

    /**
     * appId may be null and is passed through unchanged.
     */
    private suspend fun storeAppClonedDetection(store: ConcurrentHashMap<String, Any>) = withContext(Dispatchers.IO) {
        store["app_cloned_detection"] = RootDetector.isAppCloned(context, appId)
    }

    // Builds one JSON object from the collected values and returns it with its Base64 form.
    private fun finalizeResults(resultsMap: ConcurrentHashMap<String, Any>): Pair<String, String> {
        val resultsObject = JSONObject()

        // Each entry is converted on its own, so one value that fails to convert does not stop the
        // others from being added.
        for ((key, value) in resultsMap) {
            try {
                // Strings are parsed as JSON objects so they nest in the result. A string that is
                // not an object, such as "Failed to fetch IP", makes the JSONObject constructor
                // throw and falls through to the catch.
                when (value) {
                    is String -> resultsObject.put(key, JSONObject(value))
                    is Number, is Boolean -> resultsObject.put(key, value)
                    else -> resultsObject.put(key, value.toString())
                }
            } catch (e: Exception) {
                // Handles a failed parse or put by storing the value as text. For example,
                // JSONObject.put rejects a Double.NaN value, so it is stored as the text NaN
                // instead.
                resultsObject.put(key, value.toString())
            }
        }

        val resultsStr = resultsObject.toString()
        // toByteArray encodes as UTF-8, and NO_WRAP keeps the Base64 output on a single line with
        // no newline characters.
        val encoded = Base64.encodeToString(
            resultsStr.toByteArray(),
            Base64.NO_WRAP
        )
        // The first element is the plain JSON text and the second is its Base64 encoding.
        return Pair(resultsStr, encoded)
    }

    suspend fun initialize(): Pair<String, String> {
        // Shared by all tasks. The concurrent map lets several IO threads write at once without
        // extra locking.
        val localResults = ConcurrentHashMap<String, Any>()

        // SupervisorJob keeps a failure in one task from cancelling its siblings. It is also the
        // handle that gets cancelled on timeout.
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.IO + job)

        val tasks = mutableListOf<Job>()


            // The visitor id is collected whatever the options say.
            scope.launchTask(tasks) { storeVisitorId(localResults) }

        if (options.isWifiInfoEnabled()) {
            scope.launchTask(tasks) { storeWifiAccessIdInfo(localResults) }
        }

        // Enabling location starts two tasks: the spoofing check and the location request.
        if (options.isLocationEnabled()) {
            scope.launchTask(tasks) { storeGeoLocationSpoofing(localResults) }
            scope.launchTask(tasks) { storeLocationInfo(localResults) }
        }

        if (options.isIpDetectionEnabled()) {
            scope.launchTask(tasks) { storeIpDetection(localResults) }
        }

        // The readings from here on run on every call, whatever the options say.
        scope.launchTask(tasks) { storeAppAndDeviceInformation(localResults) }
        scope.launchTask(tasks) { storeAudioInfo(localResults) }
        scope.launchTask(tasks) { storeBatteryInfo(localResults) }
        scope.launchTask(tasks) { storeBootInfo(localResults) }
        scope.launchTask(tasks) { storeCarrierInfo(localResults) }
        scope.launchTask(tasks) { storeCpuInfo(localResults) }
        scope.launchTask(tasks) { storeKernelInfo(localResults) }
        scope.launchTask(tasks) { storeLocalLanguageInfo(localResults) }
        scope.launchTask(tasks) { storeLocalTimeZoneInfo(localResults) }
        scope.launchTask(tasks) { storeNetworkInfo(localResults) }
        scope.launchTask(tasks) { storeScreenBrightnessInfo(localResults) }
        scope.launchTask(tasks) { storeScreenResolutionInfo(localResults) }
        scope.launchTask(tasks) { storeScreenUptimeInfo(localResults) }
        scope.launchTask(tasks) { storeStorageInfo(localResults) }
        scope.launchTask(tasks) { storeRootDetection(localResults) }
        scope.launchTask(tasks) { storeAppClonedDetection(localResults) }
        scope.launchTask(tasks) { storeEmulatorDetection(localResults) }
        scope.launchTask(tasks) { storeFactoryResetDetection(localResults) }
        scope.launchTask(tasks) { storeFridaDetection(localResults) }

        // In await-all mode there is no time limit, and the scope's job is never cancelled.
        if (options.shouldAwaitAll()) {
            tasks.joinAll()
            return finalizeResults(localResults)
        }else{
            // Wait up to the configured time; on timeout cancel the remaining tasks.
            val completed = withTimeoutOrNull(options.timeoutMillis()) {
                tasks.joinAll()
            }

            // withTimeoutOrNull yields null only on timeout. A normal finish yields Unit and falls
            // through to the final return.
            if (completed == null) {
                // Cancellation stops unfinished tasks at their next suspension point. Keys already
                // written stay in the map and are returned.
                job.cancel()
                return finalizeResults(localResults)
            }
        }
        // Reached when every task finished within the timeout.
        return finalizeResults(localResults)
    }
}
