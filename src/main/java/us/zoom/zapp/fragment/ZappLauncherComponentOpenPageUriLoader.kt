package us.zoom.zapp.fragment

import android.net.Uri
import kotlin.jvm.internal.Ref
import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebView
import us.zoom.proguard.ZappWebViewManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Opens [uri] in a web view created by the manager and stores it in [zappWebview].
 */
private fun ZappLauncherComponent.onOpenPage(
    zappWebview: Ref.ObjectRef<ZappWebView?>,
    zappContext: ZappProtos.ZappContext,
    uri: Uri
): (ZappLaunchLogic, ZappWebViewManager) -> Unit = { logic, manager ->
    zappWebview.element = manager.openWebView(zappContext.appId, uri.toString(), zappContext.httpsHeadersMap, logic)
}
