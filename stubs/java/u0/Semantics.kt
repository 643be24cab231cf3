// Stand-in for the minified semantics modifier name in the lowered billing files: the real
// semantics modifier.
package u0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object n_2 {
    fun c(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
