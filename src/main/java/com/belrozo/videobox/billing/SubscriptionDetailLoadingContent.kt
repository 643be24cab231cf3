/*
 * Content for the loading branch of SubscriptionDetailScreenBContent, which wraps it through c_2.b
 * under the key -784234687. On a full pass it builds a full-width column through the composer step
 * by step: it opens a group, reads the locals, creates or reuses the node, writes the measure
 * policy, density and layout direction through an updater, then materializes. Inside the column it
 * calls Z_2.a. When the changed bits and composer.b() allow it, the whole body is replaced by a
 * single composer.g() call.
 */
package com.belrozo.videobox.billing

import L.M0_2
import L.h_2
import L.k_2
import W.g_2
import androidx.compose.material3.P_2
import androidx.compose.material3.Z_2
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
import us.zoom.proguard.ComposeTraceChecker
import us.zoom.proguard.LocalDensityProvider
import v.V_2
import v.b_2
import v.j_2
import v.l_2

internal class SubscriptionDetailLoadingContent(
    private val modifier: g_2,
) : (k_2, Int) -> Unit {

    override fun invoke(composer: k_2, changed: Int) {
        // The body is bypassed only when (changed and 0xB) equals 2 and composer.b() is true. With
        // changed = 6, 6 and 11 = 2, so composer.b() decides. With changed = 1, the result is 1
        // and the full body runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.b()) {
            if (isTraceInProgress()) {
                traceEventStart(-784234687, changed, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:312)")
            }
            // The result of V_2.l, not modifier itself, is what v_2.b turns into the materializer
            // below.
            val fillWidth = V_2.l(modifier, 0f, 1, null)
            val verticalArrangement = b_2.a.b()
            val horizontalAlignment = W.b_2.a.g()
            // This group is opened before the density, layout direction and view configuration
            // reads, so those reads happen after it.
            composer.C(-483455358)
            val measurePolicy: E_2 = j_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val density = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
            val layoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val viewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val companion = q0.g_2.Z2
            val factory = companion.a()
            val materializer = v_2.b(fillWidth)
            // h_2.c() runs only when composer.t() returns null; the node set-up continues
            // afterwards either way.
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            // composer.q() picks between Q(factory), which uses companion.a(), and c(); on the c()
            // path the factory is not used.
            if (composer.q()) {
                composer.Q(factory)
            } else {
                composer.c()
            }
            composer.K()
            val updater = M0_2.a(composer)
            // Each value is paired with its own companion accessor: measurePolicy with d(),
            // density with b(), layoutDirection with c(). The view configuration goes through
            // updateViewConfiguration in the next call instead.
            M0_2.c(updater, measurePolicy, companion.d())
            M0_2.c(updater, density, companion.b())
            M0_2.c(updater, layoutDirection, companion.c())
            // materialize receives the materializer built from fillWidth and the result of
            // updateViewConfiguration, which is passed composer twice.
            ComposeNodeHelper.materialize(0, materializer, ComposeNodeInitializer.updateViewConfiguration(companion, updater, viewConfiguration, composer, composer), composer, 2058660585)
            l_2.a.let {
                // Z_2.a takes 0.5f first and the w() value of P_2.a.a(composer, P_2.b) third; the
                // trailing 6 and 0x3a are passed unchanged.
                Z_2.a(0.5f, null, P_2.a.a(composer, P_2.b).w(), 0f, 0L, 0, composer, 6, 0x0000003a)
            }
            // The end trace depends on the return value of endColumnGroups, not on a fresh
            // isTraceInProgress() check, so endColumnGroups runs on every full pass, traced or
            // not.
            if (ComposeTraceChecker.endColumnGroups(composer)) {
                traceEventEnd()
            }
        } else {
            // Bypass path: none of the column or Z_2.a calls run.
            composer.g()
        }
    }
}
