/*
 * Groups the four colors a tab row needs (divider, indicator, selected content and unselected
 * content) under a sealed variant type. The Default variant maps each of the four colors to one
 * Prism theme color.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismTheme

sealed class ZMTabsVariations {

    /**
     * Each color getter is composable so that variants can read the theme, and Default does so on
     * every read.
     */
    @get:Composable
    abstract val dividerColor: Color

    @get:Composable
    abstract val indicatorColor: Color

    @get:Composable
    abstract val selectedContentColor: Color

    @get:Composable
    abstract val unselectedContentColor: Color

    object Default : ZMTabsVariations() {
        override val dividerColor: Color
            @Composable
            get() {
                return PrismTheme.theme.border
            }

        override val indicatorColor: Color
            @Composable
            get() {
                return PrismTheme.theme.accent
            }
        override val selectedContentColor: Color
            @Composable
            get() {
                return PrismTheme.theme.contentSelected
            }

        override val unselectedContentColor: Color
            @Composable
            get() {
                return PrismTheme.theme.contentUnselected
            }
    }
}
