/*
 * Emits one of three contents for the subscription detail screen, each opened by its own
 * composer.C key (494103718, 494104698, 494105478) and closed with P(). The loading branch wraps
 * SubscriptionDetailLoadingContent with c_2.b and hands it, with onCallApi, to
 * SubscriptionLoadingContent. The error branch builds a padded column showing a string resource.
 * The default branch constructs SelectPlansContent and invokes it at once. The stored dirty value
 * is never passed as-is: each delegate gets a reshaped bit mask built from it.
 */
package com.belrozo.videobox.billing

import L.M0_2
import L.h_2
import L.k_2
import S.c_2
import W.g_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import o0.E_2
import o0.v_2
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v.I_2
import v.V_2
import v.b_2
import v.j_2
import v.l_2

/**
 * Picks one of three branches from the current SubscriptionUiState: isLoading first, then isError,
 * otherwise plan selection. Because isLoading is checked first, a state where both are true shows
 * the loading content.
 */
internal class SubscriptionDetailScreenBContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val dirty: Int,
    private val modifier: g_2,
    private val normalMargin: Float,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        // Same bypass rule as SubscriptionDetailLoadingContent: changed = 2 or 6 leaves the choice
        // to composer.b(), while changed = 1 always runs the body.
        if (changed and 0x0000000B != 0x00000002 || !composer.b()) {
            if (isTraceInProgress()) {
                traceEventStart(1025242364, changed, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:309)")
            }
            // value is read again for the isError check, so the two checks use separate reads.
            if (onUiStateChanged.value.isLoading) {
                // The loading delegate gets bits 4-6 of dirty with 6 ORed in. For example, dirty =
                // 0x35 gives (0x35 and 0x70) = 0x30, then 0x30 or 6 = 0x36.
                composer.C(494103718)
                // The key -784234687 must stay equal to the one SubscriptionDetailLoadingContent
                // passes to traceEventStart.
                c_2.b(composer, -784234687, true, SubscriptionDetailLoadingContent(modifier))
                    .let { loadingContent ->
                        SubscriptionLoadingContent(loadingContent, onCallApi, composer, dirty and 0x00000070 or 0x00000006)
                    }
                composer.P()
            } else if (onUiStateChanged.value.isError) {
                composer.C(494104698)
                val fillWidth = V_2.l(modifier, 0f, 1, null)
                // Only the error branch pads. fillWidth gets normalMargin in the first and third
                // positions and I0.g_2.m(0f) in the second and fourth.
                val padding = I_2.l(fillWidth, normalMargin, I0.g_2.m(0f), normalMargin, I0.g_2.m(0f))
                val verticalArrangement = b_2.a.b()
                val horizontalAlignment = W.b_2.a.g()
                composer.C(-483455358)
                // Same column set-up steps as SubscriptionDetailLoadingContent, except that the
                // materializer below is built from padding rather than from fillWidth.
                val measurePolicy: E_2 = j_2.a(verticalArrangement, horizontalAlignment, composer, 54)
                val density = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
                val layoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
                val viewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
                val companion = q0.g_2.Z2
                val factory = companion.a()
                val materializer = v_2.b(padding)
                if (composer.t() == null) {
                    h_2.c()
                }
                composer.e()
                if (composer.q()) {
                    composer.Q(factory)
                } else {
                    composer.c()
                }
                composer.K()
                val updater = M0_2.a(composer)
                M0_2.c(updater, measurePolicy, companion.d())
                M0_2.c(updater, density, companion.b())
                M0_2.c(updater, layoutDirection, companion.c())
                ComposeNodeHelper.materialize(0, materializer, ComposeNodeInitializer.updateViewConfiguration(companion, updater, viewConfiguration, composer, composer), composer, 2058660585)
                l_2.a.let {
                    // The text comes from the zm_subscription_error_message_287238 resource. It is
                    // the first argument to H0_2.b, which also gets P_2.a.c(composer, P_2.b).b()
                    // near the end.
                    t0.h_2.a(R.string.zm_subscription_error_message_287238, composer, 0)
                        .let { message ->
                            androidx.compose.material3.H0_2.b(
                                message,
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                P_2.a.c(composer, P_2.b).b(),
                                composer,
                                0,
                                0,
                                65534
                            )
                        }
                }
                // This branch closes with four P() calls and one d(), while the other two branches
                // close with a single P(). The extra closes match the additional column group and
                // node set-up opened here, so any change to those openings needs a matching change
                // in this sequence.
                composer.P()
                composer.d()
                composer.P()
                composer.P()
                composer.P()
            } else {
                composer.C(494105478)
                // The constructor receives onAnnualClicked before onMonthlyClicked, the reverse of
                // this class's own order. The mask keeps dirty bits 1-3 and 7-9, moves bits 10-12
                // down to 4-6, and moves bits 13-15 down to 10-12. For example, dirty = 0x2400
                // gives 0x10 or 0x400 = 0x410.
                SelectPlansContent(onUiStateChanged, onAnnualClicked, onMonthlyClicked, onSubscribeClicked, dirty)(
                    composer,
                    dirty and 0x0000000e or (dirty shr 0x6 and 0x00000070) or (dirty and 0x00000380) or (dirty shr 0x3 and 0x00001c00)
                )
                composer.P()
            }
            // This is guarded by the same isTraceInProgress() check as the traceEventStart call at the
            // top of the body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Bypass path: only composer.g() runs, so no branch is entered and
            // onUiStateChanged.value is not read.
            composer.g()
        }
    }
}
