/*
 * Declares an internal singleton object with no members, visible only within this module; it holds
 * no composables and renders nothing itself.
 */
package com.zalratec.kanaoriginlite.widget.word

import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.compose.runtime.Composable
import com.zalratec.kanaoriginlite.R

internal object ComposableSingletons {
    // The hint moved to widget/WordCard.kt.
}
