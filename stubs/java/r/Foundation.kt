// Stand-ins for the minified foundation names in the lowered billing files: Image (the renderer
// is not rebuilt, so it draws nothing), backgrounds, dark theme and vertical scrolling, handing
// on to the real foundation where the call is not composable.
package r

import androidx.compose.ui.Modifier
import L.k_2
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import b0.v0_2

/** Image */
object y_2 {
    fun a(painter: Any?, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?,
          alpha: Float, colorFilter: Any?, composer: k_2, changed: Int, mask: Int) {
    }
}

/** background; mask bit 2 leaves the shape at its default */
object e_2 {
    fun b(modifier: Modifier, brush: v0_2, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(brush.brush, shape ?: RectangleShape, if (mask and 4 != 0) 1f else alpha)
    fun d(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), shape ?: RectangleShape)
}

/** isSystemInDarkTheme */
object n_2 {
    fun a(composer: k_2, changed: Int): Boolean =
        composer.L(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/** rememberScrollState and verticalScroll */
object M_2 {
    fun c(initial: Int, composer: k_2, changed: Int, mask: Int): ScrollState {
        var state = composer.D()
        if (state == k_2.a.a()) {
            state = ScrollState(initial)
            composer.x(state)
        }
        return state as ScrollState
    }

    fun f(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: Any?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, reverseScrolling = reverseScrolling)
}
