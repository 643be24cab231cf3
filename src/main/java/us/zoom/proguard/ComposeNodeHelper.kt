package us.zoom.proguard

import L.k_2
import androidx.compose.runtime.Composer

/**
 * Runs a layout node's modifier materializer, then opens the group of the node's content under
 * the given key. The materializer is taken unchecked: Compose's own is a composable lambda of
 * every arity, which a checked cast to a three-argument function refuses.
 */
object ComposeNodeHelper {
    fun materialize(changed: Int, materializer: Any, skippableUpdater: Any?, composer: Composer, key: Int) {
        unchecked<(Any?, Composer, Int) -> Unit>(materializer)(skippableUpdater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    fun materialize(changed: Int, materializer: Any, skippableUpdater: Any?, composer: k_2, key: Int) {
        unchecked<(Any?, k_2, Int) -> Unit>(materializer)(skippableUpdater, composer, changed)
        composer.C(key)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
