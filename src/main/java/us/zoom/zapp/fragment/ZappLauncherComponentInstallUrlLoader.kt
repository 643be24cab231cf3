package us.zoom.zapp.fragment

import us.zoom.proguard.ZappLaunchLogic
import us.zoom.proguard.ZappWebViewManager

/**
 * Action that loads the install url through the launch logic.
 */
private fun ZappLauncherComponent.onOpenInstallLauncherPage(
    logic: ZappLaunchLogic,
    manager: ZappWebViewManager,
    appId: String,
    launchMode: Int,
    installUrl: String
): () -> Unit = {
    logic.loadInstallUrl(manager, launchHost, appId, launchMode, installUrl)
}
