package us.zoom.zapp.fragment

import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebView
import us.zoom.proguard.ZappWebViewManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Opens the home url in a web view created by the manager and stores it in [zappWebview].
 */
private fun ZappLauncherComponent.onOpenPage(
    zappWebview: Ref.ObjectRef<ZappWebView?>,
    zappContext: ZappProtos.ZappContext
): (ZappLaunchLogic, ZappWebViewManager) -> Unit = { logic, manager ->
    zappWebview.element = manager.openWebView(zappContext.appId, zappContext.homeUrl, zappContext.httpsHeadersMap, logic)
}
