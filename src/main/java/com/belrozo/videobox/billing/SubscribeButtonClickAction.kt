/*
 * Runs the onSubscribeClicked callback first, then reports the tap through
 * SubscriptionAnalytics.trackSubscribeClick with whether the annual plan was selected.
 */
package com.belrozo.videobox.billing

import us.zoom.proguard.SubscriptionAnalytics

internal class SubscribeButtonClickAction(
    private val onSubscribeClicked: () -> Unit,
    private val isAnnualSelected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onSubscribeClicked()
        SubscriptionAnalytics.trackSubscribeClick(isAnnualSelected)
    }
}
