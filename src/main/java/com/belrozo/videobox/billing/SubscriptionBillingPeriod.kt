package com.belrozo.videobox.billing

import androidx.compose.runtime.State
import L.z0_2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import pa.M_2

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
            SelectPlansA(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked)
        }
    }
}

@Composable
fun SelectPlanBottomSheetDark() {
    // All handlers are no-ops and the state is a fixed SubscriptionUiState with both discount
    // durations at 0. The arguments are identical to SelectPlanBottomSheet.
    SelectPlans(
        onUiStateChanged = z0_2.b(
            M_2.a(
                SubscriptionUiState(
                    currencySymbol = "$",
                    monthlyPriceText = "$9.99",
                    monthlyFreeTrialDays = 0,
                    annualPriceText = "$99.99",
                    annualFreeTrialDays = 0,
                )
            )
        ),
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {}
    )
}

@Composable
fun SelectPlanBottomSheet() {
    SelectPlans(
        onUiStateChanged = z0_2.b(
            M_2.a(
                SubscriptionUiState(
                    currencySymbol = "$",
                    monthlyPriceText = "$9.99",
                    monthlyFreeTrialDays = 0,
                    annualPriceText = "$99.99",
                    annualFreeTrialDays = 0,
                )
            )
        ),
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {}
    )
}
