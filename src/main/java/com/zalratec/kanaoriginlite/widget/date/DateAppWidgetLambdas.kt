/*
 * An empty singleton object in the date widget package that declares no members and does nothing
 * at runtime.
 */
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
    // The retry text moved to widget/DateCalendarContent.kt.
}
