package com.zalratec.kanaoriginlite.widget.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalratec.kanaoriginlite.R

object DateAppWidgetLambdas {
    /**
     * The ColumnScope receiver means this only runs as Column content. The text and colour are
     * read when composed, so they follow the widget's locale and GlanceTheme.
     */
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = LocalContext.current.getString(R.string.widget_retry_add),
            style = TextStyle(
                color = GlanceTheme.colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
