/*
 * Measures internal storage and, when it is mounted, external storage through StatFs, then reports
 * both as a nested JSON string with sizes formatted by formatBytes. Each stats helper returns a
 * Kotlin Pair of total and available bytes, computed as block count times block size.
 * describeStorage wraps each side twice, giving {"Internal":{"Internal
 * Storage":{...}},"External":{"External Storage":...}}.
 */
package device.info

import android.os.Environment
import android.os.StatFs
import java.io.File
import org.json.JSONObject

class StorageInfo {
    companion object {
        private fun formatBytes(bytes: Long): String {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var size = bytes.toDouble()
            var index = 0
            // Divides by 1024 while the value is at least 1024 and a larger unit remains, so 1536
            // gives "1.50 KB", 0 gives "0.00 B", and anything past 1024 TB stays in TB.
            while (size >= 1024 && index < units.size - 1) {
                size /= 1024
                index++
            }
            // String.format uses the default locale, so the decimal separator may be a comma.
            return String.format("%.2f %s", size, units[index])
        }

        private fun getInternalStorageStats(): Pair<Long, Long> {
            val path: File = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong
            // For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, which
            // formatBytes shows as "3.81 GB".
            return Pair(totalBlocks * blockSize, availableBlocks * blockSize)
        }

        private fun getExternalStorageStats(): Pair<Long, Long>? {
            return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val path: File = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSizeLong
                val totalBlocks = stat.blockCountLong
                val availableBlocks = stat.availableBlocksLong
                Pair(totalBlocks * blockSize, availableBlocks * blockSize)
            } else {
                null // External storage not mounted
            }
        }

        fun describeStorage(): String {
            val internalStats = getInternalStorageStats()
            val internalTotal = internalStats.first
            val internalAvailable = internalStats.second

            val internalJson = JSONObject().apply {
                put("Internal Storage", JSONObject().apply {
                    put("Total", formatBytes(internalTotal))
                    put("Available", formatBytes(internalAvailable))
                })
            }

            val externalStats = getExternalStorageStats()
            val externalJson = if (externalStats != null) {
                val externalTotal = externalStats.first
                val externalAvailable = externalStats.second
                JSONObject().apply {
                    put("External Storage", JSONObject().apply {
                        put("Total", formatBytes(externalTotal))
                        put("Available", formatBytes(externalAvailable))
                    })
                }
            } else {
                JSONObject().apply {
                    // When storage is not mounted, the External Storage value is a plain string
                    // instead of an object with Total and Available.
                    put("External Storage", "Not available or not mounted")
                }
            }

            return JSONObject().apply {
                put("Internal", internalJson)
                put("External", externalJson)
            }.toString()
        }
    }
}
