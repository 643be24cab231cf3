package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.t_2
import K0.v_2

internal class DescriptionConstraintsBlock(
    private val normalMargin: Float,
    private val colDesc: f_2,
    private val itemHeight: Float
) : (e_2) -> Unit {
    override fun invoke(description: e_2) {
        A_2.a_2.a(description.f(), description.e().d(), normalMargin, 0.0F, 4, null)
        // The start and end links share normalMargin and use description.e(), but the top link
        // anchors to colDesc.
        v_2.a_2.a(description.g(), colDesc.a(), normalMargin, 0.0F, 4, null)
        A_2.a_2.a(description.c(), description.e().b(), normalMargin, 0.0F, 4, null)
        t_2.a_5.a().let { description.i(it) }
        t_2.a_5.c(itemHeight).let { description.h(it) }
    }
}
