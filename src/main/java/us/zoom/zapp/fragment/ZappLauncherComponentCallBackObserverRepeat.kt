package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the callback view model observer block each time the view lifecycle reaches [mainActiveState].
 */
private suspend fun Fragment.repeatCallBackViewModelObserver(
    mainActiveState: Lifecycle.State,
    component: ZappLauncherComponent,
    block: suspend ZappLauncherComponent.() -> Unit
) {
    // Cancels the block below the state, restarts it on re-entry, and suspends until the view is
    // destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        block.invoke(component)
    }
}
