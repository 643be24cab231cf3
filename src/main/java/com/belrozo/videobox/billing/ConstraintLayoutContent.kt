/*
 * Lays out the subscription detail screen inside a constraint layout scope. It takes four
 * references from the scope and gives each child a modifier built from its own reference and a
 * constraints object holding its neighbours' references. The children are then emitted in order.
 * The plan area's content and the button's label both read the shared UI state, and the button's
 * action is given isAnnualSelected along with onSubscribeClicked.
 */
package com.belrozo.videobox.billing

import K0.l_2
import L.k_2
import S.c_2
import W.g_2
import androidx.compose.material3.P_2
import androidx.compose.material3.t0_2
import androidx.compose.runtime.State
import t0.h_2
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R

/**
 * The constraint content of the detail screen: a title, the plan area (loading, error or the plan
 * picker), a description and the upgrade button, top to bottom. The button calls
 * onSubscribeClicked.
 */
internal class ConstraintLayoutContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val normalMargin: Float,
    private val bigMargin24dp: Float,
    private val onSubscribeClicked: () -> Unit,
    private val isAnnualSelected: Boolean,
    private val dirty: Int,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val bigMargin: Float,
    private val onCallApi: () -> Unit,
    private val modifier: g_2,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        // The children are built unless changedFlags masked with 11 equals 2 and composer.b() is
        // true. For example, flags 2 give 2 and the outcome depends on composer.b(), while flags 3
        // give 3 and the build always runs. The other case calls composer.g().
        if ((changedFlags and 11) != 2 || !composer.b()) {
            // scope.e() is read here, before any child is added, and again at the end. If the two
            // values differ, onHelpersChanged is called, so this read has to stay ahead of every
            // scope.h call.
            val helpersHash = scope.e()
            scope.f()
            val references = scope.j()
            val titleRef = references.a()
            val plansRef = references.b()
            val descriptionRef = references.c()
            val buttonRef = references.d()
            val theme = P_2.a
            // The title is placed against plansRef, so it refers to a child that is emitted only
            // after it. This works because all four references are taken before any child is
            // added.
            val titleModifier = scope.h(g_2.O2, titleRef, SubscriptionDetailTitleConstraints(plansRef) as (Any?) -> Unit)
            androidx.compose.material3.H0_2.b(h_2.a(R.string.zm_subscription_upgrade_title_501873, composer, 0), titleModifier, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, P_2.b).m(), composer, 0, 0, 65532)
            // The plan area is placed against titleRef with bigMargin24dp and normalMargin. Its
            // content is a keyed lambda that receives the UI state, onCallApi, dirty, the
            // modifier, normalMargin and the three click handlers.
            val plansModifier = scope.h(g_2.O2, plansRef, SubscriptionDetailPriceConstraints(titleRef, bigMargin24dp, normalMargin) as (Any?) -> Unit)
            t0_2.a(plansModifier, null, theme.a(composer, P_2.b).c(), 0L, 0.0f, 0.0f, null,
                c_2.b(composer, 1025242364, true, SubscriptionDetailScreenBContent(onUiStateChanged, onCallApi, dirty, modifier, normalMargin,
                    onMonthlyClicked, onAnnualClicked, onSubscribeClicked)),
                composer, 12582912, 122)
            // The description sits between plansRef and buttonRef, so its constraints need both
            // neighbours' references.
            val descriptionModifier = scope.h(g_2.O2, descriptionRef,
                SubscriptionDetailDescriptionConstraints(plansRef, buttonRef, normalMargin) as (Any?) -> Unit)
            androidx.compose.material3.H0_2.b(h_2.a(R.string.zm_subscription_description_287238, composer, 0), descriptionModifier, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, P_2.b).c(), composer, 0, 0, 65532)
            val buttonModifier = scope.h(g_2.O2, buttonRef, SubscriptionDetailButtonConstraints(bigMargin, descriptionRef) as (Any?) -> Unit)
            // The button's action and its label get the same isAnnualSelected value, and the label
            // also reads the UI state.
            androidx.compose.material3.j_2.a(SubscribeButtonClickAction(onSubscribeClicked, isAnnualSelected), buttonModifier, true,
                UpgradeTextButtonContent(isAnnualSelected, onUiStateChanged), composer, 0, 0)
            if (scope.e() != helpersHash) {
                onHelpersChanged()
            }
        } else {
            composer.g()
        }
    }
}
