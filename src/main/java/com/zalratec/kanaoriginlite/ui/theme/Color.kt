/*
 * Color constants that the theme palettes read, and a String extension that turns a color string
 * into a Compose Color.
 */
package com.zalratec.kanaoriginlite.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Green500 = Color(0xFF28AA4B)
val Red500 = Color(0xFF28AA4B)
val Teal200 = Color(0xFF03DAC5)

val PrimaryDark = Color((0xFF111111))
val Yellow100 = Color(0.97f, 0.97f, 0.97f)
val White100 = Color(0.1f, 0.1f, 0.1f)
val White700 = Color(0.7f, 0.7f, 0.7f)

/**
 * Throws IllegalArgumentException when Android cannot parse the string as a color.
 */
val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))
