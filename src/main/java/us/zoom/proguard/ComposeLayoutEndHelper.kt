package us.zoom.proguard

import L.k_2
import androidx.compose.runtime.Composer

/** Closes a Column or Row: its content group, its node, its density group and its own group. */
object ComposeLayoutEndHelper {
    fun endLayout(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    fun endLayout(composer: k_2) {
        composer.P()
        composer.d()
        composer.P()
        composer.P()
    }
}
