package us.zoom.zapp.fragment

import us.zoom.zapp.protos.ZappProtos

/**
 * Observer callback that opens the launcher page for each received ZappContext.
 */
private fun ZappLauncherComponent.zappContextObserver(): (ZappProtos.ZappContext) -> Unit =
    this::onOpenZappLauncherPage
