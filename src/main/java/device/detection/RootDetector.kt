package device.detection

import android.content.Context

object RootDetector {
    private val secondaryUser = Regex("/data/user/([1-9][0-9]*)/")

    /**
     * True when the app runs under another package name than [appId], or in a secondary user's
     * data folder, as dual-app and app-cloning tools run it.
     */
    fun isAppCloned(context: Context, appId: String?): Boolean =
        (appId != null && context.packageName != appId) ||
            secondaryUser.containsMatchIn(context.applicationInfo.dataDir ?: "")
}
