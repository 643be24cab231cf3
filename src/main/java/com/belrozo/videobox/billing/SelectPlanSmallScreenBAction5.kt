/*
 * Singleton () -> Unit callback with an empty invoke body.
 */
package com.belrozo.videobox.billing

internal object SelectPlanSmallScreenBAction5 : () -> Unit {
    override fun invoke() {}
}
