/*
 * Given an e_2 receiver, it pairs g() with colTitle.a() using bigMargin24dp, and pairs f() and c()
 * with e().d() and e().b() using normalMargin. It then sets i from t_2.a_5.a() and h from
 * t_2.a_5.b().
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.t_2
import K0.v_2

internal class SubscriptionDetailPriceConstraints(
    private val colTitle: f_2,
    private val bigMargin24dp: Float,
    private val normalMargin: Float,
) : (e_2) -> Unit {

    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), colTitle.a(), bigMargin24dp, 0f, 4, null)
            A_2.a_2.a(f(), e().d(), normalMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), normalMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}
