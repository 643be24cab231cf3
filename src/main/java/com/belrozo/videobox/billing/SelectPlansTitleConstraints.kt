/*
 * Function object over an e_2 scope that ties g() to title.a() and b() to monthlyPlan.e(). It
 * margins f() and c() from e() with normalMargin.
 */
package com.belrozo.videobox.billing

import K0.e_2
import K0.f_2
import K0.t_2

internal class SelectPlansTitleConstraints(
    private val title: f_2,
    private val monthlyPlan: f_2,
    private val normalMargin: Float
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        with(scope) {
            g().a(title.a())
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
