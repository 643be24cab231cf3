package us.zoom.proguard

import L.k_2
import androidx.compose.ui.Alignment
import o0.E_2
import v.b_2

/**
 * A Row's measure policy for the given vertical alignment and the default start arrangement; then
 * opens the row's density group under the given key.
 */
object RowLayoutHelper {
    fun rowMeasurePolicy(arrangement: b_2.a, verticalAlignment: Alignment.Vertical, composer: k_2, changed: Int, key: Int): E_2 {
        val policy = E_2(arrangement.e(), verticalAlignment)
        composer.C(key)
        return policy
    }
}
