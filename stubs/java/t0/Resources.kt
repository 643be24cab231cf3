// Stand-ins for the minified resource readers in the lowered billing files: they read the
// composition's Context. Dimensions come back in dp, colours as unboxed Longs.
package t0

import L.k_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** stringResource */
object h_2 {
    fun a(id: Int, composer: k_2, changed: Int): String = composer.L(LocalContext).getString(id)
    fun b(id: Int, args: Array<out Any?>, composer: k_2, changed: Int): String =
        composer.L(LocalContext).getString(id, *args)
}

/** dimensionResource */
object f_2 {
    fun a(id: Int, composer: k_2, changed: Int): Float =
        composer.L(LocalContext).resources.let { it.getDimension(id) / it.displayMetrics.density }
}

/** colorResource */
object b_2 {
    fun a(id: Int, composer: k_2, changed: Int): Long = Color(composer.L(LocalContext).getColor(id)).value.toLong()
}

/** painterResource: the drawable */
object e_2 {
    fun d(id: Int, composer: k_2, changed: Int): Any? = composer.L(LocalContext).getDrawable(id)
}
