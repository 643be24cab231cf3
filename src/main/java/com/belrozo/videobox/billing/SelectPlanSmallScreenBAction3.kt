/*
 * Singleton callback of type () -> Unit whose invoke body is empty, so calling it has no effect.
 */
package com.belrozo.videobox.billing

internal object SelectPlanSmallScreenBAction3 : () -> Unit {
    override fun invoke() {}
}
