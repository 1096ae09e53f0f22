/*
 * Refreshes the word widget when the system reports widget lifecycle events: it loads a random
 * word and the current weekday in the background, stores both in the WordAppWidget, then redraws
 * the affected widgets. All four overrides call the base receiver first, then observeData with the
 * ids they were given. Loading runs on Dispatchers.Default, and the widget update switches to
 * Dispatchers.Main.
 */
package com.zalratec.kanaoriginlite.widget.word

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.database.significanceLocalized
import com.zalratec.kanaoriginlite.widget.date.loadWeekday
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordWidgetReceiver : GlanceAppWidgetReceiver() {

    /**
     * Shared by every observeData call, so loads from several broadcasts can be in flight at once.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * observeData casts this property to WordAppWidget, and this initializer is what makes that
     * cast hold.
     */
    override val glanceAppWidget: GlanceAppWidget = WordAppWidget()

    companion object

    // loadWords moved to widget/WordAppWidgetWorker.kt.

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        observeData(context, appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        observeData(context, intArrayOf(appWidgetId))
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        context?.let {
            // newWidgetIds may be null, which makes observeData refresh every placed
            // WordAppWidget.
            observeData(it, newWidgetIds)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let {
            // No id list is passed here, so the else branch in observeData collects every
            // WordAppWidget instance.
            observeData(it, null)
        }
    }

    private fun observeData(context: Context, appWidgetIds: IntArray?) {
        scope.launch {
            // randomOrNull yields null when no words load, and that null is passed on to setWord
            // unchanged.
            val word = loadWords(context).randomOrNull()
            val weekday = loadWeekday(context)

            withContext(Dispatchers.Main) {
                val glanceIds: ArrayList<GlanceId> = ArrayList()

                // For example, an options change for id 7 maps only that id to a GlanceId, while a
                // null list takes every WordAppWidget GlanceId.
                if (appWidgetIds != null) {
                    appWidgetIds.forEach {
                        val manager = GlanceAppWidgetManager(context)
                        val id = manager.getGlanceIdBy(it)
                        glanceIds.add(id)
                    }
                } else {
                    val manager = GlanceAppWidgetManager(context)
                    glanceIds.addAll(manager.getGlanceIds(WordAppWidget::class.java))
                }

                // Word and weekday are loaded once before this loop, so every widget in one call
                // shows the same pair.
                glanceIds.forEach {
                    (glanceAppWidget as WordAppWidget).setWeekday(
                        WordWidgetItem(
                            background = KanaOriginUtils(context).getDrawableID("ic_card_${weekday.romaji}"),
                            title = weekday.kanji,
                            subtitle = weekday.hiragana,
                            description = weekday.significanceLocalized(context) ?: "",
                            image = KanaOriginUtils(context).getDrawableID("ic_bubble_${weekday.romaji}")
                        )
                    )

                    (glanceAppWidget as WordAppWidget).setWord(
                        word
                    )

                    // Runs after both setters so the redraw reads the state just stored.
                    glanceAppWidget.update(
                        context,
                        it
                    )
                }
            }
        }
    }
}
