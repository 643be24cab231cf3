/*
 * Given an e_2 receiver, it pairs g(), f() and c() with e().e(), e().d() and e().b(), and b() with
 * colTitle.e(), all at 0f margin. It then sets i from t_2.a_5.a() and h from
 * t_2.a_5.c(g_2.m(96f)), the only value in this class built from a fixed number.
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.t_2
import K0.v_2

import I0.g_2

internal class SubscriptionDetailTitleConstraints(
    private val colTitle: f_2,
) : (e_2) -> Unit {

    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), e().e(), 0f, 0f, 6, null)
            v_2.a_2.a(b(), colTitle.e(), 0f, 0f, 6, null)
            A_2.a_2.a(f(), e().d(), 0f, 0f, 6, null)
            A_2.a_2.a(c(), e().b(), 0f, 0f, 6, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.c(g_2.m(96f)))
            }
        }
    }
}
