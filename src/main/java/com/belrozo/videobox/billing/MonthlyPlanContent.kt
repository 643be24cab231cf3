/*
 * Builds the monthly plan card with the same structure as the annual card: a check mark drawn only
 * when isAnnualSelected is false, and a column placed by SelectPlansSecondRowConstraints holding a
 * bold title and the monthly price text. It has no rows and no discount badge, so both texts sit
 * directly in the column. The scope.e() value is compared before and after the body, and
 * onHelpersChanged runs only when the two values differ.
 */
package com.belrozo.videobox.billing

import K0.l_2
import L.M0_2
import L.h_2
import L.k_2
import W.g_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import o0.v_2
import r.y_2
import t0.e_2
import t0.f_2
import us.zoom.proguard.ComposeLayoutEndHelper
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v.I_2
import v.b_2
import v.j_2

/**
 * month is shown as given in the title; the price comes from
 * onUiStateChanged.value.monthlyPriceText each time the body runs.
 */
class MonthlyPlanContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isAnnualSelected: Boolean,
    private val normalMargin: Float,
    private val month: String,
    private val onUiStateChanged: State<SubscriptionUiState>,
) : (k_2, Int) -> Unit {
    /**
     * The casts of the constraint values to (Any?) -> Unit cannot be checked at run time because
     * of erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        // Same test as the annual card: changedFlags 3 masks to 3 and runs the body, while 2 masks
        // to 2 and defers to composer.b(). The else path only calls composer.g().
        if ((changedFlags and 11) != 2 || !composer.b()) {
            val helpersHash = scope.e()
            scope.f()
            val references = scope.j()
            val checkmarkRef = references.a()
            val priceColumnRef = references.b()
            composer.C(-920328592)
            // Check mark is only shown for the selected plan
            if (!isAnnualSelected) {
                val drawable = e_2.d(R.drawable.ic_subscriptiopn_checkmark, composer, 0)
                val checkmarkModifier = g_2.O2
                val margin = I0.g_2.g(normalMargin)
                composer.C(1157296644)
                val marginChanged = composer.k(margin)
                var checkmarkConstraints = composer.D()
                // A new SelectPlansFirstRowConstraints is stored through composer.x only when
                // composer.k reports the margin changed or composer.D() returned k_2.a.a();
                // otherwise the returned value is used.
                if (marginChanged || checkmarkConstraints == k_2.a.a()) {
                    checkmarkConstraints = SelectPlansFirstRowConstraints(normalMargin)
                    composer.x(checkmarkConstraints)
                }
                composer.P()
                y_2.a(drawable, null, scope.h(checkmarkModifier, checkmarkRef, checkmarkConstraints as (Any?) -> Unit), null, null, 0.0f, null, composer, 56, 120)
            }
            // Reached on both paths, so composer.C(-920328592) is always followed by this call
            // even when no check mark is drawn.
            composer.P()
            val modifierCompanion = g_2.O2
            val columnMargin = I0.g_2.g(normalMargin)
            composer.C(1157296644)
            val columnMarginChanged = composer.k(columnMargin)
            var columnConstraints = composer.D()
            // Built regardless of selection, so the column always has a constraint value derived
            // from normalMargin.
            if (columnMarginChanged || columnConstraints == k_2.a.a()) {
                columnConstraints = SelectPlansSecondRowConstraints(normalMargin)
                composer.x(columnConstraints)
            }
            composer.P()
            val columnModifier = scope.h(modifierCompanion, priceColumnRef, columnConstraints as (Any?) -> Unit)
            val verticalArrangement = b_2.a.b()
            val horizontalAlignment = W.b_2.a.k()
            composer.C(-483455358)
            val columnPolicy = j_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val columnDensity = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
            val columnDirection = composer.L(LocalLayoutDirection)
            val viewConfiguration = composer.L(LocalViewConfiguration)
            val uiNode = q0.g_2.Z2
            val columnFactory = uiNode.a()
            val columnContent = v_2.b(columnModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            // columnFactory goes to composer.Q only when composer.q() returns true; otherwise
            // composer.c() is called.
            if (composer.q()) {
                composer.Q(columnFactory)
            } else {
                composer.c()
            }
            composer.K()
            val columnUpdater = M0_2.a(composer)
            M0_2.c(columnUpdater, columnPolicy, uiNode.d())
            M0_2.c(columnUpdater, columnDensity, uiNode.b())
            M0_2.c(columnUpdater, columnDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, columnContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, columnUpdater, viewConfiguration, composer, composer), composer, 2058660585)
            val columnScope = v.l_2.a
            // The label resource is wrapped in parentheses after month, so month "Monthly" with a
            // resource text of "Current plan" gives "Monthly (Current plan)".
            val title = "$month (${t0.h_2.a(R.string.zm_subscription_period_current_plan_738041, composer, 0)})"
            val theme = P_2.a
            val themeFlags = P_2.b
            val titleColor = theme.a(composer, themeFlags).v()
            val overflow = H0.q_2.a
            val titleOverflow = overflow.b()
            val titleStyle = theme.c(composer, themeFlags).b()
            val titleWeight = FontWeight.Bold
            // The title uses the single-value I_2.i with zm_margin_smallest, while the price below
            // passes that value only as the first I_2.l argument.
            val titleModifier = I_2.i(modifierCompanion, f_2.a(R.dimen.zm_margin_smallest, composer, 0))
            androidx.compose.material3.H0_2.b(title, titleModifier, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, composer, 196608, 3120, 55256)
            // monthlyPriceText fills the same zm_subscription_monthly_price_501873 template that
            // the annual card uses for its per-month figure.
            val monthlyPrice = t0.h_2.b(R.string.zm_subscription_monthly_price_501873, arrayOf<Any?>(onUiStateChanged.value.monthlyPriceText), composer, 64)
            val priceOverflow = overflow.b()
            val priceStyle = theme.c(composer, themeFlags).b()
            val startPadding = f_2.a(R.dimen.zm_margin_smallest, composer, 0)
            val zeroMargin = 0f
            val priceModifier = I_2.l(modifierCompanion, startPadding, I0.g_2.m(zeroMargin), I0.g_2.m(zeroMargin), I0.g_2.m(zeroMargin))
            androidx.compose.material3.H0_2.b(monthlyPrice, priceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, priceOverflow, false, 1, 0, null, priceStyle, composer, 0, 3120, 55292)
            ComposeLayoutEndHelper.endLayout(composer)
            // onHelpersChanged runs only when scope.e() differs from the value sampled at the
            // start of the body.
            if (scope.e() != helpersHash) {
                onHelpersChanged()
            }
        } else {
            composer.g()
        }
    }
}
