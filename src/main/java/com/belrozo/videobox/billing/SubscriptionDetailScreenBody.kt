/*
 * Picks one of three bodies for the subscription detail screen from the current
 * SubscriptionUiState: a loading view, an error-message column or the plan choices. Reading
 * onUiStateChanged.value during invoke links recomposition to that state, so a change to isLoading
 * or isError switches the branch. Each branch runs in its own replaceable group with a distinct
 * key, so the composer replaces the whole subtree when the branch changes. The dirty bits given at
 * construction are remapped into the changed flags passed to SubscriptionLoadingContent and
 * SubscriptionPlanContent, and the click callbacks go unchanged to the plan view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/**
 * dirty holds the caller's changed bits; only the masked parts used in the branches below are read
 * from it.
 */
internal class SubscriptionDetailScreenBody(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    val dirty: Int,
    private val modifier: Modifier,
    private val bigMargin: Float,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the loading column: if nothing has changed and skipping is allowed,
        // the existing group is kept as it is.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1331215426,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:532)"
            )
        }
        // isLoading is checked before isError, so a state with both flags set shows the loading
        // view.
        if (onUiStateChanged.value.isLoading) {
            composer.startReplaceableGroup(50505272)
            // The indicator content is wrapped by composableLambda with tracking turned on. The
            // changed value keeps dirty's 0x70 bits and sets 6, so a dirty of 0x30 gives 0x36.
            SubscriptionLoadingContent(
                composableLambda(
                    composer,
                    1154274819,
                    true,
                    LoadingIndicatorContent(modifier)
                ),
                onCallApi,
                composer,
                (dirty and 0x70) or 6
            )
            composer.endReplaceableGroup()
        } else if (onUiStateChanged.value.isError) {
            composer.startReplaceableGroup(50506252)
            // The error column fills the width first and is then padded on all four sides by
            // bigMargin, read as dp.
            val columnModifier: Modifier = modifier.fillMaxWidth().padding(Dp(bigMargin))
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
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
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
            // The message is read from the string resource for the current configuration before
            // Text is called.
            val errorMessage = (@Composable { stringResource(R.string.zm_subscription_error_message_287238) }
                as (Composer, Int) -> String)(composer, 0)
            // Every other parameter keeps its default, so only the string and the style
            // argument take effect.
            (@Composable { Text(errorMessage, style = MaterialTheme.typography.bodyMedium) }
                as (Composer, Int) -> Unit)(composer, 0)
            // These calls close the node and the groups around it, innermost first; leaving one
            // out or changing their order unbalances the composer's groups and breaks later
            // recomposition.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(50507003)
            // The changed value is rebuilt from dirty: bits 0xe and 0x380 pass through, and higher
            // bits are shifted down into 0x70 and 0x1c00. For example, a dirty of 0x2000 shifted
            // right by 3 and masked gives 0x400, while shifted by 6 it gives 0x80, which the 0x70
            // mask drops to 0.
            SubscriptionPlanContent(
                onUiStateChanged,
                onMonthlyClicked,
                onAnnualClicked,
                onSubscribeClicked,
                composer,
                (dirty and 0xe) or ((dirty shr 6) and 0x70) or
                        (dirty and 0x380) or ((dirty shr 3) and 0x1c00)
            )
            composer.endReplaceableGroup()
        }
        // This end call is shared by all three branches and pairs with the trace start at the top
        // of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
