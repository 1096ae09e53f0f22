/*
 * Glance home-screen widget that shows a week calendar: provideGlance loads the week through
 * CalendarDateWidget.loadCalendar on the IO dispatcher, then composes DateCalendarContent inside
 * GlanceTheme. The widget-picker preview uses buildSampleWeek instead of stored data. The
 * showFullDate flag given at construction reaches the content unchanged.
 */
package com.zalratec.kanaoriginlite.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.zalratec.kanaoriginlite.widget.CalendarDateWidget.buildSampleWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open, with showFullDate defaulting to false, so a subclass can pass a different value.
 */
open class DateAppWidget(
    private val showFullDate: Boolean = false
) : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Single
    /**
     * The preview lays out responsively for the single widgetPreviewSize, while the live widget
     * uses Single sizing.
     */
    override val previewSizeMode = SizeMode.Responsive(setOf(widgetPreviewSize))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Load the week off the main thread before composing
        val week = withContext(Dispatchers.IO) {
            CalendarDateWidget.loadCalendar(context)
        }
        provideContent {
            GlanceTheme {
                DateCalendarContent(week, showFullDate)
            }
        }
    }

    override suspend fun providePreview(context: Context, previewIndex: Int) {
        provideContent {
            GlanceTheme {
                DateCalendarContent(buildSampleWeek(context), showFullDate)
            }
        }
    }
}
