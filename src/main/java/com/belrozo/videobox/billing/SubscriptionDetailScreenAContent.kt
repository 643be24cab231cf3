/*
 * Builds the subscription detail screen as a two-argument lambda: an outer column holds a header
 * row, with a back icon and a title column, followed by a body column. The body column's only
 * child is a constraint-style layout whose content is SubscriptionDetailLayoutContent. The back
 * icon receives onBackPressed. The remaining callbacks, margins and the UI state are passed
 * unchanged into that content. Each layout node is opened with the same fixed call sequence, and
 * its closing calls must come in reverse order of opening. Three layout helpers are created once
 * and reused on later invocations.
 */
package com.belrozo.videobox.billing

import I0.s_2
import K0.x_2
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import o0.E_2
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
import v.V_2
import v.b_2
import v.j_2
import w0.H_2

/**
 * Holds every value the screen needs as constructor fields, so invoke reads no other state.
 * onUiStateChanged is a State, not a callback, and goes to the content unread. dirty is both
 * shifted into the back button's flags and passed through whole.
 */
internal class SubscriptionDetailScreenAContent(
    private val headerHeight: Float,
    private val onBackPressed: () -> Unit,
    private val dirty: Int,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val modifier: g_2,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
    /**
     * The body is skipped only when the masked flags equal 2 and composer.b() is true. For
     * example, changed = 2 gives 2 and 0xb = 2, so the skip can apply. changed = 3 gives 3, so the
     * layout is always rebuilt.
     */
    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.b()) {
            composer.g()
        } else {
            // The trace start is guarded by isTraceInProgress(), and the matching traceEventEnd() at the end uses the
            // same guard, so every start is paired with an end.
            if (isTraceInProgress()) {
                traceEventStart(-745874726, changed, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:293)")
            }
            // Outer column holding the header bar and the scrollable body
            composer.C(-483455358)
            val modifierCompanion = g_2.O2
            val arrangement = b_2.a
            val topArrangement = arrangement.f()
            val alignment = W.b_2.a
            // The key -1323940314 is passed into the policy factory here. The title block below
            // passes the same key to LocalDensityProvider.consumeDensity instead, so the two
            // blocks are not interchangeable.
            val columnPolicy: E_2 = ColumnMeasurePolicyFactory.columnMeasurePolicy(alignment, topArrangement, composer, 0, -1323940314)
            val columnDensity: Density = composer.L(LocalDensity)
            val columnLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val columnViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val uiNode = q0.g_2.Z2
            val columnConstructor = uiNode.a()
            val columnContent = v_2.b(modifierCompanion)
            if (composer.t() == null) {
                h_2.c()
            }
            // This sequence repeats unchanged for the row, title and body blocks. Only the policy,
            // modifier and keys differ, so a change here should be mirrored in each block.
            composer.e()
            // The constructor from uiNode.a() is handed to composer.Q only when composer.q() is
            // true. Otherwise composer.c() runs in its place.
            if (composer.q()) {
                composer.Q(columnConstructor)
            } else {
                composer.c()
            }
            composer.K()
            val columnUpdater = M0_2.a(composer)
            M0_2.c(columnUpdater, columnPolicy, uiNode.d())
            M0_2.c(columnUpdater, columnDensity, uiNode.b())
            M0_2.c(columnUpdater, columnLayoutDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, columnContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, columnUpdater, columnViewConfiguration, composer, composer), composer, 2058660585)

            // Header bar: back button and title
            val headerModifier = e_2.d(V_2.n(V_2.o(modifierCompanion, headerHeight), 0.0f, 1, null), t0.b_2.a(R_2.color.zm_v1_gray_F500, composer, 0), null, 2, null)
            val centerVertically = alignment.i()
            composer.C(693286680)
            // The row differs from the columns by its flag 48 and by centerVertically, taken from
            // the same alignment object as the outer column.
            val rowPolicy: E_2 = RowLayoutHelper.rowMeasurePolicy(arrangement, centerVertically, composer, 48, -1323940314)
            val rowDensity: Density = composer.L(LocalDensity)
            val rowLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val rowViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val rowConstructor = uiNode.a()
            val rowContent = v_2.b(headerModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(rowConstructor)
            } else {
                composer.c()
            }
            composer.K()
            val rowUpdater = M0_2.a(composer)
            M0_2.c(rowUpdater, rowPolicy, uiNode.d())
            M0_2.c(rowUpdater, rowDensity, uiNode.b())
            M0_2.c(rowUpdater, rowLayoutDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, rowContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, rowUpdater, rowViewConfiguration, composer, composer), composer, 2058660585)
            // The flag bits come from dirty. For example, dirty = 0x10000 gives shr 15 = 2, masked
            // with 0xe = 2, then or 0x30000 = 0x30002.
            K_2.b(onBackPressed, null, false, null, null, { iconComposer: k_2, _: Int -> r.y_2.a(t0.e_2.d(R_2.drawable.zm_ic_sub_ic_back, iconComposer, 0), null, null, null, null, 0.0f, null, iconComposer, 56, 120) }, composer, ((dirty shr 15) and 0xe) or 0x30000, 30)
            val centerArrangement = arrangement.b()
            val centerHorizontally = alignment.g()
            val titleWidthModifier = V_2.n(modifierCompanion, 0.0f, 1, null)
            val noPadding = 0f
            // headerHeight is passed here as well as to the header modifier. Changing the header
            // height therefore moves both values together.
            val titleModifier = I_2.m(titleWidthModifier, I0.g_2.m(noPadding), I0.g_2.m(noPadding), headerHeight, 0.0f, 8, null)
            composer.C(-483455358)
            // The title column uses flag 54 and the centered arrangement and alignment, unlike the
            // top-arranged outer and body columns.
            val titlePolicy: E_2 = j_2.a(centerArrangement, centerHorizontally, composer, 54)
            val titleDensity = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
            val titleLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val titleViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val titleConstructor = uiNode.a()
            val titleContent = v_2.b(titleModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(titleConstructor)
            } else {
                composer.c()
            }
            composer.K()
            val titleUpdater = M0_2.a(composer)
            M0_2.c(titleUpdater, titlePolicy, uiNode.d())
            M0_2.c(titleUpdater, titleDensity, uiNode.b())
            M0_2.c(titleUpdater, titleLayoutDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, titleContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, titleUpdater, titleViewConfiguration, composer, composer), composer, 2058660585)
            val title = t0.h_2.a(R_2.string.zm_subscription_title_378649, composer, 0)
            val titleStyle: H_2 = P_2.a.c(composer, P_2.b).m()
            // The title's font size is fixed at 18 and passed next to titleStyle, instead of
            // coming from that style.
            val titleFontSize = s_2.d(18)
            androidx.compose.material3.H0_2.b(title, null, t0.b_2.a(R_2.color.zm_v1_white, composer, 0), titleFontSize, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 3072, 0, 65522)
            // These calls close the title block and then the header row, inner first. Each block
            // ends with P, d, P, P. Removing or reordering one would misalign every later block.
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()

            // Scrollable body laid out with a constraint layout
            val scrollModifier = M_2.f(modifierCompanion, M_2.c(0, composer, 0, 1), false, null, false, 14, null)
            composer.C(-483455358)
            // The body column reuses arrangement.f(), the same top arrangement as the outer
            // column.
            val scrollPolicy: E_2 = ColumnMeasurePolicyFactory.columnMeasurePolicy(alignment, arrangement.f(), composer, 0, -1323940314)
            val scrollDensity: Density = composer.L(LocalDensity)
            val scrollLayoutDirection: LayoutDirection = composer.L(LocalLayoutDirection)
            val scrollViewConfiguration: ViewConfiguration = composer.L(LocalViewConfiguration)
            val scrollConstructor = uiNode.a()
            val scrollContent = v_2.b(scrollModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(scrollConstructor)
            } else {
                composer.c()
            }
            composer.K()
            val scrollUpdater = M0_2.a(composer)
            M0_2.c(scrollUpdater, scrollPolicy, uiNode.d())
            M0_2.c(scrollUpdater, scrollDensity, uiNode.b())
            M0_2.c(scrollUpdater, scrollLayoutDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, scrollContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, scrollUpdater, scrollViewConfiguration, composer, composer), composer, 2058660585)
            // The screen height is read once per invocation and passed to the layout content
            // beside the fixed 780.
            val screenHeightDp = composer.L(LocalConfiguration).screenHeightDp
            // 780 appears here as a float and again as an int argument to
            // SubscriptionDetailLayoutContent. Both carry the same number.
            val constraintModifier = V_2.o(V_2.n(modifierCompanion, 0.0f, 1, null), I0.g_2.m(780f))
            composer.C(-270267587)
            // Each of the three helpers follows the same pattern. A new object is made and stored
            // with composer.x only when composer.D() equals k_2.a.a(). Otherwise the returned
            // value is cast and reused, so it persists across invocations.
            composer.C(-3687241)
            var measurer = composer.D()
            val composerCompanion = k_2.a
            if (measurer == composerCompanion.a()) {
                measurer = x_2()
                composer.x(measurer)
            }
            composer.P()
            val layoutMeasurer = measurer as x_2
            composer.C(-3687241)
            var scope = composer.D()
            if (scope == composerCompanion.a()) {
                scope = K0.l_2()
                composer.x(scope)
            }
            composer.P()
            val constraintScope = scope as K0.l_2
            composer.C(-3687241)
            var remeasureState = composer.D()
            if (remeasureState == composerCompanion.a()) {
                // The flag starts as false. It is cast to MutableState<Boolean> below before it is
                // handed to the policy builder.
                remeasureState = z0_2.g(false, null, 2, null)
                composer.x(remeasureState)
            }
            composer.P()
            // One call yields both the measure policy and the callback the content uses. The same
            // measurer, scope and flag instances created above are passed in.
            val (measurePolicy, layoutCallback) = K0.j_2.d(257, constraintScope, remeasureState as MutableState<Boolean>, layoutMeasurer, composer, 4544)
            // MonthlyPlanSemantics receives the shared measurer, so it and the content's layout
            // work on the same measurer instance. The content lambda is wrapped with key
            // -819894182 and cast back to Function2 for the layout call.
            v_2.a(u0.n_2.c(constraintModifier, false,
                    MonthlyPlanSemantics(layoutMeasurer),
                    1, null),
                c_2.b(composer, -819894182, true,
                    SubscriptionDetailLayoutContent(constraintScope,
                        6, layoutCallback, bigMargin24dp, bigMargin, normalMargin, onUiStateChanged, screenHeightDp, 780, onCallApi, dirty, modifier,
                        onMonthlyClicked, onAnnualClicked, onSubscribeClicked)) as Function2<k_2, Int, Unit>,
                measurePolicy, composer, 48, 0)
            // This closes the block opened with -270267587. The two following P, d, P, P groups
            // then close the body column and the outer column, in that order.
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            // Guarded the same way as the trace start, so no end is emitted when tracing was not
            // running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
