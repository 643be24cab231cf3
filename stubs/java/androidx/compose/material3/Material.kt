// Stand-ins for the minified material3 names in the lowered billing files. The renderer is not
// rebuilt: Text, the progress indicator and the divider draw nothing, and the containers
// (Surface, IconButton, TextButton) run their content. MaterialTheme answers the default light
// scheme and typography, colours as unboxed Longs.
package androidx.compose.material3

import androidx.compose.ui.Modifier
import L.k_2
import androidx.compose.ui.text.font.FontWeight
import v.T_2
import v.U_2
import w0.H_2 as TextStyle2

/** MaterialTheme */
class P_2 private constructor() {
    class Colors(private val scheme: ColorScheme) {
        fun v() = scheme.onSurface.value.toLong()
        fun c() = scheme.surface.value.toLong()
        fun A() = scheme.surfaceVariant.value.toLong()
        fun w() = scheme.primary.value.toLong()
    }

    class Styles(private val typography: Typography) {
        fun b() = TextStyle2(typography.bodyMedium)
        fun c() = TextStyle2(typography.bodySmall)
        fun m() = TextStyle2(typography.titleLarge)
    }

    fun a(composer: k_2, changed: Int) = Colors(lightColorScheme())
    fun c(composer: k_2, changed: Int) = Styles(Typography())

    companion object {
        val a = P_2()
        const val b = 0
    }
}

/** Text */
object H0_2 {
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
          overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle2?,
          composer: k_2, changed: Int, changed1: Int, mask: Int) {
    }
}

/** CircularProgressIndicator */
object Z_2 {
    fun a(progress: Float, modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
          composer: k_2, changed: Int, mask: Int) {
    }
}

/** Divider */
object C_2 {
    fun a(modifier: Modifier?, thickness: Float, color: Long, composer: k_2, changed: Int, mask: Int) {
    }
}

/** Surface */
object t0_2 {
    fun a(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          border: Any?, content: (k_2, Int) -> Unit, composer: k_2, changed: Int, mask: Int) {
        content(composer, 0)
    }
}

/** IconButton */
object K_2 {
    fun b(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
          content: (k_2, Int) -> Unit, composer: k_2, changed: Int, mask: Int) {
        content(composer, 0)
    }
}

/** TextButton */
object j_2 {
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: (T_2, k_2, Int) -> Unit,
          composer: k_2, changed: Int, mask: Int) {
        content(U_2.a, composer, 0)
    }
}
