package us.zoom.zapp.fragment

import us.zoom.zapp.protos.ZappProtos

/**
 * Observer callback that opens the auth page for each received ZappAuthInfo.
 */
private fun ZappLauncherComponent.authInfoObserver(): (ZappProtos.ZappAuthInfo) -> Unit =
    this::onOpenAuthPage
