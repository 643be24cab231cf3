/*
 * Given an e_2 receiver, it pairs g() with e().e() using normalMargin. It pairs f() with
 * colPlans.d() and c() with centerVerGuideline, both using bigMargin. Two of the three references
 * therefore come from the constructor, not from e().
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.i_2
import K0.t_2
import K0.v_2

internal class SelectPlansBRowConstraints5(
    private val normalMargin: Float,
    private val colPlans: f_2,
    private val bigMargin: Float,
    private val centerVerGuideline: i_2.c_2,
) : (e_2) -> Unit {

    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), e().e(), normalMargin, 0f, 4, null)
            A_2.a_2.a(f(), colPlans.d(), bigMargin, 0f, 4, null)
            A_2.a_2.a(c(), centerVerGuideline, bigMargin, 0f, 4, null)
            // Unlike SelectPlansBRowConstraints1 and 3, both i and h receive dimension.b() here.
            t_2.a_5.also { dimension ->
                i(dimension.b())
                h(dimension.b())
            }
        }
    }
}
