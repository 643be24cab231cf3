/*
 * Gives widgets the palette of the nearest enclosing ZMPrismTheme, or the light palette when none
 * encloses the caller.
 */
package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismColors

/** The Prism palette of the current ZMPrismTheme. */
object PrismTheme {
    val theme: ZMPrismColors
        @Composable
        @ReadOnlyComposable
        get() = LocalZMPrismColors.current
}
