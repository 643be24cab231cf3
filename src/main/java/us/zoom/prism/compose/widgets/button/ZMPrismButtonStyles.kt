/*
 * Holds the size and colour settings of Prism's basic, icon and feature buttons. Size classes are
 * plain values with a Default in their companion. The sealed variation classes resolve their
 * colours at composition from PrismTheme.theme, so one variation follows the palette of whatever
 * ZMPrismTheme surrounds the call. Icon and feature buttons share the single colour set built by
 * prismIconButtonColors.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.proguard.PrismTheme

/** Minimum size, shape, padding and text of ZmBasicButton. */
class ZMPrismBasicButtonSize(
    val buttonSize: DpSize,
    val shape: Shape,
    val contentPadding: PaddingValues,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val lineHeight: TextUnit,
) {
    companion object {
        /**
         * Arguments are positional: an 80x40 dp minimum, 8 dp corners, padding of 16 dp horizontal
         * and 8 dp vertical, and 14 sp semibold text on 20 sp lines.
         */
        val Default = ZMPrismBasicButtonSize(
            DpSize(80.dp, 40.dp), RoundedCornerShape(8.dp), PaddingValues(16.dp, 8.dp), 14.sp, FontWeight.SemiBold, 20.sp
        )
    }
}

/** Fixed size, shape and icon size of ZmIconButton. */
class ZMPrismIconButtonSize(val buttonSize: Dp, val shape: Shape, val iconSize: Dp) {
    companion object {
        /**
         * A 40 dp square with 8 dp corners around a 24 dp icon.
         */
        val Default = ZMPrismIconButtonSize(40.dp, RoundedCornerShape(8.dp), 24.dp)
    }
}

/** Round button, icon, gap and label of ZmFeatureButton. */
class ZMPrismFeatureButtonSize(
    val buttonSize: Dp,
    val shape: Shape,
    val iconSize: Dp,
    val iconTextSpacing: Dp,
    val fontSize: TextUnit,
    val fontWeight: FontWeight,
    val lineHeight: TextUnit,
) {
    companion object {
        /**
         * A 56 dp circle with a 24 dp icon, 8 dp between icon and label, and 12 sp normal text on
         * 16 sp lines.
         */
        val Default = ZMPrismFeatureButtonSize(56.dp, CircleShape, 24.dp, 8.dp, 12.sp, FontWeight.Normal, 16.sp)
    }
}

/**
 * A basic button's colours. buttonColors must be called inside a composition because it reads the
 * current theme.
 */
sealed class ZMPrismBasicButtonVariation {
    @Composable
    abstract fun buttonColors(): ButtonColors

    /** Primary colours; greyed when disabled. */
    object Default : ZMPrismBasicButtonVariation() {
        @Composable
        override fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
            containerColor = PrismTheme.theme.primary,
            contentColor = PrismTheme.theme.onPrimary,
            disabledContainerColor = PrismTheme.theme.disabled,
            disabledContentColor = PrismTheme.theme.disabledContent,
        )
    }
}

/**
 * Filled icon-button colours: secondary content on an onSecondary container, switching to the
 * disabled roles when disabled. Both the icon and feature variations use this, so they look the
 * same.
 */
@Composable
private fun prismIconButtonColors(): IconButtonColors = IconButtonDefaults.filledIconButtonColors(
    containerColor = PrismTheme.theme.onSecondary,
    contentColor = PrismTheme.theme.secondary,
    disabledContainerColor = PrismTheme.theme.disabled,
    disabledContentColor = PrismTheme.theme.disabledContent,
)

sealed class ZMPrismIconButtonVariation {
    @Composable
    abstract fun iconButtonColors(): IconButtonColors

    object Default : ZMPrismIconButtonVariation() {
        @Composable
        override fun iconButtonColors(): IconButtonColors = prismIconButtonColors()
    }
}

sealed class ZMPrismFeatureButtonVariation {
    @Composable
    abstract fun iconButtonColors(): IconButtonColors

    @Composable
    abstract fun textColor(): Color

    object Default : ZMPrismFeatureButtonVariation() {
        @Composable
        override fun iconButtonColors(): IconButtonColors = prismIconButtonColors()

        /**
         * The feature button's label takes the same secondary colour as its icon.
         */
        @Composable
        override fun textColor(): Color = PrismTheme.theme.secondary
    }
}
