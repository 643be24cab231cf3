/*
 * Takes one stored margin and, when invoked with an e_2 receiver, makes three calls that each pass
 * bigMargin with a member of e(): g() with e().e() through v_2, and f() and c() with e().d() and
 * e().b() through A_2. It then hands t_2.a_5.a() to i and t_2.a_5.b() to h.
 */
package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.t_2
import K0.v_2

internal class SelectPlansBRowConstraints1(
    private val bigMargin: Float,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), e().e(), bigMargin, 0f, 4, null)
            A_2.a_2.a(f(), e().d(), bigMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), bigMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}
