// Stand-ins for the minified Compose unit names in the lowered billing files: Dp is passed
// unboxed as a Float and TextUnit as a Long.
package I0

import androidx.compose.ui.unit.Dp

/** Dp */
object g_2 {
    fun m(value: Float): Float = value
    fun g(value: Float): Any = Dp(value)
}

/** TextUnit in sp: the value in the low 32 bits, the sp type above them. */
object s_2 {
    fun d(value: Int): Long = (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (1L shl 32)
}
