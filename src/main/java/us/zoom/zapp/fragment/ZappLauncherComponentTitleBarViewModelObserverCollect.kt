package us.zoom.zapp.fragment

/**
 * Collects the title bar view model's flow into the component; does nothing without a view model or flow.
 */
private suspend fun ZappLauncherComponent.observeTitleBarViewModel() {
    // Suspends until the flow ends or the collecting coroutine is cancelled.
    this.titleBarViewModel()?.titleBarFlow()?.collect(ZappLauncherComponent.TitleBarStateCollector(this))
}
