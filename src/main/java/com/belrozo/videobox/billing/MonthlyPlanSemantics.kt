package com.belrozo.videobox.billing

import K0.x_2
import K0.z_2
import u0.w_2

/**
 * Hands the same measurer, fixed at construction, to every semantics call.
 */
class MonthlyPlanSemantics(private val measurer: x_2) : (w_2) -> Unit {
    override fun invoke(semantics: w_2) {
        z_2.a(semantics, this.measurer)
    }
}
