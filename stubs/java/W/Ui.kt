// Stand-ins for the minified Modifier and Alignment names in the lowered billing files: a Modifier
// whose companion O2 is the real empty Modifier, and the real alignments.
package W

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface g_2 : Modifier {
    companion object O2 : g_2, Modifier by Modifier
}

class b_2 private constructor() {
    companion object a {
        fun g(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun k(): Alignment.Horizontal = Alignment.Start
        fun i(): Alignment.Vertical = Alignment.CenterVertically
    }
}
