/*
 * Looks for three kinds of root sign, in order: su and Superuser paths that exist, known root
 * manager packages that the package manager can find, and test-keys in the build tags. The names
 * it finds are returned as a JSON object with an is_rooted flag.
 */
package detection

import android.content.Context
import android.os.Build
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object RootDetection {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
        "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"
    )
    private val rootPackages = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su")

    /** The names of the root signs found (su files, root manager apps, test-keys), as JSON. */
    fun names(context: Context): String {
        // Names are kept in the order they are checked. For example, /sbin/su plus Magisk gives
        // found ["/sbin/su", "com.topjohnwu.magisk"] with is_rooted true, while nothing found
        // gives an empty array and false.
        val found = suPaths.filter { File(it).exists() }.toMutableList()
        found += rootPackages.filter {
            // getPackageInfo throws for a package that cannot be found, so any exception counts as
            // not installed.
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
        if (Build.TAGS?.contains("test-keys") == true) found += "test-keys"
        return JSONObject().put("is_rooted", found.isNotEmpty()).put("found", JSONArray(found)).toString()
    }
}
