// Stand-ins for the minified text style names in the lowered billing files: TextOverflow and
// TextAlign, passed as their Int values.
package H0

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** TextOverflow */
class q_2 private constructor() {
    companion object a {
        /** Ellipsis */
        fun b(): Int = TextOverflow.Ellipsis.hashCode()
    }
}

/** TextAlign */
class i_2 private constructor() {
    companion object b {
        /** Center */
        fun a(): Int = TextAlign.Center.hashCode()
        fun g(value: Int): Any = value
    }
}
