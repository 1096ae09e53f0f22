package com.zalratec.kanaoriginlite.widget.word

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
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
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.database.getSignificance
import com.zalratec.kanaoriginlite.database.meaningLocalized

class WordAppWidget : GlanceAppWidget() {

    companion object {
        /**
         * All three sizes share a 100 dp height and differ only in width: 130, 203 and 276 dp.
         */
        private val SMALL_RECTANGLE = DpSize(130.dp, 100.dp)
        private val MID_RECTANGLE = DpSize(203.dp, 100.dp)
        private val BIG_SQUARE = DpSize(276.dp, 100.dp)
    }

    /**
     * These fields are read during composition, so content reflects whatever they hold when
     * provideGlance composes.
     */
    var word: Word? = null
    var weekday: WordWidgetItem? = null

    /**
     * Responsive mode composes MyContent once for each size in this set. LocalSize then reports
     * the declared size rather than the real widget bounds.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(
            SMALL_RECTANGLE,
            MID_RECTANGLE,
            BIG_SQUARE
        )
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The content is wrapped in GlanceTheme so the surface and primary colours follow the
        // theme's colour set.
        provideContent { GlanceTheme(GlanceTheme.colors) { MyContent() } }
    }

    @Composable
    fun MyContent() {

        val size = LocalSize.current

        // The placeholder below runs only when word or weekday is null. The inner let returns the
        // non-null Unit of Column, so a filled layout never falls through to it.
        word?.let { word ->
            weekday?.let { weekday ->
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

                    Column(
                        verticalAlignment = Alignment.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This falls back from kanji to katakana, then to an empty string, so Text
                        // never receives null.
                        Text(
                            text = (word.kanji ?: word.katakana) ?: "",
                            maxLines = 1,
                            style = TextStyle(
                                color = GlanceTheme.colors.primary,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                        // Romaji is used when hiragana is null.
                        Text(
                            text = word.hiragana ?: word.romaji,
                            maxLines = 1,
                            style = TextStyle(
                                color = GlanceTheme.colors.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal
                            ),
                        )
                        // Among the declared widths, only 130 dp passes this check. The 203 and
                        // 276 dp layouts also append the significance text.
                        if (size.width <= 180.dp) {
                            Text(
                                text = word.meaningLocalized(LocalContext.current),
                                maxLines = 2,
                                style = TextStyle(
                                    color = GlanceTheme.colors.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal
                                ),
                            )
                        } else {
                            // The significance text is joined straight onto the meaning with no
                            // separator. The result is capped at two lines.
                            Text(
                                text = word.meaningLocalized(LocalContext.current) + word.getSignificance(
                                    LocalContext.current
                                ),
                                maxLines = 2,
                                style = TextStyle(
                                    color = GlanceTheme.colors.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal
                                ),
                            )
                        }

                    }
                    // This weighted spacer takes all spare height, pinning the weekday row to the
                    // bottom edge.
                    Spacer(modifier = GlanceModifier.defaultWeight())
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = weekday.title,
                                style = TextStyle(
                                    color = GlanceTheme.colors.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                ),
                            )
                            // This check uses < where the meaning check uses <=, so a width of
                            // exactly 180 dp would get the short meaning but the one-line footer.
                            // None of the declared sizes sits at 180, so both checks split the
                            // same way.
                            if (size.width < 180.dp) {
                                Text(
                                    text = weekday.description,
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
                                // Wider layouts put description and subtitle on one line separated
                                // by " · ". The narrow one stacks them.
                                Row {
                                    Text(
                                        text = weekday.description,
                                        style = TextStyle(
                                            color = GlanceTheme.colors.primary,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                    )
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

                        // This spacer pushes the image to the right end of the full-width row.
                        Spacer(GlanceModifier.defaultWeight())
                        Image(
                            provider = ImageProvider(weekday.image),
                            contentDescription = "crown",
                            modifier = GlanceModifier.width(40.dp).height(40.dp)
                        )
                    }
                }
            }
        } ?: kotlin.run {
            // The empty fallback is still clickable, so tapping a widget with no data still opens
            // HomeTab.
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

            }
        }
    }
}
