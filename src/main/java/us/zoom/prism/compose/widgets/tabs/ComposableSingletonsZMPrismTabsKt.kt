/*
 * Holds three fields typed as composable no-argument lambdas, each bound to one of the tab sample
 * values named on the right.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable

object ComposableSingletonsZMPrismTabsKt {
    public val lambda1: @Composable () -> Unit = ZMPrismTabsSample

    public val lambda2: @Composable () -> Unit = ZMPrismScrollableTabsSample

    public val lambda3: @Composable () -> Unit = ZMPrismTabsWithDividerSample
}
