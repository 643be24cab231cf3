/*
 * Provides three stateless tab rows that share one indicator builder and one tab-item builder.
 * They differ in which Material row they use and where the divider sits. The caller owns
 * selectedTabIndex and must pass back the index reported by onTabSelected, and ZMTabsVariations
 * supplies the colours. Containers are transparent, so whatever lies behind the row shows through.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The indicator under the selected tab, in the variations' colour. */
private fun indicator(variations: ZMTabsVariations, selectedTabIndex: Int): @Composable (List<TabPosition>) -> Unit = { positions ->
    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[selectedTabIndex]), color = variations.indicatorColor)
}

/**
 * Emits one Tab per title in list order and marks the one whose index equals selectedTabIndex. A
 * click only reports its index; nothing changes until the caller passes that index back.
 */
@Composable
private fun ZMPrismTabItems(variations: ZMTabsVariations, selectedTabIndex: Int, tabs: List<String>, onTabSelected: (Int) -> Unit) {
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = index == selectedTabIndex,
            onClick = { onTabSelected(index) },
            text = { Text(text = title) },
            selectedContentColor = variations.selectedContentColor,
            unselectedContentColor = variations.unselectedContentColor,
        )
    }
}

/** A fixed row of tabs, coloured by [variations], with no divider under it. */
@Composable
fun ZMPrismTabsVariant(
    modifier: Modifier = Modifier,
    variations: ZMTabsVariations,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    tabs: List<String>,
) {
    // The indicator reads the tab positions at selectedTabIndex, so the index must lie within
    // tabs. divider = {} draws no divider at all.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        indicator = indicator(variations, selectedTabIndex),
        divider = {},
    ) { ZMPrismTabItems(variations, selectedTabIndex, tabs, onTabSelected) }
}

/** A scrolling row of tabs for more tabs than fit, with a divider under it. */
@Composable
fun ZMPrismScrollableTabsVariant(
    modifier: Modifier = Modifier,
    variations: ZMTabsVariations,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    tabs: List<String>,
) {
    // Tabs take their own widths and scroll sideways when they overflow. A divider in dividerColor
    // runs under them.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        indicator = indicator(variations, selectedTabIndex),
        divider = { HorizontalDivider(color = variations.dividerColor) },
    ) { ZMPrismTabItems(variations, selectedTabIndex, tabs, onTabSelected) }
}

/** Tabs as wide as their labels, placed by [alignment], over a full-width divider. */
@Composable
fun ZMPrismTabsVariantWithDivider(
    modifier: Modifier = Modifier,
    alignment: Alignment,
    variations: ZMTabsVariations,
    selectedTabIndex: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit,
) {
    // The divider comes first and is bottom-aligned, so it spans the Box's full width beneath the
    // row. wrapContentWidth lets the row shrink to its tabs, and alignment places it.
    Box(modifier = modifier, contentAlignment = alignment) {
        HorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter), color = variations.dividerColor)
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.wrapContentWidth(),
            containerColor = Color.Transparent,
            indicator = indicator(variations, selectedTabIndex),
            divider = {},
        ) { ZMPrismTabItems(variations, selectedTabIndex, tabs, onTabSelected) }
    }
}
