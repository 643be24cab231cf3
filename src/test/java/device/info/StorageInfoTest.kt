/*
 * Checks that the internal storage report turns shadowed file system block counts into formatted
 * megabyte totals.
 */
package device.info

import android.os.Environment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class StorageInfoTest {
    @Test
    fun describeStorageReportsInternalTotalAndAvailable() {
        // The data directory gets 2048 blocks in all, 1024 free and 512 available; the reported
        // Available uses the 512 available blocks, not the free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2048, 1024, 512)

        val internal = JSONObject(StorageInfo.describeStorage())
            .getJSONObject("Internal").getJSONObject("Internal Storage")

        // 2048 blocks of 4096 bytes are 8 MB; 512 available blocks are 2 MB.
        assertEquals(String.format("%.2f %s", 8.0, "MB"), internal.getString("Total"))
        // The expected text is built with the same format and default locale, so the decimal
        // separator matches.
        assertEquals(String.format("%.2f %s", 2.0, "MB"), internal.getString("Available"))
    }
}
