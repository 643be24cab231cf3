package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeMode
import us.zoom.proguard.HorizontalSpacer

/**
 * Composable Button component based on Prism's color schema.
 * This component allows for different sizes and style variations.
 *
 * @param modifier Modifier for the Button.
 * @param enabled The enabled state of the button.
 * @param size The size of the button.
 * @param variation The style variation of the button.
 * @param text The text displayed on the button.
 * @param onClick Callback for button click events.
 * @param iconStart Optional icon displayed at the start of the button text.
 * @param iconEnd Optional icon displayed at the end of the button text.
 * @param customFontWeight Optional custom font weight for the button text.
 * @param customTextColor Optional custom color for the button text.
 * @param customButtonColors Optional custom colors for the button.
 */
@Composable
fun ZmBasicButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ZMPrismBasicButtonSize,
    variation: ZMPrismBasicButtonVariation = ZMPrismBasicButtonVariation.Default,
    text: String,
    onClick: () -> Unit,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
    customFontWeight: FontWeight? = null,
    customTextColor: Color? = null,
    customButtonColors: ButtonColors? = null,
) {
    // The size's dimensions are only a minimum, so longer text widens or heightens the button
    // instead of clipping it.
    Button(
        onClick = onClick,
        modifier = modifier
            .defaultMinSize(minWidth = size.buttonSize.width, minHeight = size.buttonSize.height),
        enabled = enabled,
        shape = size.shape,
        colors = customButtonColors ?: variation.buttonColors(),
        contentPadding = size.contentPadding
    ) {
        // The gap is added only with an icon, so a text-only button keeps just the size's content
        // padding.
        if (iconStart != null) {
            iconStart()
            HorizontalSpacer(8, Modifier)
        }
        Text(
            text = text,
            color = customTextColor ?: Color.Unspecified,
            fontSize = size.fontSize,
            fontWeight = customFontWeight ?: size.fontWeight,
            textAlign = TextAlign.Center,
            lineHeight = size.lineHeight,
        )
        // Mirrors the start icon: an 8 dp gap sits between the text and the end icon, and only
        // when that icon is present.
        if (iconEnd != null) {
            Spacer(modifier = Modifier.width(8.dp))
            iconEnd()
        }
    }
}
/**
 * Composable icon button based on Prism's design system.
 * This component displays a composable icon as a button with customizable appearance and behavior.
 *
 * @param modifier Modifier for customizing the layout or behavior.
 * @param enabled Whether the button is enabled or not.
 * @param size Size of the button.
 * @param variation Style variation of the button.
 * @param icon Painter for the icon displayed inside the button.
 * @param contentDescription  Accessibility description for the icon.
 * @param onClick Callback to be executed when the button is clicked.
 */
@Composable
fun ZmIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMPrismIconButtonSize,
    variation: ZMPrismIconButtonVariation,
    icon: Painter,
    onClick: () -> Unit
) {
    // Unlike the basic button, this size is fixed, so the button does not grow with its content.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(size.buttonSize),
        enabled = enabled,
        shape = size.shape,
        colors = variation.iconButtonColors()
    ) {
        // The icon has its own size inside the fixed button area, which leaves the rest as padding
        // around it.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize)
        )
    }
}
/**
 * Composable Feature Button with a title based on Prism's design system.
 * This component allows for different styles and customization.
 *
 * @param modifier Modifier for the Button.
 * @param enabled The enabled state of the button.
 * @param size The size of the button.
 * @param variation The style variation of the button.
 * @param text The text displayed on the button.
 * @param icon The painter for the icon displayed on the button.
 * @param contentDescription The content description for accessibility.
 * @param onClick Callback for button click events.
 */
@Composable
fun ZmFeatureButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMPrismFeatureButtonSize,
    variation: ZMPrismFeatureButtonVariation,
    text: String,
    icon: Painter,
    onClick: () -> Unit,
) {
    // Merging descendants makes the column, inner button, icon and label one accessibility node
    // that carries this description.
    val modifierWithAccessibility = modifier.semantics(mergeDescendants = true) {
        this.contentDescription = contentDescription
    }

    Column(
        modifier = modifierWithAccessibility,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied on the column only; the button keeps its fixed size.
        FilledIconButton(
            onClick = onClick,
            modifier = Modifier.size(size.buttonSize),
            enabled = enabled,
            shape = size.shape,
            colors = variation.iconButtonColors()
        ) {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(size.iconSize)
            )
        }
        // Vertical gap between the round button and its label, taken from the size so it scales
        // with it.
        Spacer(modifier = Modifier.height(size.iconTextSpacing))
        // The label sits outside the button, so it does not inherit the button's content color and
        // takes its color from the variation.
        Text(
            text = text,
            color = variation.textColor(),
            fontSize = size.fontSize,
            fontWeight = size.fontWeight,
            textAlign = TextAlign.Center,
            lineHeight = size.lineHeight,
        )
    }
}


@Preview
@Composable
fun PreviewBasicButton() {
    ZMPrismTheme(ZMPrismThemeMode.Default) {
        ZmBasicButton(
            size = ZMPrismBasicButtonSize.Default,
            text = "Button",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewIconButton() {
    ZMPrismTheme(ZMPrismThemeMode.Default) {
        ZmIconButton(
            size = ZMPrismIconButtonSize.Default,
            variation = ZMPrismIconButtonVariation.Default,
            icon = ColorPainter(Color.Gray),
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewFeatureButton() {
    ZMPrismTheme(ZMPrismThemeMode.Default) {
        ZmFeatureButton(
            size = ZMPrismFeatureButtonSize.Default,
            variation = ZMPrismFeatureButtonVariation.Default,
            text = "Feature",
            icon = ColorPainter(Color.Gray),
            onClick = {}
        )
    }
}
