/*
 * Builds the annual plan card: an optional check mark, then a column holding a row with the title
 * text and a gradient discount badge, followed by a price line that joins the annual price with a
 * per-month figure. Placement comes from two constraint objects, SelectPlansFirstRowConstraints
 * and SelectPlansSecondRowConstraints. Both are built from normalMargin and attached through
 * scope.h using the two references from scope.j(). Prices are read from onUiStateChanged.value
 * while the body runs. The scope.e() value is sampled before and after the body, and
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import b0.F0_2
import b0.v0_2
import o0.v_2
import r.y_2
import t0.e_2
import t0.f_2
import us.zoom.proguard.ComposeLayoutEndHelper
import us.zoom.proguard.ComposeNodeHelper
import us.zoom.proguard.ComposeNodeInitializer
import us.zoom.proguard.ComposeRowPolicy
import us.zoom.proguard.FormatUtils
import us.zoom.proguard.LocalDensityProvider
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import v.I_2
import v.U_2
import v.b_2
import v.j_2

/**
 * Invoked with a k_2 composer and a changedFlags Int. isAnnualSelected decides whether the check
 * mark is drawn, annual and discount are shown as given, and the prices come from the state.
 */
class AnnualPlanContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isAnnualSelected: Boolean,
    private val normalMargin: Float,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val annual: String,
    private val smallMargin: Float,
    private val discount: String,
) : (k_2, Int) -> Unit {
    /**
     * The constraint values sit in variables typed by what composer.D() returns and are cast to
     * (Any?) -> Unit, a generic function type that cannot be checked at run time because of
     * erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        // The body runs when changedFlags masked with 11 differs from 2 or when composer.b()
        // returns false; changedFlags 3 masks to 3 and runs the body, while 2 masks to 2 and
        // leaves the choice to composer.b(). Otherwise only composer.g() is called.
        if ((changedFlags and 11) != 2 || !composer.b()) {
            // Sampled before any content is built, so the comparison at the end can detect whether
            // building the content changed scope.e().
            val helpersHash = scope.e()
            scope.f()
            // The first reference goes to the check mark and the second to the price column; the
            // monthly card assigns them the same way.
            val references = scope.j()
            val checkmarkRef = references.a()
            val priceColumnRef = references.b()
            composer.C(-920336158)
            // Check mark is only shown for the selected plan
            if (isAnnualSelected) {
                val drawable = e_2.d(R.drawable.ic_subscriptiopn_checkmark, composer, 0)
                val checkmarkModifier = g_2.O2
                val margin = I0.g_2.g(normalMargin)
                composer.C(1157296644)
                val marginChanged = composer.k(margin)
                var checkmarkConstraints = composer.D()
                // A new SelectPlansFirstRowConstraints is built and passed to composer.x only when
                // composer.k reports a change for the margin or composer.D() returned k_2.a.a();
                // in every other case the value from composer.D() is used as is.
                if (marginChanged || checkmarkConstraints == k_2.a.a()) {
                    checkmarkConstraints = SelectPlansFirstRowConstraints(normalMargin)
                    composer.x(checkmarkConstraints)
                }
                composer.P()
                // scope.h receives the plain modifier, the first reference and the constraint
                // value; the price column below uses the same call shape with the second
                // reference.
                y_2.a(drawable, null, scope.h(checkmarkModifier, checkmarkRef, checkmarkConstraints as (Any?) -> Unit), null, null, 0.0f, null, composer, 56, 120)
            }
            // This call sits outside the if and is reached on both paths, so
            // composer.C(-920336158) is always followed by a composer.P() even when no check mark
            // is drawn.
            composer.P()
            val modifierCompanion = g_2.O2
            val columnMargin = I0.g_2.g(normalMargin)
            composer.C(1157296644)
            val columnMarginChanged = composer.k(columnMargin)
            var columnConstraints = composer.D()
            // Same check as for the check mark but building SelectPlansSecondRowConstraints; it
            // runs whatever isAnnualSelected is, so the column always gets a constraint value from
            // normalMargin.
            if (columnMarginChanged || columnConstraints == k_2.a.a()) {
                columnConstraints = SelectPlansSecondRowConstraints(normalMargin)
                composer.x(columnConstraints)
            }
            composer.P()
            val columnModifier = scope.h(modifierCompanion, priceColumnRef, columnConstraints as (Any?) -> Unit)
            val arrangement = b_2.a
            val verticalArrangement = arrangement.b()
            val alignment = W.b_2.a
            val horizontalAlignment = alignment.k()
            composer.C(-483455358)
            // The arrangement and alignment objects fetched here are reused for both rows below.
            val columnPolicy = j_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val columnDensity = LocalDensityProvider.consumeDensity(composer, -1323940314) as Density
            val columnDirection = composer.L(LocalLayoutDirection)
            val viewConfiguration = composer.L(LocalViewConfiguration)
            val uiNode = q0.g_2.Z2
            val columnFactory = uiNode.a()
            val columnContent = v_2.b(columnModifier)
            // h_2.c() is called when composer.t() returns null; the same check comes before each
            // of the three nodes in this body.
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            // columnFactory is handed to composer.Q only when composer.q() returns true; otherwise
            // composer.c() is called, and the updater writes below run in both cases.
            if (composer.q()) {
                composer.Q(columnFactory)
            } else {
                composer.c()
            }
            composer.K()
            val columnUpdater = M0_2.a(composer)
            // Policy, density and layout direction are each written through M0_2.c with a
            // different uiNode accessor; the title row and the discount row repeat these three
            // writes with their own values.
            M0_2.c(columnUpdater, columnPolicy, uiNode.d())
            M0_2.c(columnUpdater, columnDensity, uiNode.b())
            M0_2.c(columnUpdater, columnDirection, uiNode.c())
            // The result of ComposeNodeInitializer.updateViewConfiguration is passed to
            // ComposeNodeHelper.materialize together with columnContent, which was built from the
            // modifier that carries the second-row constraints.
            ComposeNodeHelper.materialize(0, columnContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, columnUpdater, viewConfiguration, composer, composer), composer, 2058660585)
            val columnScope = v.l_2.a
            // Row with the plan title and the discount badge
            composer.C(693286680)
            // Unlike the column, this row reads its density straight from LocalDensity instead of
            // through LocalDensityProvider.consumeDensity.
            val titleRowPolicy = ComposeRowPolicy.create(alignment, arrangement.e(), composer, 0, -1323940314)
            val titleRowDensity = composer.L(LocalDensity)
            val titleRowDirection = composer.L(LocalLayoutDirection)
            val titleRowConfiguration = composer.L(LocalViewConfiguration)
            val titleRowFactory = uiNode.a()
            val titleRowContent = v_2.b(modifierCompanion)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(titleRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val titleRowUpdater = M0_2.a(composer)
            M0_2.c(titleRowUpdater, titleRowPolicy, uiNode.d())
            M0_2.c(titleRowUpdater, titleRowDensity, uiNode.b())
            M0_2.c(titleRowUpdater, titleRowDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, titleRowContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, titleRowUpdater, titleRowConfiguration, composer, composer), composer, 2058660585)
            val rowScope = U_2.a
            val theme = P_2.a
            val themeFlags = P_2.b
            val titleColor = theme.a(composer, themeFlags).v()
            val overflow = H0.q_2.a
            val titleOverflow = overflow.b()
            val titleStyle = theme.c(composer, themeFlags).b()
            val titleWeight = FontWeight.Bold
            // zm_margin_smallest is read once into startPadding and again inline, and zeroMargin
            // fills the other two I_2.l arguments.
            val startPadding = f_2.a(R.dimen.zm_margin_smallest, composer, 0)
            val zeroMargin = 0f
            val titleModifier = I_2.l(modifierCompanion, startPadding, I0.g_2.m(zeroMargin), f_2.a(R.dimen.zm_margin_smallest, composer, 0), I0.g_2.m(zeroMargin))
            // The annual label gets the theme color and bold weight; its overflow and style come
            // from overflow.b() and theme.c(...).b(), the same sources the discount and price
            // texts use.
            androidx.compose.material3.H0_2.b(annual, titleModifier, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, composer, 196608, 3120, 55256)
            // Rounded badge with a horizontal gradient background
            val discountModifier = I_2.l(r.e_2.b(Y.d_2.a(modifierCompanion, C.g_2.c(smallMargin)), v0_2.a_2.b(v0_2.b, listOf(F0_2.i(b0.H0_2.d(4278732869L)), F0_2.i(b0.H0_2.d(4278822457L))), 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null), smallMargin, I0.g_2.m(zeroMargin), smallMargin, I0.g_2.m(zeroMargin))
            composer.C(693286680)
            val discountRowPolicy = ComposeRowPolicy.create(alignment, arrangement.e(), composer, 0, -1323940314)
            val discountRowDensity = composer.L(LocalDensity)
            val discountRowDirection = composer.L(LocalLayoutDirection)
            val discountRowConfiguration = composer.L(LocalViewConfiguration)
            val discountRowFactory = uiNode.a()
            // The badge modifier becomes this row's content, and the discount text is emitted
            // after this row's node, so it is drawn on the gradient.
            val discountRowContent = v_2.b(discountModifier)
            if (composer.t() == null) {
                h_2.c()
            }
            composer.e()
            if (composer.q()) {
                composer.Q(discountRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val discountRowUpdater = M0_2.a(composer)
            M0_2.c(discountRowUpdater, discountRowPolicy, uiNode.d())
            M0_2.c(discountRowUpdater, discountRowDensity, uiNode.b())
            M0_2.c(discountRowUpdater, discountRowDirection, uiNode.c())
            ComposeNodeHelper.materialize(0, discountRowContent, ComposeNodeInitializer.updateViewConfiguration(uiNode, discountRowUpdater, discountRowConfiguration, composer, composer), composer, 2058660585)
            // The discount color comes from the zm_v1_white color resource rather than the theme,
            // so it does not follow the theme color used by the title.
            val discountColor = t0.b_2.a(R.color.zm_v1_white, composer, 0)
            val discountOverflow = overflow.b()
            val discountStyle = theme.c(composer, themeFlags).b()
            val discountWeight = FontWeight.Medium
            androidx.compose.material3.H0_2.b(discount, null, discountColor, 0L, null, discountWeight, null, 0L, null, null, 0L, discountOverflow, false, 1, 0, null, discountStyle, composer, 196608, 3120, 55258)
            // This run of composer.P() and composer.d() calls comes after the discount text and
            // before the price line; a row added or removed above needs matching calls here.
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            // annualPriceText is the single format argument for
            // zm_subscription_period_annual_738041.
            val annualPrice = t0.h_2.b(R.string.zm_subscription_period_annual_738041, arrayOf<Any?>(onUiStateChanged.value.annualPriceText), composer, 64)
            val currency = onUiStateChanged.value.currencySymbol
            // The per-month figure is annualPriceValue divided by 12 and formatted with "%.2f", so
            // an annual value of 119.88 yields 9.99, which then fills the
            // zm_subscription_monthly_price_501873 template.
            val monthlyEquivalent = t0.h_2.b(R.string.zm_subscription_monthly_price_501873, arrayOf<Any?>(FormatUtils.format(arrayOf<Any?>(onUiStateChanged.value.annualPriceValue / 12), 1, "%.2f", "format(format, *args)")), composer, 64)
            // currency is put in front of the already formatted monthly text; annualPrice
            // "119.88/yr", currency "$" and monthlyEquivalent "9.99/mo" give "119.88/yr
            // ($9.99/mo)".
            val display = "$annualPrice ($currency$monthlyEquivalent)"
            val displayOverflow = overflow.b()
            val displayStyle = theme.c(composer, themeFlags).b()
            // Only the first of the four I_2.l arguments is non-zero here, unlike the title, which
            // has two.
            val displayModifier = I_2.l(modifierCompanion, f_2.a(R.dimen.zm_margin_smallest, composer, 0), I0.g_2.m(zeroMargin), I0.g_2.m(zeroMargin), I0.g_2.m(zeroMargin))
            // A color of 0L is passed here instead of a theme or resource color, unlike the title
            // and discount texts.
            androidx.compose.material3.H0_2.b(display, displayModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, displayOverflow, false, 1, 0, null, displayStyle, composer, 0, 3120, 55292)
            ComposeLayoutEndHelper.endLayout(composer)
            // Compared with the value sampled at the start of the body; when the two are equal,
            // onHelpersChanged is not called.
            if (scope.e() != helpersHash) {
                onHelpersChanged()
            }
        } else {
            composer.g()
        }
    }
}
