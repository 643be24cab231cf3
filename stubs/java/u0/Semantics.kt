// Stand-ins for the minified semantics names in the lowered billing files: the real receiver and
// semantics modifier.
package u0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

typealias w_2 = SemanticsPropertyReceiver

object n_2 {
    fun c(modifier: Modifier, mergeDescendants: Boolean, properties: (w_2) -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
