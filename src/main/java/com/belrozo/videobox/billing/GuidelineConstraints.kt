/*
 * Supplies a ConstraintLayout constraint block as a function object; when ConstraintLayout runs it
 * on a reference's ConstrainScope, the reference is placed after a vertical anchor, below
 * txtSelect and above the parent's bottom edge.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * The three Float margins are plain numbers turned into Dp each time invoke runs, so a margin of
 * 8f becomes 8.dp.
 */
internal class GuidelineConstraints(
    private val centerHorGuideline: VerticalAnchor,
    private val dividerMargin: Float,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Float,
    private val bigMargin: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            anchor = centerHorGuideline,
            margin = Dp(dividerMargin)
        )
        constrainScope.top.linkTo(
            anchor = txtSelect.bottom,
            margin = Dp(normalMargin)
        )
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom,
            margin = Dp(bigMargin)
        )
        // Height wraps the content even though top and bottom are both linked, so the item sits
        // between the two links instead of stretching to fill them.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
