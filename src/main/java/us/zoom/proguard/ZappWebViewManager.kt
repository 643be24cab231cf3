package us.zoom.proguard

/** Opens the web views of apps and keeps the one each app shows. */
class ZappWebViewManager {
    val webViews = mutableMapOf<String, ZappWebView>()

    fun openWebView(appId: String, url: String, headers: Map<String, String>, logic: ZappLaunchLogic): ZappWebView =
        ZappWebView(appId, url, headers).also { webViews[appId] = it }
}
