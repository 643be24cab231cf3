package us.zoom.zapp.fragment

import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebViewManager
import us.zoom.zapp.protos.ZappProtos

/**
 * Launch action that opens the restart-needed error page for the app.
 */
private fun ZappLauncherComponent.openPageError(
    zappContext: ZappProtos.ZappContext
): (ZappLaunchLogic, ZappWebViewManager) -> Unit = { logic, manager ->
    logic.launch(manager, zappContext.appId, "error:need_restart", zappContext.httpsHeadersMap)
}
