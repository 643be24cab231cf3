// Stand-in for the minified ComposeUiNode name in the lowered billing files: a node and its
// companion's constructor and setters. The renderer is not rebuilt, so the setters set nothing.
package q0

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import o0.E_2

class g_2 {
    class a_2 {
        fun a(): () -> g_2 = ::g_2
        fun b(): (g_2, Density) -> Unit = { _, _ -> }
        fun c(): (g_2, LayoutDirection) -> Unit = { _, _ -> }
        fun d(): (g_2, E_2) -> Unit = { _, _ -> }
        fun e(): (g_2, ViewConfiguration) -> Unit = { _, _ -> }
    }

    companion object {
        val Z2 = a_2()
    }
}
