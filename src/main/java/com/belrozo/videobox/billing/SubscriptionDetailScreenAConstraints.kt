package com.belrozo.videobox.billing

import K0.A_2
import K0.e_2
import K0.f_2
import K0.i_2
import K0.t_2
import K0.v_2

/** The description card: below the title, above the guideline, inside the big side margins. */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$3$1`(
    private val refTop: f_2,
    private val bigMargin24dp: Float,
    private val verticalGuide: i_2.b_2,
    private val bigMargin: Float,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), refTop.a(), bigMargin24dp, 0f, 4, null)
            v_2.a_2.a(b(), verticalGuide, bigMargin, 0f, 4, null)
            A_2.a_2.a(f(), e().d(), bigMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), bigMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}

/** The divider left of the header: from the start margin to the header, on the guideline. */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$5$1`(
    private val verticalGuide: i_2.b_2,
    private val dividerMargin: Float,
    private val bigMargin: Float,
    private val refHeader: f_2,
    private val normalMargin: Float,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), verticalGuide, normalMargin, 0f, 4, null)
            A_2.a_2.a(f(), e().d(), bigMargin, 0f, 4, null)
            A_2.a_2.a(c(), refHeader.d(), dividerMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}

/** The "select" header: centred on the guideline. */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$6$1`(
    private val verticalGuide: i_2.b_2,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), verticalGuide, 0f, 0f, 6, null)
            A_2.a_2.a(f(), e().d(), 0f, 0f, 6, null)
            A_2.a_2.a(c(), e().b(), 0f, 0f, 6, null)
            t_2.a_5.also { dimension ->
                i(dimension.b())
                h(dimension.b())
            }
        }
    }
}

/** The divider right of the header: from the header to the end margin, on the guideline. */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$7$1`(
    private val verticalGuide: i_2.b_2,
    private val dividerMargin: Float,
    private val refHeader: f_2,
    private val normalMargin: Float,
    private val bigMargin: Float,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), verticalGuide, normalMargin, 0f, 4, null)
            A_2.a_2.a(f(), refHeader.b(), dividerMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), bigMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}

/** The plan list: below the header, full width. */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$8$1`(
    private val refHeader: f_2,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), refHeader.a(), 0f, 0f, 6, null)
            A_2.a_2.a(f(), e().d(), 0f, 0f, 6, null)
            A_2.a_2.a(c(), e().b(), 0f, 0f, 6, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}

/**
 * The footer: below the plan list. On a device taller than the screen's design height it is also
 * held bigMargin above the bottom.
 */
internal class `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$10$1`(
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val bigMargin: Float,
    private val refList: f_2,
    private val normalMargin: Float,
) : (e_2) -> Unit {
    override fun invoke(createRef: e_2) {
        createRef.apply {
            v_2.a_2.a(g(), refList.a(), normalMargin, 0f, 4, null)
            if (deviceScreenHeight > uiScreenHeight) {
                v_2.a_2.a(b(), e().a(), bigMargin, 0f, 4, null)
            }
            A_2.a_2.a(f(), e().d(), normalMargin, 0f, 4, null)
            A_2.a_2.a(c(), e().b(), normalMargin, 0f, 4, null)
            t_2.a_5.also { dimension ->
                i(dimension.a())
                h(dimension.b())
            }
        }
    }
}
