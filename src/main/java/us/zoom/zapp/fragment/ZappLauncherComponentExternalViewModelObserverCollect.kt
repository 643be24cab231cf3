package us.zoom.zapp.fragment

/**
 * Collects the external view model's flow into the component; does nothing without a view model or flow.
 */
private suspend fun ZappLauncherComponent.observeExternalViewModel() {
    // Suspends until the flow ends or the collecting coroutine is cancelled.
    this.externalViewModel()?.externalFlow()?.collect(ZappLauncherComponent.ExternalStateCollector(this))
}
