// Stand-in for the minified FontWeight name in the lowered billing files: the real weights.
package B0

import androidx.compose.ui.text.font.FontWeight

class y_2 private constructor() {
    companion object A {
        fun a(): FontWeight = FontWeight.Bold
        fun b(): FontWeight = FontWeight.Medium
    }
}
