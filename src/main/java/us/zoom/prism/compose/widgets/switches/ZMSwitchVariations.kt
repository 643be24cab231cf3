/*
 * Supplies the colors for a switch through a sealed family of variants, each working out its
 * colors from the Prism theme when read during composition. A caller picks a variant object and
 * reads colors, and each read builds a new SwitchColors from SwitchDefaults with the theme's
 * current values.
 */
package us.zoom.prism.compose.widgets.switches

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import us.zoom.proguard.PrismTheme

sealed class ZMSwitchVariations {

    /**
     * The getter is composable so that implementations can read theme values, so it can only be
     * read from inside a composable.
     */
    @get:Composable
    abstract val colors: SwitchColors

    object Default : ZMSwitchVariations() {

        override val colors: SwitchColors
            @Composable
            get() {
                // Every checked, unchecked and disabled slot is set here, so no Material default
                // is left in place; the disabled slots use only the theme's disabled and
                // disabledContent colors.
                return SwitchDefaults.colors(
                    checkedThumbColor = PrismTheme.theme.onPrimary,
                    checkedTrackColor = PrismTheme.theme.primary,
                    checkedBorderColor = PrismTheme.theme.primary,
                    checkedIconColor = PrismTheme.theme.secondary,
                    uncheckedThumbColor = PrismTheme.theme.secondary,
                    uncheckedTrackColor = PrismTheme.theme.onSecondary,
                    uncheckedBorderColor = PrismTheme.theme.secondary,
                    uncheckedIconColor = PrismTheme.theme.onSecondary,
                    disabledCheckedThumbColor = PrismTheme.theme.disabled,
                    disabledCheckedTrackColor = PrismTheme.theme.disabledContent,
                    disabledCheckedBorderColor = PrismTheme.theme.disabledContent,
                    disabledCheckedIconColor = PrismTheme.theme.disabledContent,
                    disabledUncheckedThumbColor = PrismTheme.theme.disabledContent,
                    disabledUncheckedTrackColor = PrismTheme.theme.disabled,
                    disabledUncheckedBorderColor = PrismTheme.theme.disabledContent,
                    disabledUncheckedIconColor = PrismTheme.theme.disabled
                )
            }

    }
}
