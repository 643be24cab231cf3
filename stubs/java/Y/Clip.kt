// Stand-in for the minified clip modifier name in the lowered billing files.
package Y

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
