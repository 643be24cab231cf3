package app.devicedata.store

import android.content.Context
import android.util.Log
import detection.EmulatorDetection
import detection.FactoryResetDetection
import detection.FridaDetection
import detection.RootDetection
import network.IpResult
import network.IpFetcher
import deviceinfo.BootInfo
import deviceinfo.CpuInfo
import deviceinfo.KernelInfo
import deviceinfo.LocalTimeZoneInfo
import device.info.StorageInfo
import device.info.Uptime
import unnamed.IpFetcherProvider
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ma.A0_2
import ma.e_2

/**
 * Each store writes one distinct key into a shared ConcurrentHashMap, so the stores can run in
 * parallel without overwriting one another.
 */
internal class DeviceIntelligenceFetcher {

    class RootDetectionStore(
        private val map: ConcurrentHashMap<String, Any>,
        private val fetcher: DeviceIntelligenceFetcher
    ) {
        suspend fun run() {
            val value = RootDetection.names(fetcher.context)
            map["root_detection"] = value
        }
    }

    class EmulatorDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = EmulatorDetection.get()
            map["emulator_detection"] = value
        }
    }

    class FridaDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = FridaDetection.get()
            map["frida_detection"] = value
        }
    }

    class BootInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = BootInfo.get()
            // Boot, CPU and time-zone results are stored as strings, while the other stores keep
            // the returned object as is.
            map["boot_info"] = value.toString()
        }
    }

    class CpuInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = CpuInfo.get()
            map["cpu_info"] = value.toString()
        }
    }

    class KernelInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = KernelInfo.get()
            map["kernel_version"] = value
        }
    }

    class LocalTimeZoneInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = LocalTimeZoneInfo.get()
            map["local_time_zone_info"] = value.toString()
        }
    }

    class ScreenUptimeInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = Uptime.get()
            map["screen_uptime_info"] = value
        }
    }

    class FactoryResetDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = FactoryResetDetection.get()
            map["factory_reset_detection"] = value
        }
    }

    class StorageInfoStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            val value = StorageInfo.summary()
            map["storage_info"] = value
        }
    }

    class IpDetectionStore(private val map: ConcurrentHashMap<String, Any>) {
        suspend fun run() {
            try {
                val ipFetcher: IpFetcher = IpFetcherProvider.ipFetcher()
                val result: IpResult = ipFetcher.fetchIp()
                // A null ip stores this placeholder, so the key is always present after a normal
                // return.
                val value: String = result.ip ?: "Failed to fetch IP"
                map["ip_detection"] = value
            } catch (e: Exception) {
                Log.e("CFDeviceIntelligence", "Failed to fetch IP: ${e.localizedMessage}")
            }
        }
    }

    class AwaitAllJob(private val jobs: List<A0_2>) {
        /**
         * The continuation passed to e_2.a is not intercepted, so whichever thread resumes it
         * continues this coroutine directly.
         */
        suspend fun run() {
            // Suspends until every job in the list has finished
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> e_2.a(jobs, continuation) }
        }
    }

    class LocationInfoCallback(private val map: ConcurrentHashMap<String, Any>) : (String?) -> Unit {
        override fun invoke(location: String?) {
            // ConcurrentHashMap rejects null values, so a missing location is stored as this
            // placeholder instead.
            val value: String = location ?: "Failed to fetch location"
            map["locationInfo"] = value
        }
    }

    private var context: Context? = null

}
