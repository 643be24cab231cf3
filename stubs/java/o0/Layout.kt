// Stand-ins for the minified ui layout names in the lowered billing files. The renderer is not
// rebuilt: a measure policy only keeps the arrangement and alignment it was made with, Layout
// runs its content, and a node's modifier materializer adds nothing.
package o0

import androidx.compose.ui.Modifier
import L.k_2
import L.r0_2

class E_2(val arrangement: Any, val alignment: Any)

object v_2 {
    /** Layout */
    fun a(modifier: Modifier, content: (k_2, Int) -> Unit, measurePolicy: E_2, composer: k_2, changed: Int, mask: Int) {
        content(composer, 0)
    }

    /** materializerOf */
    fun b(modifier: Modifier): (r0_2<q0.g_2>, k_2, Int) -> Unit = { _, _, _ -> }
}
