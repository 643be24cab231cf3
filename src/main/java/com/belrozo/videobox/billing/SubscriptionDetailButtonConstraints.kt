/*
 * Given an e_2 receiver, it pairs f() and c() with e().d() and e().b(), and g() with
 * btnSubscribe.a(), all using bigMargin. It then sets i from t_2.a_5.a() and h from t_2.a_5.b().
 * btnSubscribe is the only reference here taken from outside e().
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.t_2
import K0.v_2

internal class SubscriptionDetailButtonConstraints(
    private val bigMargin: Float,
    private val btnSubscribe: f_2,
) : (e_2) -> Unit {

    override fun invoke(createRef: e_2) {
        createRef.apply {
            A_2.a_2.a(f(), e().d(), bigMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), bigMargin, 0f, 4, null)
            v_2.a_2.a(g(), btnSubscribe.a(), bigMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}
