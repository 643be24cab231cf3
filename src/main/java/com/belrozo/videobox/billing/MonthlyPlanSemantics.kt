/*
 * Adapts an x_2 measurer into a semantics block: each invocation passes the
 * SemanticsPropertyReceiver and the measurer to z_2.a.
 */
package com.belrozo.videobox.billing

import K0.x_2
import K0.z_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MonthlyPlanSemantics(private val measurer: x_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        z_2.a(semantics, this.measurer)
    }
}
