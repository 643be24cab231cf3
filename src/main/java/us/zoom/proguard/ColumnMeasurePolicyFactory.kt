package us.zoom.proguard

import L.k_2
import androidx.compose.foundation.layout.Arrangement
import o0.E_2
import v.j_2

/**
 * A Column's measure policy for the given arrangement and the default start alignment; then opens
 * the column's density group under the given key.
 */
object ColumnMeasurePolicyFactory {
    fun columnMeasurePolicy(alignment: W.b_2.a, arrangement: Arrangement.Vertical, composer: k_2, changed: Int, key: Int): E_2 {
        val policy = j_2.a(arrangement, alignment.k(), composer, changed)
        composer.C(key)
        return policy
    }
}
