package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable

/**
 * Keeps the three tab samples as single fixed lambda instances that are shared by every caller.
 */
object ComposableSingletonsZMPrismTabsKt {
    public val lambda1: @Composable () -> Unit = ZMPrismTabsLambda1

    public val lambda2: @Composable () -> Unit = ZMPrismTabsLambda2

    public val lambda3: @Composable () -> Unit = ZMPrismTabsLambda3
}
