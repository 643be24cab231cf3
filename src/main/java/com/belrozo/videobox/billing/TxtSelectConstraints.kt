/*
 * Constraint block that stretches a reference between the top and bottom of its parent and lines
 * its start up with txtSelect's start.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TxtSelectConstraints( private val txtSelect: ConstrainedLayoutReference ) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            anchor = txtSelect.start
        )
        constrainScope.top.linkTo(
            anchor = constrainScope.parent.top
        )
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom
        )
        constrainScope.width = Dimension.fillToConstraints
        // The fixed height of 230.dp takes the place of a full-height span, so the item is placed
        // between the parent's top and bottom instead of filling that space.
        constrainScope.height = Dimension.value(230.dp)
    }
}
