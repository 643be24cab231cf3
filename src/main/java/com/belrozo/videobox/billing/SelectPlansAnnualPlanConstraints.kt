/*
 * Function object over an e_2 scope: each invoke makes one fixed set of calls on it, using
 * annualPlan.e() and normalMargin, then sets i and h from t_2.a_5.
 */
package com.belrozo.videobox.billing

import K0.e_2
import K0.f_2
import K0.t_2

internal class SelectPlansAnnualPlanConstraints(
    private val annualPlan: f_2,
    private val normalMargin: Float
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        with(scope) {
            g().a(e().e())
            // Unlike the monthly variant, this call also passes normalMargin.
            b().a(annualPlan.e(), normalMargin)
            f().a(e().d(), normalMargin)
            c().a(e().b(), normalMargin)

            t_2.a_5.let {
                i(it.a())
                h(it.b())
            }
        }
    }
}
