/*
 * Builds, through direct Composer calls, a full-width column whose children stack from the top and
 * are centered horizontally, holding one primary-colored CircularProgressIndicator.
 * SubscriptionDetailScreenBody wraps an instance with composableLambda under the same key,
 * 1154274819, that this class passes to traceEventStart. invoke must run inside an active
 * composition, because it opens groups and a layout node on the composer it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.ComposeTraceChecker
import us.zoom.proguard.LocalDensityProvider

// Column content shown while the subscription details are loading.
internal class LoadingIndicatorContent(
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 11 equal 2 and the composer allows skipping, the
        // earlier output is kept and invoke returns before opening any group, so nothing is left
        // to close.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1154274819,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:535)"
            )
        }
        // The column layout comes from these three values; full width is added after the caller's
        // modifier, and the caller's own settings stay in place.
        val columnModifier: Modifier = modifier.fillMaxWidth()
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = (@Composable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            as (Composer, Int) -> MeasurePolicy)(composer, 54)
        val density: Density =
            LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
        val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration? = composer.consume(LocalViewConfiguration)
        val uiNode: ComposeUiNode.Companion = ComposeUiNode.Companion
        val factory = uiNode.Constructor
        val materializerOf = materializerOf(columnModifier)
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created only while the composer is inserting; on recomposition the node
        // already stored is reused instead of being rebuilt.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = Updater<ComposeUiNode>(composer)
        // Each set call writes its value into the node through the matching setter. Density and
        // layout direction come from the locals read above, so when either changes, the new value
        // reaches the node on recomposition.
        updater.set(measurePolicy, uiNode.SetMeasurePolicy)
        updater.set(density, uiNode.SetDensity)
        updater.set(layoutDirection, uiNode.SetLayoutDirection)
        ComposeNodeHelper.materialize(
            0,
            materializerOf,
            ComposeNodeInitializer.updateViewConfiguration(
                uiNode,
                updater,
                viewConfiguration,
                composer,
                composer
            ),
            composer,
            2058660585
        )
        (@Composable { CircularProgressIndicator(0.5f, color = MaterialTheme.colorScheme.primary) }
            as (Composer, Int) -> Unit)(composer, 6)
        // Closes the column groups and reports whether tracing is active.
        if (ComposeTraceChecker.endColumnGroups(composer)) {
            traceEventEnd()
        }
    }
}
