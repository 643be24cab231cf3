/*
 * Sample composable of the tabs-with-divider variant. Six tabs are centred over a full-width
 * divider on the theme background. Each click overwrites the remembered selection, which
 * recomposes the row with the new index.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import us.zoom.proguard.PrismTheme

internal val ZMPrismTabsWithDividerSample: @Composable () -> Unit = {
    val item: ArrayList<String> = ArrayList()
    for (i in 1..6) {
        // The range 1..6 includes both ends, so six labels are added.
        item.add("Tab " + i)
    }
    var selectedTabIndex by remember { mutableStateOf(0) }
    Column(modifier = Modifier.background(PrismTheme.theme.background)) {
        // Alignment.Center centers the tabs within the full-width row. The selection starts at the
        // first tab and is updated through onTabSelected.
        ZMPrismTabsVariantWithDivider(
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center,
            variations = ZMTabsVariations.Default,
            selectedTabIndex = selectedTabIndex,
            tabs = item,
            onTabSelected = { index -> selectedTabIndex = index }
        )
    }
}
