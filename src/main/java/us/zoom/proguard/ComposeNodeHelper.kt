package us.zoom.proguard

import L.k_2
import androidx.compose.runtime.Composer

/**
 * Runs a layout node's modifier materializer, then opens the group of the node's content under
 * the given key.
 */
object ComposeNodeHelper {
    @Suppress("UNCHECKED_CAST")
    fun materialize(changed: Int, materializer: Any, skippableUpdater: Any?, composer: Composer, key: Int) {
        (materializer as (Any?, Composer, Int) -> Unit)(skippableUpdater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @Suppress("UNCHECKED_CAST")
    fun materialize(changed: Int, materializer: Any, skippableUpdater: Any?, composer: k_2, key: Int) {
        (materializer as (Any?, k_2, Int) -> Unit)(skippableUpdater, composer, changed)
        composer.C(key)
    }
}
