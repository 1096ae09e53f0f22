/*
 * Wraps Compose content in a MaterialTheme that uses the dark or light palette along with the
 * shared typography and shapes.
 */
package com.zalratec.kanaoriginlite.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color slots not set here keep the darkColors defaults.
 */
private val DarkColorPalette = darkColors(
    primary = Green500,
    primaryVariant = Purple700,
    secondary = White100,
    background = PrimaryDark,
    onSecondary = White700,
    onError = Color.Red
)

/**
 * Color slots not set here keep the lightColors defaults.
 */
private val LightColorPalette = lightColors(
    primary = Green500,
    primaryVariant = Purple700,
    secondary = Yellow100,
    onError = Color.Red
)

@Composable
fun Kanaorigin_androidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // By default this follows the system dark-mode setting; callers can pass darkTheme to force
    // one palette.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
