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
    override fun invoke(composer: Composer, i: Int) {
        // With no force bit set and the argument reported unchanged, a skipping composer can keep
        // the previous output.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The key and label pair with the traceEventEnd at the bottom, so the end call must run
        // only when tracing is in progress.
        if (isTraceInProgress()) {
            traceEventStart(
                1154274819,
                i,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:535)"
            )
        }
        var mModifier: Modifier = modifier.fillMaxWidth()
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        // This group key opens the column; the matching ends happen inside endColumnGroups, and
        // unbalanced starts and ends corrupt the slot table.
        composer.startReplaceableGroup(-483455358)
        var measurePolicy = (@Composable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
            as (Composer, Int) -> MeasurePolicy)(composer, 54)
        var density: Density =
            LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
        var layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        var viewConfiguration: ViewConfiguration? = composer.consume(LocalViewConfiguration)
        var companion2: ComposeUiNode.Companion = ComposeUiNode.Companion
        var factory = companion2.Constructor
        var materializerOf = materializerOf(mModifier)
        // Nodes cannot be inserted without an applier, so this fails instead of building a broken
        // tree.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition creates the layout node; recomposition reuses the existing one.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        var updater = Updater<ComposeUiNode>(composer)
        // Updater writes each value only when inserting or when it differs from the stored one,
        // which avoids needless relayout.
        updater.set(measurePolicy, companion2.SetMeasurePolicy)
        updater.set(density, companion2.SetDensity)
        updater.set(layoutDirection, companion2.SetLayoutDirection)
        ComposeNodeHelper.materialize(
            0,
            materializerOf,
            ComposeNodeInitializer.updateViewConfiguration(
                companion2,
                updater,
                viewConfiguration,
                composer,
                composer
            ),
            composer,
            2058660585
        )
        // Progress is the constant 0.5f, so the indicator never advances while loading.
        (@Composable { CircularProgressIndicator(0.5f, color = MaterialTheme.colorScheme.primary) }
            as (Composer, Int) -> Unit)(composer, 6)
        // Closes the column groups and reports whether tracing is active.
        if (ComposeTraceChecker.endColumnGroups(composer)) {
            traceEventEnd()
        }
    }
}
