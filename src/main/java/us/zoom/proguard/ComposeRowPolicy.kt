package us.zoom.proguard

import L.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import o0.E_2

/**
 * A Row's measure policy for the given arrangement and the default top alignment; then opens the
 * row's density group under the given key.
 */
object ComposeRowPolicy {
    fun create(alignment: W.b_2.a, arrangement: Arrangement.Horizontal, composer: k_2, changed: Int, key: Int): E_2 {
        val policy = E_2(arrangement, Alignment.Top)
        composer.C(key)
        return policy
    }
}
