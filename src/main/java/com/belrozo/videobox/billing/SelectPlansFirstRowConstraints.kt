/*
 * Function object that makes fixed calls on an e_2 scope relative to e() and normalMargin, setting
 * i from t_2.a_5.c(normalMargin).
 */
package com.belrozo.videobox.billing

import K0.e_2
import K0.t_2

internal class SelectPlansFirstRowConstraints(
    private val normalMargin: Float
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        with(scope) {
            c().a(e().b(), normalMargin)
            g().a(e().e())
            b().a(e().a())

            t_2.a_5.let {
                i(it.c(normalMargin))
                h(it.a())
            }
        }
    }
}
