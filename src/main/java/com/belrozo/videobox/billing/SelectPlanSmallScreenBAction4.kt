/*
 * Singleton () -> Unit callback; invoke does nothing and returns at once.
 */
package com.belrozo.videobox.billing

internal object SelectPlanSmallScreenBAction4 : () -> Unit {
    override fun invoke() {}
}
