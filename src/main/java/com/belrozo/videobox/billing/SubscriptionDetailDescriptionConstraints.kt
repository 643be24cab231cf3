/*
 * Pairs g() with vwSelectPlan.a() and b() with colDesc.e() at zero margin. Then pairs f() and c()
 * with e().d() and e().b() at normalMargin, and sets i and h from t_2.a_5.a() and b().
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.t_2
import K0.v_2

internal class SubscriptionDetailDescriptionConstraints(
    private val vwSelectPlan: f_2,
    private val colDesc: f_2,
    private val normalMargin: Float,
) : (e_2) -> Unit {

    override fun invoke(createRef: e_2) {
        createRef.apply {
            // Calls that pass 0f as the margin use 6 as the integer argument, while calls that
            // carry a margin use 4.
            v_2.a_2.a(g(), vwSelectPlan.a(), 0f, 0f, 6, null)
            v_2.a_2.a(b(), colDesc.e(), 0f, 0f, 6, null)
            A_2.a_2.a(f(), e().d(), normalMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), normalMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}
