/*
 * Function object over an e_2 scope that ties b() to monthlyPlan.e() and f() and c() to e() with
 * normalMargin.
 */
package com.belrozo.videobox.billing

import K0.e_2
import K0.f_2
import K0.t_2

internal class SelectPlansMonthlyConstraints(
    private val monthlyPlan: f_2,
    private val normalMargin: Float
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        with(scope) {
            g().a(e().e())
            // Unlike the annual variant, no margin is passed here.
            b().a(monthlyPlan.e())
            f().a(e().d(), normalMargin)
            c().a(e().b(), normalMargin)

            t_2.a_5.let {
                i(it.a())
                h(it.b())
            }
        }
    }
}
