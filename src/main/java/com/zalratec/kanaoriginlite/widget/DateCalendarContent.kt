package com.zalratec.kanaoriginlite.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalratec.kanaoriginlite.HomeTab
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R

/** The one size at which the widget picker previews are rendered. */
val widgetPreviewSize = DpSize(250.dp, 110.dp)

/**
 * The date widgets' card: today's weekday with its picture, and with showFullDate the month and
 * the day beside it. Without a week (the calendar could not be read) it asks to add the widget
 * again. A tap opens HomeTab.
 */
@Composable
fun DateCalendarContent(week: TodayWidgetData?, showFullDate: Boolean) {
    val modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.surface)
        .padding(12.dp).cornerRadius(26.dp).clickable(actionStartActivity<HomeTab>())
    if (week == null) {
        Column(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            CalendarText(LocalContext.current.getString(R.string.widget_retry_add), 16.sp, FontWeight.Medium)
        }
    } else if (!showFullDate) {
        Column(modifier, verticalAlignment = Alignment.CenterVertically, horizontalAlignment = Alignment.CenterHorizontally) {
            WeekdayImage(week.weekday, 38)
            CalendarText(week.weekday.title, 20.sp, FontWeight.Bold)
            CalendarText(week.weekday.subtitle, 11.sp)
            CalendarText(week.weekday.caption, 11.sp)
        }
    } else {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(GlanceModifier.defaultWeight()) {
                CalendarText(week.weekday.title, 18.sp, FontWeight.Bold)
                // Caption and subtitle on one line, blank ones left out.
                CalendarText(listOf(week.weekday.caption, week.weekday.subtitle).filter { it.isNotBlank() }.joinToString(" · "), 11.sp)
                Spacer(GlanceModifier.height(12.dp))
                WeekdayImage(week.weekday, 48)
            }
            Column(GlanceModifier.defaultWeight()) {
                CalendarText(CalendarDateWidget.formatTitle(week.month), 13.sp, FontWeight.Bold)
                CalendarText(week.month.subtitle, 10.sp)
                Spacer(GlanceModifier.height(12.dp))
                // The day shows alone when its name in the app language is the same.
                val day = week.day
                CalendarText(if (day.altTitle == day.title) day.title else day.title + " · " + day.altTitle, 13.sp, FontWeight.Bold)
                CalendarText(day.subtitle, 10.sp)
            }
        }
    }
}

@Composable
private fun CalendarText(text: String, size: TextUnit, weight: FontWeight = FontWeight.Normal) {
    Text(text, maxLines = 1, style = TextStyle(color = GlanceTheme.colors.primary, fontSize = size, fontWeight = weight))
}

@Composable
private fun WeekdayImage(weekday: CalendarEntry, size: Int) {
    Image(
        ImageProvider(KanaOriginUtils(LocalContext.current).getDrawableID("ic_card_${weekday.image}")),
        contentDescription = weekday.title,
        modifier = GlanceModifier.size(size.dp)
    )
}
