/*
 * Wraps content in a dark Material 3 colour scheme that sets seven colours and leaves the rest at
 * the dark scheme's defaults.
 */
package com.belrozo.videobox.billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The subscription screens' dark theme: light text on near-black, blue actions. */
@Composable
fun SubscriptionTheme(content: @Composable () -> Unit) {
    // Background and surface share one near-black value, and surfaceVariant is the only lighter
    // grey that is set.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Color(0xFF0E72ED),
            onPrimary = Color.White,
            background = Color(0xFF121212),
            surface = Color(0xFF121212),
            surfaceVariant = Color(0xFF2A2A2E),
            onSurface = Color.White,
            onBackground = Color.White,
        ),
        content = content,
    )
}
