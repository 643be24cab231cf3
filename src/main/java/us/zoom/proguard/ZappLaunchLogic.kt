package us.zoom.proguard

/** Launches apps' pages through a web view manager. */
class ZappLaunchLogic {
    /** Opens an app's install url; the host and launch mode go along as headers. */
    fun loadInstallUrl(manager: ZappWebViewManager, launchHost: String, appId: String, launchMode: Int, installUrl: String) {
        manager.openWebView(appId, installUrl, mapOf("launchHost" to launchHost, "launchMode" to "$launchMode"), this)
    }

    fun launch(manager: ZappWebViewManager, appId: String, url: String, headers: Map<String, String>): ZappWebView? =
        manager.openWebView(appId, url, headers, this)
}
