/*
 * Sets up the plan selection area. It keeps an x_2 measurer, an l_2 scope and a Boolean
 * MutableState across calls and passes them to j_2.d, which returns a measure policy and a helpers
 * callback. That callback and the scope go to SelectPlansLayout along with the click handlers and
 * the UI state. The same measurer feeds MonthlyPlanSemantics in the semantics modifier.
 */
package com.belrozo.videobox.billing

import K0.j_2
import K0.l_2
import K0.x_2
import L.k_2
import L.z0_2
import S.c_2
import W.g_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import o0.v_2
import t0.f_2
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v.I_2
import v.V_2

internal class SelectPlansContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onAnnualClicked: () -> Unit,
    private val onMonthlyClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
    private val dirty: Int,
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        // Same flag test as the plan cards: the body runs unless changedFlags masked with 11
        // equals 2 and composer.b() returns true.
        if ((changedFlags and 11) != 2 || !composer.b()) {
            // traceEventStart and traceEventEnd are each guarded by their own isTraceInProgress()
            // check.
            if (isTraceInProgress()) {
                traceEventStart(-151082904, changedFlags, -1, "com.belrozo.videobox.billing.SelectPlans.<anonymous>.<anonymous> (SubscriptionBillingPeriod.kt:52)")
            }
            val modifier = I_2.i(V_2.l(g_2.O2, 0.0f, 1, null), f_2.a(R.dimen.zm_margin_medium, composer, 0))
            composer.C(-270267587)
            composer.C(-3687241)
            var measurerSlot = composer.D()
            val composerCompanion = k_2.a
            // Each of the three values is created and passed to composer.x only when composer.D()
            // returns k_2.a.a(); otherwise the value it returns is used.
            if (measurerSlot == composerCompanion.a()) {
                measurerSlot = x_2()
                composer.x(measurerSlot)
            }
            composer.P()
            val measurer = measurerSlot as x_2
            composer.C(-3687241)
            var scopeSlot = composer.D()
            if (scopeSlot == composerCompanion.a()) {
                scopeSlot = l_2()
                composer.x(scopeSlot)
            }
            composer.P()
            val scope = scopeSlot as l_2
            composer.C(-3687241)
            var stateSlot = composer.D()
            if (stateSlot == composerCompanion.a()) {
                // The Boolean state starts as false.
                stateSlot = z0_2.g(false, null, 2, null)
                composer.x(stateSlot)
            }
            composer.P()
            // The same scope instance goes into j_2.d here and into SelectPlansLayout below, and
            // onHelpersChanged is taken from the second component of this result.
            val measureResult = j_2.d(257, scope, stateSlot as MutableState<Boolean>, measurer, composer, 4544)
            val measurePolicy = measureResult.component1()
            val onHelpersChanged = measureResult.component2()
            v_2.a(u0.n_2.c(modifier, false, MonthlyPlanSemantics(measurer), 1, null), c_2.b(composer, -819894182, true, SelectPlansLayout(scope, 0, onHelpersChanged, onUiStateChanged, onAnnualClicked, onMonthlyClicked, onSubscribeClicked, dirty)), measurePolicy, composer, 48, 0)
            composer.P()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.g()
        }
    }
}
