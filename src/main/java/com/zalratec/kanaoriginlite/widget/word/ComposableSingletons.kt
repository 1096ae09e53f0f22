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
    /**
     * The hint text is read through LocalContext on each composition, so it follows the current
     * locale; its colour comes from GlanceTheme, which follows the widget theme.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = LocalContext.current.getString(R.string.learn_words_hint),
            style = TextStyle(
                color = GlanceTheme.colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
