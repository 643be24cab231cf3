// Stand-in for the minified rounded corner shape name in the lowered billing files.
package C

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object g_2 {
    fun c(size: Float): Shape = RoundedCornerShape(Dp(size))
}
