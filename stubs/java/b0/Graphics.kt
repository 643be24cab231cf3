// Stand-ins for the minified graphics names in the lowered billing files. Colours are passed
// unboxed as Longs; the gradient hands on to the real Brush.
package b0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Color from an ARGB Long */
object H0_2 {
    fun d(argb: Long): Long = Color(argb).value.toLong()
}

/** Color boxing */
object F0_2 {
    fun i(value: Long): Any = Color(value.toULong())
}

/** Brush */
class v0_2(val brush: Brush) {
    class a_2 {
        companion object {
            /** horizontalGradient with the default start, end and tile mode */
            fun b(companion: a_2, colors: List<Any>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?): v0_2 =
                v0_2(Brush.horizontalGradient(colors.map { it as Color }))
        }
    }

    companion object {
        val b = a_2()
    }
}
