/*
 * Draws the word widget's card with Glance from a WordEntry and a TodayWidgetData. WordEntry holds
 * strings that are already formatted, so the card only places them. The widget's current size
 * chooses between a short or a fuller meaning and between stacked or single-line weekday text. In
 * the filled layout, the word sits at the top; a weighted spacer pushes the weekday row to the
 * bottom, and a second spacer pushes the weekday picture to the right edge. The placeholder layout
 * keeps the same background, corners and tap action, but uses smaller padding and centred content.
 */
package com.zalratec.kanaoriginlite.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalratec.kanaoriginlite.HomeTab
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R

/** A word as the word widget shows it: the word, its reading, its meaning, and the meaning with its significance. */
data class WordEntry(val title: String, val reading: String, val meaning: String, val detail: String)

/**
 * The word widget's card: a word the user is learning above today's weekday. Without a word or
 * a week it is an empty card with a hint, which opens HomeTab when tapped like the full one.
 */
@Composable
fun WordCard(word: WordEntry?, week: TodayWidgetData?) {
    /**
     * The size the widget is being drawn at, in dp. Both width checks below read it.
     */
    val size = LocalSize.current

    // The placeholder below runs only when word or week is null. The inner let returns the
    // non-null Unit of Column, so a filled layout never falls through to it.
    word?.let { word ->
        week?.let { week ->
            val weekday = week.weekday
            // The outer column fills the widget with the surface colour, 20 dp padding and 26 dp
            // corners. Any tap on it opens HomeTab.
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .background(GlanceTheme.colors.surface)
                    .padding(20.dp)
                    .cornerRadius(26.dp)
                    .clickable(actionStartActivity(HomeTab::class.java)),
                verticalAlignment = Alignment.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // This column has no modifier, so it wraps only the word's text lines.
                Column(
                    verticalAlignment = Alignment.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title falls back to katakana when the word has no kanji, and it is ""
                    // when both are missing.
                    Text(
                        text = word.title,
                        maxLines = 1,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    // The reading is hiragana or katakana joined with romaji by " · ", as built in
                    // WordAppWidgetWorker.
                    Text(
                        text = word.reading,
                        maxLines = 1,
                        style = TextStyle(
                            color = GlanceTheme.colors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                    // A widget 180 dp wide or less shows the meaning alone; wider ones also
                    // show the significance.
                    if (size.width <= 180.dp) {
                        // The meaning alone, at most two lines.
                        Text(
                            text = word.meaning,
                            maxLines = 2,
                            style = TextStyle(
                                color = GlanceTheme.colors.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            ),
                        )
                    } else {
                        // The meaning with its significance, capped at two lines.
                        Text(
                            text = word.detail,
                            maxLines = 2,
                            style = TextStyle(
                                color = GlanceTheme.colors.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            ),
                        )
                    }

                }
                // The weighted spacer takes all the height left over, which pins the weekday row
                // to the bottom.
                Spacer(modifier = GlanceModifier.defaultWeight())
                // The row is full width, so the spacer inside it can push the picture to the right
                // edge.
                Row(
                    modifier = GlanceModifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The weekday title has no maxLines, so it may wrap.
                        Text(
                            text = weekday.title,
                            style = TextStyle(
                                color = GlanceTheme.colors.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold
                            ),
                        )
                        // This check is strict while the one above uses <=. At exactly 180 dp the
                        // meaning shows alone, yet caption and subtitle still share one line. At
                        // 170 dp they stack; at 200 dp the detail shows and they share a line.
                        if (size.width < 180.dp) {
                            // In the narrow layout, caption and subtitle each take their own line.
                            Text(
                                text = weekday.caption,
                                style = TextStyle(
                                    color = GlanceTheme.colors.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                            Text(
                                text = weekday.subtitle,
                                style = TextStyle(
                                    color = GlanceTheme.colors.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        } else {
                            // Wider layouts put caption and subtitle on one line separated
                            // by " · ". The narrow one stacks them.
                            Row {
                                Text(
                                    text = weekday.caption,
                                    style = TextStyle(
                                        color = GlanceTheme.colors.primary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                                // The separator is its own Text, set between whatever caption and
                                // subtitle hold.
                                Text(
                                    text = " · ",
                                    style = TextStyle(
                                        color = GlanceTheme.colors.primary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                                Text(
                                    text = weekday.subtitle,
                                    style = TextStyle(
                                        color = GlanceTheme.colors.primary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                            }
                        }
                    }

                    // Takes the width left over in the row so the picture sits at the far right.
                    Spacer(GlanceModifier.defaultWeight())
                    // The drawable name is "ic_bubble_" followed by the weekday's romaji, for
                    // example ic_bubble_getsuyoubi.
                    Image(
                        provider = ImageProvider(KanaOriginUtils(LocalContext.current).getDrawableID("ic_bubble_${weekday.image}")),
                        contentDescription = "crown",
                        modifier = GlanceModifier.width(40.dp).height(40.dp)
                    )
                }
            }
        }
    } ?: kotlin.run {
        // The placeholder uses 10 dp padding and centres its content, but keeps the surface
        // colour, the 26 dp corners and the HomeTab tap.
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(GlanceTheme.colors.surface)
                .padding(10.dp)
                .cornerRadius(26.dp)
                .clickable(actionStartActivity(HomeTab::class.java)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This hint also shows when only the calendar failed to load, because a null week
            // takes this path too.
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
}
