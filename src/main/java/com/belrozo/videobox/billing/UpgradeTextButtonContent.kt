/*
 * Produces a button's label text: it picks the free-trial string, with the day count passed along,
 * when the selected plan has trial days, and otherwise the upgrade-now string. The result goes to
 * androidx.compose.material3.H0_2.b with the zm_v1_white color, size 17, FontWeight.Bold and an
 * alignment value.
 */
package com.belrozo.videobox.billing

import H0.i_2
import I0.s_2
import L.k_2
import androidx.compose.material3.P_2
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import t0.b_2
import t0.h_2
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R as R_2
import v.T_2

/**
 * isAnnualSelected is fixed when the object is built, while the trial-day counts are read from
 * onUiStateChanged.value each time invoke runs.
 */
internal class UpgradeTextButtonContent(
    private val isAnnualSelected: Boolean,
    private val onUiStateChanged: State<SubscriptionUiState>
) : Function3<T_2, k_2, Int, Unit> {
    override operator fun invoke(textButtonScope: T_2, composer: k_2, changed: Int) {
        // Skips only when (changed and 81) == 16 and composer.b() is true: changed = 16 gives 16,
        // so composer.b() decides, while changed = 17 gives 17 and always emits. textButtonScope
        // is never read.
        if ((changed and 81) == 16 && composer.b()) {
            composer.g()
        } else {
            // Z here and Y after the text are both guarded by isTraceInProgress(), so they are always called
            // as a pair.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1756635494,
                    changed,
                    -1,
                    "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:583)"
                )
            }
            // Annual with annualFreeTrialDays = 14 gives zm_subscription_start_free_trial_501873
            // through h_2.b with 14 as its only array element; annual with 0 gives
            // zm_subscription_upgrade_now_501873 through h_2.a. The monthly branch applies the
            // same rule to monthlyFreeTrialDays.
            val text: String
            if (isAnnualSelected) {
                composer.C(494119328)
                if (onUiStateChanged.value.annualFreeTrialDays > 0) {
                    composer.C(494119418)
                    text = h_2.b(
                        R_2.string.zm_subscription_start_free_trial_501873,
                        arrayOf<Any>(onUiStateChanged.value.annualFreeTrialDays),
                        composer,
                        64
                    )
                    composer.P()
                } else {
                    composer.C(494119686)
                    text = h_2.a(R_2.string.zm_subscription_upgrade_now_501873, composer, 0)
                    composer.P()
                }
                composer.P()
            } else {
                composer.C(494119785)
                if (onUiStateChanged.value.monthlyFreeTrialDays > 0) {
                    composer.C(494119876)
                    text = h_2.b(
                        R_2.string.zm_subscription_start_free_trial_501873,
                        arrayOf<Any>(onUiStateChanged.value.monthlyFreeTrialDays),
                        composer,
                        64
                    )
                    composer.P()
                } else {
                    composer.C(494120145)
                    text = h_2.a(R_2.string.zm_subscription_upgrade_now_501873, composer, 0)
                    composer.P()
                }
                composer.P()
            }
            // The style comes from P_2.a.c(composer, P_2.b).b(), and the alignment from i_2.b.a()
            // is passed wrapped by i_2.g.
            val style = P_2.a.c(composer, P_2.b).b()
            val textAlign = i_2.b.a()
            val fontSize = s_2.d(17)
            val fontWeight = FontWeight.Bold
            androidx.compose.material3.H0_2.b(
                text,
                null,
                b_2.a(R_2.color.zm_v1_white, composer, 0),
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
        }
    }

}
