/*
 * Sample composable of the scrollable tab row. It shows five tabs on the theme background, and the
 * selection sits in remembered state that starts at the first tab and follows each click.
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
import androidx.compose.ui.Modifier
import us.zoom.proguard.PrismTheme

internal val ZMPrismScrollableTabsSample: @Composable () -> Unit = {
    val items = arrayListOf<String>()
    for (index in 1 until 6) {
        // The range 1 until 6 stops before 6, giving the labels Tab 1 to Tab 5.
        items.add("Tab $index")
    }
    var index by remember { mutableStateOf(0) }
    Column(modifier = Modifier.background(PrismTheme.theme.background)) {
        ZMPrismScrollableTabsVariant(
            modifier = Modifier.fillMaxWidth(),
            variations = ZMTabsVariations.Default,
            selectedTabIndex = index,
            onTabSelected = { index = it },
            tabs = items,
        )
    }
}
