package com.belrozo.videobox.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import L.k_2
import us.zoom.proguard.SubscriptionUiState

/**
 * LoadingContent as the lowered bodies call it: shows the given composable lambda, then calls
 * callApi, on every composition.
 */
@Suppress("UNCHECKED_CAST")
internal fun SubscriptionLoadingContent(loadingContent: Any, callApi: () -> Unit, composer: Composer, changed: Int) {
    (loadingContent as (Composer, Int) -> Unit)(composer, changed and 14)
    callApi()
}

internal fun SubscriptionLoadingContent(loadingContent: (k_2, Int) -> Unit, callApi: () -> Unit, composer: k_2, changed: Int) {
    loadingContent(composer, changed and 14)
    callApi()
}

/** The plan picker SelectPlansA as the lowered bodies call it, with the caller's composer. */
@Suppress("UNCHECKED_CAST")
internal fun SubscriptionPlanContent(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    (@Composable { SelectPlansA(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked) } as (Composer, Int) -> Unit)(composer, changed)
}
