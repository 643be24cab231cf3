/*
 * Lays out the plan picker in a constraint layout scope. The title, the annual and monthly cards
 * and the continue button each get a modifier from the scope, built from their reference and a
 * constraints object that names their neighbours. Before placing anything, it reads the selection
 * and both prices from the shared UI state, resolves margins, item height and labels, and works
 * out the discount label for the annual card. Each card goes through planCard, which gives it a
 * constraint layout of its own nested inside this one, with its own scope and helpers callback.
 */
package com.belrozo.videobox.billing

import K0.j_2
import K0.l_2
import K0.x_2
import L.k_2
import L.z0_2
import S.c_2
import W.g_2
import androidx.compose.foundation.clickable
import androidx.compose.material3.P_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import o0.v_2
import t0.f_2
import t0.h_2
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/**
 * The constraint content of SelectPlans: a title, the annual and the monthly plan cards, and the
 * continue button. Each card is a constraint layout of its own that calls its click handler;
 * the button calls onSubscribeClicked.
 */
internal class SelectPlansLayout(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onAnnualClicked: () -> Unit,
    private val onMonthlyClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
    private val dirty: Int,
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        if ((changedFlags and 11) != 2 || !composer.b()) {
            val helpersHash = scope.e()
            scope.f()
            val references = scope.j()
            val titleRef = references.a()
            val annualRef = references.b()
            val monthlyRef = references.c()
            val buttonRef = references.d()
            // The selection is read once here, so both cards and the button are built with the
            // same value in a given pass.
            val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
            val normalMargin = f_2.a(R.dimen.zm_margin_normal, composer, 0)
            val smallMargin = f_2.a(R.dimen.zm_margin_small, composer, 0)
            val itemHeight = f_2.a(R.dimen.zm_item_height_normal, composer, 0)
            val annual = h_2.a(R.string.zm_subscription_annual_501873, composer, 0)
            val month = h_2.a(R.string.zm_subscription_monthly_501873, composer, 0)
            // discountPercent takes the annual price first and passes the monthly price first to
            // calculateDiscountPercent. For example, 9.99 a month and 99.99 a year give 119.88 for
            // twelve months and a saving of about 16.6, which rounds to the text 17.
            val percent = SubscriptionPriceUtils.discountPercent(
                onUiStateChanged.value.annualPriceValue,
                onUiStateChanged.value.monthlyPriceValue
            )
            // The percent text is filled into the discount resource string, and a percent sign is
            // appended after it.
            val discount = h_2.b(R.string.zm_subscription_btn_pro_discount_287238, arrayOf<Any?>(percent), composer, 64) + "%"
            // The title is placed with annualRef and normalMargin, the annual card with titleRef
            // and monthlyRef, the monthly card with buttonRef, and the button with monthlyRef and
            // itemHeight. Each child is therefore tied to the references of its neighbours.
            val titleModifier = scope.h(g_2.O2, titleRef, SelectPlansAnnualPlanConstraints(annualRef, normalMargin) as (Any?) -> Unit)
            androidx.compose.material3.H0_2.b(h_2.a(R.string.zm_subscription_select_378649, composer, 0), titleModifier, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, P_2.a.c(composer, P_2.b).m(), composer, 0, 0, 65532)
            val annualModifier = scope.h(g_2.O2, annualRef, SelectPlansTitleConstraints(titleRef, monthlyRef, normalMargin) as (Any?) -> Unit)
            // Each card gets its own key and click handler. Its content factory receives the
            // card's own scope and helpers callback, not this layout's.
            planCard(composer, -920336158, annualModifier, onAnnualClicked) { cardScope, onCardHelpersChanged ->
                AnnualPlanContent(cardScope, 0, onCardHelpersChanged, isAnnualSelected, normalMargin, onUiStateChanged, annual, smallMargin, discount)
            }
            val monthlyModifier = scope.h(g_2.O2, monthlyRef, SelectPlansMonthlyConstraints(buttonRef, normalMargin) as (Any?) -> Unit)
            planCard(composer, -920328592, monthlyModifier, onMonthlyClicked) { cardScope, onCardHelpersChanged ->
                MonthlyPlanContent(cardScope, 0, onCardHelpersChanged, isAnnualSelected, normalMargin, month, onUiStateChanged)
            }
            val buttonModifier = scope.h(g_2.O2, buttonRef, DescriptionConstraintsBlock(normalMargin, monthlyRef, itemHeight) as (Any?) -> Unit)
            // The button's action is given the same isAnnualSelected value that the cards were
            // built with.
            androidx.compose.material3.j_2.a(SubscribeButtonClickAction(onSubscribeClicked, isAnnualSelected), buttonModifier, true,
                SelectPlansContinueButton(isAnnualSelected), composer, 0, 0)
            // As in the detail screen, the value of scope.e() is compared with the one read before
            // the children were added, and a difference calls onHelpersChanged.
            if (scope.e() != helpersHash) {
                onHelpersChanged()
            }
        } else {
            composer.g()
        }
    }

    /** A clickable constraint layout whose measurer, scope and remeasure flag are remembered. */
    @Suppress("UNCHECKED_CAST")
    private fun planCard(composer: k_2, key: Int, modifier: Modifier, onClick: () -> Unit, content: (l_2, () -> Unit) -> (k_2, Int) -> Unit) {
        // Every composer.C call here is closed by a later composer.P call, and the pairs nest. The
        // outer -270267587 pair wraps the whole card, and each -3687241 pair wraps one of the
        // three lookups below.
        composer.C(-270267587)
        composer.C(-3687241)
        // When composer.D() equals k_2.a.a(), a new x_2 is made and passed to composer.x;
        // otherwise the value that D() returned is used as it is. The same test guards the scope
        // and then the state, in that order.
        var measurerSlot = composer.D()
        if (measurerSlot == k_2.a.a()) {
            measurerSlot = x_2()
            composer.x(measurerSlot)
        }
        composer.P()
        val measurer = measurerSlot as x_2
        composer.C(-3687241)
        var scopeSlot = composer.D()
        if (scopeSlot == k_2.a.a()) {
            scopeSlot = l_2()
            composer.x(scopeSlot)
        }
        composer.P()
        val cardScope = scopeSlot as l_2
        composer.C(-3687241)
        var stateSlot = composer.D()
        if (stateSlot == k_2.a.a()) {
            // The card's Boolean state starts out false.
            stateSlot = z0_2.g(false, null, 2, null)
            composer.x(stateSlot)
        }
        composer.P()
        // j_2.d receives the scope, the state and the measurer from the three lookups. It returns
        // the card's measure policy and the callback that the card's content is built with.
        val (measurePolicy, onCardHelpersChanged) = j_2.d(257, cardScope, stateSlot as MutableState<Boolean>, measurer, composer, 4544)
        // clickable is applied to the incoming modifier first, and the result is then wrapped with
        // a semantics object built from the same measurer.
        v_2.a(u0.n_2.c(modifier.clickable(onClick = onClick), false, MonthlyPlanSemantics(measurer), 1, null),
            c_2.b(composer, key, true, content(cardScope, onCardHelpersChanged)), measurePolicy, composer, 48, 0)
        composer.P()
    }
}
