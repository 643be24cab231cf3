package us.zoom.proguard

/** A page of an app opened by ZappWebViewManager. */
class ZappWebView(val appId: String, val url: String, val headers: Map<String, String>)
