// Stand-in for the minified composableLambda name in the lowered billing files: the block itself
// is the lambda.
package S

import L.k_2

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(composer: k_2, key: Int, tracked: Boolean, block: Any): (k_2, Int) -> Unit =
        block as (k_2, Int) -> Unit
}
