/*
 * Function object taking a T_2 receiver, a k_2 composer and a changed mask. It either emits the
 * continue label through H0_2.b or, when skipping is allowed, calls composer.g() instead. The
 * label's color depends on isAnnualSelected, which is fixed when the object is built. The text,
 * the s_2.d(17) size, the bold weight, the i_2.b.a() alignment and the P_2 style are looked up
 * again on each call that is not skipped. Trace events wrap the body only while tracing is active.
 */
package com.belrozo.videobox.billing

import H0.i_2
import I0.s_2
import L.k_2
import androidx.compose.material3.H0_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import t0.b_2
import t0.h_2
import us.zoom.videomeetings.R
import v.T_2

/**
 * isAnnualSelected is a val, so the label color can only change through a new instance.
 */
internal class SelectPlansContinueButton(
    private val isAnnualSelected: Boolean
) : (T_2, k_2, Int) -> Unit {

    /**
     * For example, changed = 16 gives 16 and 0x51 = 16, so the body is skipped if composer.b()
     * returns true. Changed = 17 gives 17 and 0x51 = 17, so the body always runs.
     */
    override fun invoke(textButton: T_2, composer: k_2, changed: Int) {
        with(textButton) {
            // Skipped only when the inputs are unchanged and the composer allows skipping
            if (changed and 0x51 != 16 || !composer.b()) {
                // The traceEventStart and traceEventEnd calls are each guarded by isTraceInProgress(),
                // so they stay paired around the body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1638341574,
                        changed,
                        -1,
                        "com.belrozo.videobox.billing.SelectPlans.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionBillingPeriod.kt:345)"
                    )
                }

                val text = h_2.a(R.string.zm_btn_continue, composer, 0)
                val style = P_2.a.c(composer, P_2.b).b()
                val textAlign = i_2.b.a()
                val fontSize = s_2.d(17)
                val fontWeight = FontWeight.Bold
                // Only the text, color, fontSize, fontWeight, alignment and style are set here;
                // the other arguments are null, zero or false.
                H0_2.b(
                    text,
                    null,
                    b_2.a(
                        if (isAnnualSelected) {
                            // White_600 when annual is selected, the alpha-63 gray otherwise.
                            R.color.zm_v1_white_600
                        } else {
                            R.color.zm_v1_gray_C600_alpha63
                        },
                        composer,
                        0
                    ),
                    fontSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    i_2.g(textAlign),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    199680,
                    0,
                    64978
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.g()
            }
        }
    }
}
