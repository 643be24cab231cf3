/*
 * Wraps the plan picker in SubscriptionTheme and a Surface, and supplies two sample entry points
 * that render it with fixed prices. SelectPlans takes the UI state as a Compose State plus three
 * click handlers, all forwarded to SelectPlansA. The samples build that State from a
 * MutableStateFlow holding one SubscriptionUiState and pass handlers that do nothing.
 */
package com.belrozo.videobox.billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

import us.zoom.proguard.SubscriptionUiState

/**
 * The three click handlers are passed straight to the plan picker SelectPlansA. This function only
 * adds SubscriptionTheme and the Surface container, whose color is the theme's surface.
 */
@Composable
fun SelectPlans(
    onUiStateChanged: State<SubscriptionUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    SubscriptionTheme {
        Surface(
            color = MaterialTheme.colorScheme.surface
        ) {
            // SelectPlansA takes the monthly handler before the annual one, the reverse of this
            // function's parameters, so keep this positional order.
            SelectPlansA(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
        }
    }
}

@Composable
fun SelectPlanBottomSheetDark() {
    // Nothing emits to this flow, so the state stays at $9.99 monthly and $99.99 annual with zero
    // trial days.
    SelectPlans(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0,
            )
        ).collectAsState(),
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {}
    )
}

@Composable
fun SelectPlanBottomSheet() {
    SelectPlans(
        onUiStateChanged = MutableStateFlow(
            SubscriptionUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyFreeTrialDays = 0,
                annualPriceText = "$99.99",
                annualFreeTrialDays = 0,
            )
        ).collectAsState(),
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {}
    )
}
