/*
 * Defines Prism's light and dark palettes and a theme composable that picks one. It publishes the
 * chosen palette through LocalZMPrismColors and copies part of it into a Material 3 colour scheme.
 * Prism widgets read the palette through the composition local, while Material components inside
 * content read the scheme. Outside any ZMPrismTheme, the local falls back to the light palette.
 */
package us.zoom.prism.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Which palette ZMPrismTheme uses: the system's choice (Default), Light or Dark. */
enum class ZMPrismThemeMode { Default, Light, Dark }

/** The colour roles of Prism's palette. */
data class ZMPrismColors(
    val background: Color,
    val border: Color,
    val accent: Color,
    val contentSelected: Color,
    val contentUnselected: Color,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val disabled: Color,
    val disabledContent: Color,
)

val ZMPrismLightColors = ZMPrismColors(
    background = Color(0xFFFFFFFF),
    border = Color(0xFFDFE3E8),
    accent = Color(0xFF0E72ED),
    contentSelected = Color(0xFF0E72ED),
    contentUnselected = Color(0xFF6E7680),
    primary = Color(0xFF0E72ED),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF6E7680),
    onSecondary = Color(0xFFF1F4F6),
    disabled = Color(0xFFE4E7EB),
    disabledContent = Color(0xFF9EA4AA),
)

val ZMPrismDarkColors = ZMPrismColors(
    background = Color(0xFF1C1C1E),
    border = Color(0xFF3A3A3C),
    accent = Color(0xFF4A9BFF),
    contentSelected = Color(0xFF4A9BFF),
    contentUnselected = Color(0xFFB0B4BA),
    primary = Color(0xFF2D7FF9),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFFB0B4BA),
    onSecondary = Color(0xFF2C2C2E),
    disabled = Color(0xFF3A3A3C),
    disabledContent = Color(0xFF6E7175),
)

/**
 * A static local, so providing a different palette recomposes the whole provided subtree rather
 * than tracking individual readers. The default applies where no ZMPrismTheme encloses the caller.
 */
val LocalZMPrismColors = staticCompositionLocalOf { ZMPrismLightColors }

/** Provides Prism's palette to [content], and a Material theme made from it. */
@Composable
fun ZMPrismTheme(mode: ZMPrismThemeMode = ZMPrismThemeMode.Default, content: @Composable () -> Unit) {
    // Dark is chosen when Dark is forced, or when the mode is Default and the system is in dark
    // mode. Light always gives the light palette.
    val dark = mode == ZMPrismThemeMode.Dark || (mode == ZMPrismThemeMode.Default && isSystemInDarkTheme())
    val colors = if (dark) ZMPrismDarkColors else ZMPrismLightColors
    // Starts from Material's stock scheme of the same brightness and overrides only the roles
    // Prism defines. Surface reuses background and outline reuses border.
    val scheme = (if (dark) darkColorScheme() else lightColorScheme()).copy(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        secondary = colors.secondary,
        onSecondary = colors.onSecondary,
        background = colors.background,
        surface = colors.background,
        outline = colors.border,
    )
    CompositionLocalProvider(LocalZMPrismColors provides colors) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
