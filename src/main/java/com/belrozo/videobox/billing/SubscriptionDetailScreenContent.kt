/*
 * Emits the subscription detail screen as nested layouts: a root column holding a header row,
 * which carries a back control and a title column, followed by a scrollable column that hosts a
 * constraint layout with the plan details. The title text depends on onUiStateChanged: the
 * free-trial string when the selected plan has more than zero trial days, otherwise the plain
 * subscription title. All four layouts are emitted with the same sequence of measure policy,
 * density, layout direction and view configuration under one shared nodeCompanion. Most
 * constructor values are only forwarded to ConstraintLayoutContent.
 */
package com.belrozo.videobox.billing

import I0.s_2
import K0.x_2
import K0.z_2
import L.M0_2
import L.h_2
import L.k_2
import L.z0_2
import S.c_2
import W.g_2
import androidx.compose.material3.K_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import o0.v_2
import r.M_2
import r.e_2
import us.zoom.proguard.ColumnMeasurePolicyFactory
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.RowLayoutHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R as R_2
import v.I_2
import v.U_2
import v.V_2
import v.b_2
import v.j_2
import v.l_2

/**
 * headerHeight feeds both the header row modifier and the title column's padding, so changing it
 * moves both; modifier is never applied to these layouts and only reaches ConstraintLayoutContent.
 */
internal class SubscriptionDetailScreenContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val headerHeight: Float,
    private val onBackPressed: () -> Unit,
    private val dirty: Int,
    private val normalMargin: Float,
    private val bigMargin24dp: Float,
    private val onSubscribeClicked: () -> Unit,
    private val bigMargin: Float,
    private val onCallApi: () -> Unit,
    private val modifier: g_2,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit
) : Function2<k_2, Int, Unit> {

    override operator fun invoke(composer: k_2, changed: Int) {
        // When (changed and 11) equals 2 and composer.b() returns true, only composer.g() runs and
        // nothing is emitted; changed = 2 gives 2 and 11 = 2, so the outcome rests on
        // composer.b(), while changed = 3 gives 3 and always takes the emitting branch.
        if ((changed and 11) == 2 && composer.b()) {
            composer.g()
        } else {
            // The key 1610583064 and the label string tag this block in Compose trace output; the
            // start is recorded only while a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(
                    1610583064,
                    changed,
                    -1,
                    "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:241)"
                )
            }
            // The plan choice is read once per invoke and drives both the title below and
            // ConstraintLayoutContent, while the trial-day counts are read from
            // onUiStateChanged.value again at the point of use.
            val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
            // Root column
            composer.C(-483455358)
            val companion = g_2.O2
            val arrangement = b_2.a
            val topArrangement = arrangement.f()
            val alignment = W.b_2.a
            val colMeasurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(alignment, topArrangement, composer, 0, -1323940314)
            val rootDensity: Density = composer.L(LocalDensity)
            val rootLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val rootViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            // One nodeCompanion serves all four layouts: a() supplies the constructor given to
            // composer.Q, and d(), b() and c() are the keys paired with measure policy, density
            // and layout direction in the M0_2.c calls.
            val nodeCompanion = q0.g_2.Z2
            val nodeConstructor = nodeCompanion.a()
            val rootContent =
                v_2.b(companion)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(nodeConstructor)
            } else {
                composer.c()
            }
            composer.K()
            // Measure policy, density and layout direction are written through childComposer in
            // this order, each with its nodeCompanion key; the view configuration goes in through
            // the materialize call that follows.
            val childComposer = M0_2.a(composer)
            M0_2.c(childComposer, colMeasurePolicy, nodeCompanion.d())
            M0_2.c(childComposer, rootDensity, nodeCompanion.b())
            M0_2.c(childComposer, rootLayoutDirection, nodeCompanion.c())
            ComposeNodeHelper.materialize(
                0,
                rootContent,
                ComposeNodeInitializer.updateViewConfiguration(nodeCompanion, childComposer, rootViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            val columnScope = l_2.a
            // Header row
            val headerModifier = e_2.d(
                V_2.n(V_2.o(companion, headerHeight), 0.0f, 1, null),
                t0.b_2.a(
                    R_2.color.zm_v1_gray_F500,
                    composer,
                    0
                ),
                null,
                2,
                null
            )
            val verticalAlignment = alignment.i()
            // Everything from here up to the first run of P and d calls after the title text
            // belongs to the header row.
            composer.C(693286680)
            val rowMeasurePolicy =
                RowLayoutHelper.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48, -1323940314)
            val headerDensity: Density = composer.L(LocalDensity)
            val headerLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val headerViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val nodeConstructor2 = nodeCompanion.a()
            val headerContent =
                v_2.b(headerModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(nodeConstructor2)
            } else {
                composer.c()
            }
            composer.K()
            val childComposer2 = M0_2.a(composer)
            M0_2.c(childComposer2, rowMeasurePolicy, nodeCompanion.d())
            M0_2.c(childComposer2, headerDensity, nodeCompanion.b())
            M0_2.c(childComposer2, headerLayoutDirection, nodeCompanion.c())
            ComposeNodeHelper.materialize(
                0,
                headerContent,
                ComposeNodeInitializer.updateViewConfiguration(nodeCompanion, childComposer2, headerViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            val rowScope = U_2.a
            // onBackPressed is the first argument and the content lambda draws the
            // zm_ic_sub_ic_back drawable. The flags value moves bits 16 to 18 of dirty down to
            // bits 1 to 3 and adds 0x30000: dirty = 0x10000 gives 2, so 0x30002, while dirty =
            // 0x8000 gives 1 and 14 = 0, so just 0x30000.
            K_2.b(
                onBackPressed,
                null,
                false,
                null,
                null,
                { iconComposer: k_2, _: Int -> r.y_2.a(t0.e_2.d(R_2.drawable.zm_ic_sub_ic_back, iconComposer, 0), null, null, null, null, 0.0f, null, iconComposer, 56, 120) },
                composer,
                (dirty shr 15 and 14) or 0x30000,
                30
            )
            // Title column, padded at the end by the header height
            val centerArrangement = arrangement.b()
            val horizontalAlignment = alignment.g()
            val fillWidthModifier = V_2.n(companion, 0.0f, 1, null)
            val zeroPadding = 0f
            val titleModifier = I_2.m(
                fillWidthModifier,
                I0.g_2.m(zeroPadding),
                I0.g_2.m(zeroPadding),
                headerHeight,
                0.0f,
                8,
                null
            )
            // The title column reuses the root column's key -483455358 but takes its measure
            // policy from j_2.a with centerArrangement and horizontalAlignment instead of
            // ColumnMeasurePolicyFactory.
            composer.C(-483455358)
            val titleMeasurePolicy = j_2.a(centerArrangement, horizontalAlignment, composer, 54)
            val titleDensity = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
            val titleLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val titleViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val nodeConstructor3 = nodeCompanion.a()
            val titleContent =
                v_2.b(titleModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(nodeConstructor3)
            } else {
                composer.c()
            }
            composer.K()
            val childComposer3 = M0_2.a(composer)
            M0_2.c(childComposer3, titleMeasurePolicy, nodeCompanion.d())
            M0_2.c(childComposer3, titleDensity, nodeCompanion.b())
            M0_2.c(childComposer3, titleLayoutDirection, nodeCompanion.c())
            ComposeNodeHelper.materialize(
                0,
                titleContent,
                ComposeNodeInitializer.updateViewConfiguration(nodeCompanion, childComposer3, titleViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            // resources is chosen by plan and trial days: annual with annualFreeTrialDays = 7
            // gives zm_subscription_plan_free_trial_738041, annual with 0 gives
            // zm_subscription_title_378649, and the monthly branch applies the same rule to
            // monthlyFreeTrialDays.
            val resources: String
            if (isAnnualSelected) {
                // Each of the six branch points uses its own composer.C key and is matched by a
                // composer.P before control leaves it, so the four title paths never share a key.
                composer.C(792071165)
                resources = if (onUiStateChanged.value
                        .annualFreeTrialDays > 0
                ) {
                    composer.C(792071251)
                    val freeTrialTitle = t0.h_2.a(
                        R_2.string.zm_subscription_plan_free_trial_738041,
                        composer,
                        0
                    )
                    composer.P()
                    freeTrialTitle
                } else {
                    composer.C(792071422)
                    val planTitle =
                        t0.h_2.a(R_2.string.zm_subscription_title_378649, composer, 0)
                    composer.P()
                    planTitle
                }
                composer.P()
            } else {
                composer.C(792071511)
                resources = if (onUiStateChanged.value
                        .monthlyFreeTrialDays > 0
                ) {
                    composer.C(792071598)
                    val freeTrialTitle = t0.h_2.a(
                        R_2.string.zm_subscription_plan_free_trial_738041,
                        composer,
                        0
                    )
                    composer.P()
                    freeTrialTitle
                } else {
                    composer.C(792071769)
                    val planTitle =
                        t0.h_2.a(R_2.string.zm_subscription_title_378649, composer, 0)
                    composer.P()
                    planTitle
                }
                composer.P()
            }
            // The style comes from P_2.a.c(composer, P_2.b).b(), 18 is passed to s_2.d for
            // titleFontSize, and the text colour comes from the zm_v1_white resource.
            val style =
                P_2.a.c(composer, P_2.b).b()
            val titleFontSize = s_2.d(18)
            androidx.compose.material3.H0_2.b(
                resources,
                null,
                t0.b_2.a(R_2.color.zm_v1_white, composer, 0),
                titleFontSize,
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
                style,
                composer,
                3072,
                0,
                65522
            )
            // These eight calls form two runs of P, d, P, P, matching the title column and then
            // the header row in reverse order of opening, so the scrollable column below sits
            // directly in the root column; dropping or moving one would change that nesting.
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            // Scrollable content column
            val scrollModifier = M_2.f(
                companion,
                M_2.c(0, composer, 0, 1),
                false,
                null,
                false,
                14,
                null
            )
            // The scrollable column repeats the root column's setup with its own
            // ColumnMeasurePolicyFactory call and scrollModifier, and stays open until the final
            // run of calls at the end of the method.
            composer.C(-483455358)
            val colMeasurePolicy2 =
                ColumnMeasurePolicyFactory.columnMeasurePolicy(alignment, arrangement.f(), composer, 0, -1323940314)
            val scrollDensity: Density = composer.L(LocalDensity)
            val scrollLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val scrollViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val nodeConstructor4 = nodeCompanion.a()
            val scrollContent =
                v_2.b(scrollModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(nodeConstructor4)
            } else {
                composer.c()
            }
            composer.K()
            val childComposer4 = M0_2.a(composer)
            M0_2.c(childComposer4, colMeasurePolicy2, nodeCompanion.d())
            M0_2.c(childComposer4, scrollDensity, nodeCompanion.b())
            M0_2.c(childComposer4, scrollLayoutDirection, nodeCompanion.c())
            ComposeNodeHelper.materialize(
                0,
                scrollContent,
                ComposeNodeInitializer.updateViewConfiguration(nodeCompanion, childComposer4, scrollViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            // Constraint layout holding the plan details
            val constraintLayoutModifier = V_2.l(companion, 0.0f, 1, null)
            // The group opened with -270267587 stays open across the three slot lookups and the
            // constraint layout; its matching composer.P is the first call after v_2.a.
            composer.C(-270267587)
            composer.C(-3687241)
            // Each of the three slots follows one rule: a new object is built and passed to
            // composer.x only when composer.D() returns a value equal to k_2.a.a(); otherwise the
            // returned value is cast and used as is.
            var measurerSlot = composer.D()
            val emptySlot = k_2.a
            if (measurerSlot == emptySlot.a()) {
                measurerSlot = x_2()
                composer.x(measurerSlot)
            }
            composer.P()
            val measurer = measurerSlot as x_2
            composer.C(-3687241)
            var scopeSlot = composer.D()
            if (scopeSlot == emptySlot.a()) {
                scopeSlot = K0.l_2()
                composer.x(scopeSlot)
            }
            composer.P()
            val constraintLayoutScope = scopeSlot as K0.l_2
            composer.C(-3687241)
            var remeasureSlot = composer.D()
            if (remeasureSlot == emptySlot.a()) {
                // The flag starts from z0_2.g with false as its first argument and is used only
                // through the MutableState<Boolean> cast handed to K0.j_2.d.
                remeasureSlot = z0_2.g(false, null, 2, null)
                composer.x(remeasureSlot)
            }
            composer.P()
            // K0.j_2.d returns an object whose a() is the measure policy given to v_2.a and whose
            // b() is onHelpersChanged for ConstraintLayoutContent; 257 and 4544 are passed as
            // fixed values.
            val measurePolicyAndOnHelpersChanged = K0.j_2.d(
                257,
                constraintLayoutScope,
                remeasureSlot as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            val measurePolicy = measurePolicyAndOnHelpersChanged.a()
            val onHelpersChanged = measurePolicyAndOnHelpersChanged.b()
            // v_2.a takes the modifier wrapped by u0.n_2.c with a lambda calling z_2.a(semantics,
            // measurer), then the content from c_2.b under key -819894182, then measurePolicy; the
            // margins and plan callbacks reach the plan details only through
            // ConstraintLayoutContent.
            v_2.a(
                u0.n_2.c(
                    constraintLayoutModifier,
                    false,
                    { semantics ->
                        z_2.a(semantics, measurer)
                    },
                    1,
                    null
                ),
                c_2.b(
                    composer,
                    -819894182,
                    true,
                    ConstraintLayoutContent(
                        constraintLayoutScope,
                        6,
                        onHelpersChanged,
                        normalMargin,
                        bigMargin24dp,
                        onSubscribeClicked,
                        isAnnualSelected,
                        dirty,
                        onUiStateChanged,
                        bigMargin,
                        onCallApi,
                        modifier,
                        onMonthlyClicked,
                        onAnnualClicked
                    )
                ) as Function2<k_2, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0
            )
            // This call matches composer.C(-270267587) from the constraint layout setup; the two
            // runs of P, d, P, P after it match the scrollable column and then the root column, in
            // that order.
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            // This Y pairs with the Z at the top of the method, under the same isTraceInProgress() check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
