// Stand-in for the minified ComposeUiNode name in the lowered billing files: a node and its
// companion's constructor and setters. The renderer is not rebuilt, so the setters set nothing.
package q0

import I0.d_2
import I0.q_2
import androidx.compose.ui.platform.u1_2
import o0.E_2

class g_2 {
    class a_2 {
        fun a(): () -> g_2 = ::g_2
        fun b(): (g_2, d_2) -> Unit = { _, _ -> }
        fun c(): (g_2, q_2) -> Unit = { _, _ -> }
        fun d(): (g_2, E_2) -> Unit = { _, _ -> }
        fun e(): (g_2, u1_2) -> Unit = { _, _ -> }
    }

    companion object {
        val Z2 = a_2()
    }
}
