package us.zoom.proguard

import L.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity

/** Opens a layout's density group under the given key and reads the composition's density. */
object LocalDensityProvider {
    @OptIn(InternalComposeApi::class)
    fun consumeDensity(composer: Composer, key: Int): Any? {
        composer.startReplaceableGroup(key)
        return composer.consume(LocalDensity)
    }

    fun consumeDensity(composer: k_2, key: Int): Any? {
        composer.C(key)
        return composer.L(LocalDensity)
    }
}
