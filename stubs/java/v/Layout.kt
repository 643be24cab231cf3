// Stand-ins for the minified foundation layout names in the lowered billing files: arrangements,
// scopes, the column measure policy and the size and padding modifiers, handing on to the real
// foundation where the call is not composable.
package v

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import L.k_2
import o0.E_2

class b_2 private constructor() {
    companion object a {
        fun b(): Arrangement.HorizontalOrVertical = Arrangement.Center
        fun f(): Arrangement.Vertical = Arrangement.Top
        fun e(): Arrangement.Horizontal = Arrangement.Start
    }
}

/** Column's measure policy */
object j_2 {
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: k_2, changed: Int): E_2 =
        E_2(verticalArrangement, horizontalAlignment)
}

/** ColumnScope */
class l_2 private constructor() {
    companion object {
        val a = l_2()
    }
}

/** RowScope */
interface T_2

class U_2 private constructor() : T_2 {
    companion object {
        val a = U_2()
    }
}

/** Size modifiers; mask bit 1 means the fraction was left at its default. */
object V_2 {
    fun l(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)
    fun n(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
    fun o(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
    fun v(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}

/** Padding modifiers; each mask bit marks a side left at its default of zero. */
object I_2 {
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        l(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
}
