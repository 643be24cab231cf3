/*
 * Maps the bottom sheet's colour slots to Prism palette roles. Each getter is composable because
 * it reads the enclosing ZMPrismTheme through PrismTheme.theme.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

/** Colours of the Prism bottom sheets, read from the current theme. */
sealed class ZMBottomSheetVariations {
    @Composable
    abstract fun sheetContainerColor(): Color

    @Composable
    abstract fun containerColor(): Color

    @Composable
    abstract fun contentColor(): Color

    @Composable
    abstract fun dragHandleColor(): Color

    /**
     * Sheet and container share the background, content uses contentSelected and the handle uses
     * border, so all four follow light and dark mode.
     */
    object Default : ZMBottomSheetVariations() {
        @Composable
        override fun sheetContainerColor(): Color = PrismTheme.theme.background

        @Composable
        override fun containerColor(): Color = PrismTheme.theme.background

        @Composable
        override fun contentColor(): Color = PrismTheme.theme.contentSelected

        @Composable
        override fun dragHandleColor(): Color = PrismTheme.theme.border
    }
}
