package com.belrozo.videobox.billing

import L.H0_2
import L.z0_2

import androidx.compose.material3.P_2
import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composable

import pa.M_2

import us.zoom.proguard.SubscriptionUiState

/**
 * The three click handlers are passed straight to SelectPlansContent. This function only adds
 * AppTheme and the t0_2 container, whose color comes from P_2.
 */
@Composable
fun SelectPlans(
    onUiStateChanged: H0_2<SubscriptionUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    AppTheme {
        t0_2.a(
            color = P_2.a.a().c()
        ) {
            SelectPlansContent(onUiStateChanged, onAnnualClicked, onMonthlyClicked, onSubscribeClicked)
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
                    annualDiscountPercent = "$",
                    annualFullPrice = "$9.99",
                    annualDiscountDuration = 0,
                    monthlyFullPrice = "$99.99",
                    monthlyDiscountDuration = 0,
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
                    annualDiscountPercent = "$",
                    annualFullPrice = "$9.99",
                    annualDiscountDuration = 0,
                    monthlyFullPrice = "$99.99",
                    monthlyDiscountDuration = 0,
                )
            )
        ),
        onAnnualClicked = {},
        onMonthlyClicked = {},
        onSubscribeClicked = {}
    )
}
