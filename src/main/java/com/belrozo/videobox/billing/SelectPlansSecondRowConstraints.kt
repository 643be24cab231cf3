/*
 * Function object over an e_2 scope whose calls use e() with normalMargin on f() and c(), and
 * t_2.a_5.a() for both i and h.
 */
package com.belrozo.videobox.billing

import K0.e_2
import K0.t_2

internal class SelectPlansSecondRowConstraints(
    private val normalMargin: Float
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        with(scope) {
            f().a(e().d(), normalMargin)
            c().a(e().b(), normalMargin)
            g().a(e().e())
            b().a(e().a())

            t_2.a_5.let {
                i(it.a())
                h(it.a())
            }
        }
    }
}
