/*
 * Glance widget that shows a word card above a week strip. provideGlance fetches a word and a week
 * from WordAppWidgetWorker.loadGlanceData on the IO dispatcher and composes WordCard with them.
 * The picker preview instead builds a fixed WordEntry and picks its meaning and origin text by the
 * current locale: English, traditional Chinese, or an escaped fallback for every other locale.
 */
package com.zalratec.kanaoriginlite.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.zalratec.kanaoriginlite.widget.CalendarDateWidget.buildSampleWeek
import com.zalratec.kanaoriginlite.widget.CalendarDateWidget.currentLocale
import com.zalratec.kanaoriginlite.widget.CalendarDateWidget.isTraditionalChinese
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordAppWidget : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Single
    override val previewSizeMode = SizeMode.Responsive(setOf(widgetPreviewSize))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Load the word and week off the main thread before composing
        val (word, week) = withContext(Dispatchers.IO) {
            // The result is destructured in order as word then week, so the first component must
            // be the word.
            WordAppWidgetWorker.loadGlanceData(context)
        }
        provideContent {
            GlanceTheme {
                WordCard(word, week)
            }
        }
    }

    override suspend fun providePreview(context: Context, previewIndex: Int) {
        provideContent {
            GlanceTheme {
                // Sample word shown in the widget picker, localized to the app language
                val locale = currentLocale(context)
                // Only the language code is compared, so any English region matches.
                // isTraditionalChinese is tested next, and every other locale takes the last
                // branch.
                val meaning = if (locale.language == "en") {
                    "love"
                } else if (isTraditionalChinese(locale)) {
                    "\u611b"
                } else {
                    "\u7231"
                }
                // origin follows the same three-way choice as meaning, and the card's last field
                // joins the two with a space. In English this gives "love Taken from the phonetic
                // reading of Chinese characters".
                val origin = if (locale.language == "en") "Taken from the phonetic reading of Chinese characters"
                else if (isTraditionalChinese(locale)) "\u53d6\u81ea\u6f22\u5b57\u97f3\u8b80" else "\u53d6\u81ea\u6c49\u5b57\u97f3\u8bfb"
                WordCard(
                    word = WordEntry("\u611b", "\u3042\u3044 \u00b7 ai", meaning, "$meaning $origin"),
                    week = buildSampleWeek(context)
                )
            }
        }
    }
}
