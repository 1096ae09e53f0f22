/*
 * Defines a Glance home-screen widget with three responsive sizes. provideGlance hands the
 * composable MyContent to provideContent inside a GlanceTheme. The word and weekday properties are
 * public mutable state that other code can set on an instance.
 */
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
         * All three sizes are 100dp tall, and their widths grow by 73dp each step: 130, 203 and
         * 276.
         */
        private val SMALL_RECTANGLE = DpSize(130.dp, 100.dp)
        private val MID_RECTANGLE = DpSize(203.dp, 100.dp)
        private val BIG_SQUARE = DpSize(276.dp, 100.dp)
    }

    /**
     * Both properties start as null until something outside assigns them.
     */
    var word: Word? = null
    var weekday: WordWidgetItem? = null

    /**
     * With Responsive mode, Glance composes the content once for each listed size and shows the
     * one that best fits the widget's current bounds.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(
            SMALL_RECTANGLE,
            MID_RECTANGLE,
            BIG_SQUARE
        )
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Composables below this point read their colors from GlanceTheme.
        provideContent { GlanceTheme(GlanceTheme.colors) { MyContent() } }
    }

    @Composable
    fun MyContent() {

        // The layout moved to widget/WordCard.kt.
    }
}
