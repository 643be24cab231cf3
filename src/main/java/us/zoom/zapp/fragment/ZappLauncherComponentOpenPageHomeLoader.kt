package us.zoom.zapp.fragment

import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebView
import us.zoom.proguard.ZappWebViewManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Launches the home url through the launch logic and stores the resulting web view in [zappWebview].
 */
private fun ZappLauncherComponent.onOpenHomePage(
    zappWebview: Ref.ObjectRef<ZappWebView?>,
    zappContext: ZappProtos.ZappContext
): (ZappLaunchLogic, ZappWebViewManager) -> Unit = { logic, manager ->
    zappWebview.element = logic.launch(manager, zappContext.appId, zappContext.homeUrl, zappContext.httpsHeadersMap)
}
