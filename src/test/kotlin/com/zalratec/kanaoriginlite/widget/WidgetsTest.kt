package com.zalratec.kanaoriginlite.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.testing.unit.runGlanceAppWidgetUnitTest
import androidx.glance.testing.unit.hasText
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.memo.QuestionCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import kotlin.time.Duration.Companion.seconds

/** The three home-screen widgets: the update pass that puts them on the screen, and their empty states. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val today = Calendar.getInstance()
    private val weekday = listOf("日曜日", "月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日")[today.get(Calendar.DAY_OF_WEEK) - 1]

    @Before fun freshDatabases() {
        // Each test has a fresh data folder: drop the database singletons of an earlier test.
        for (c in listOf(PreloadRoomDatabase::class.java, KanaRoomDatabase::class.java)) {
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        // The widgets read the bundled database once the app has opened it.
        PreloadRoomDatabase.getKanaRoomDatabase(context)!!.openHelper.readableDatabase
    }

    @Test fun dateWidgetWithoutCalendarAsksToAddAgain() = runGlanceAppWidgetUnitTest(10.seconds) {
        context.deleteDatabase("kana_official_10")
        val week = CalendarDateWidget.loadCalendar(context)
        setContext(context); provideComposable { DateCalendarContent(week, true) }
        onNode(hasText(context.getString(R.string.widget_retry_add))).assertExists()
    }

    @Test fun wordWidgetWithNothingLearnedShowsTheHint() {
        val (word, week) = runBlocking { WordAppWidgetWorker.loadGlanceData(context) }
        runGlanceAppWidgetUnitTest(10.seconds) { setContext(context); provideComposable { WordCard(word, week) }
        onNode(hasText(context.getString(R.string.learn_words_hint))).assertExists() }
    }

    /** The texts of a view that AppWidgetManager holds, in drawing order. */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun updatePassPutsEachPlacedWidgetOnTheScreen() {
        // What the manifest's start-up provider does on a device (Robolectric starts no providers).
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        runBlocking(Dispatchers.IO) {
            KanaRoomDatabase.getKanaRoomDatabase(context)!!.kanaStatusDao().insert(
                KanaStatus(1, 1L, "a", "清音", 1, 0L, 0L, 2, questionCategory = QuestionCategory.WORD.ordinal, wordID = 1)
            )
        }
        val manager = AppWidgetManager.getInstance(context)
        val receivers = listOf(DateWidgetReceiver::class.java, FullDateWidgetReceiver::class.java, WordWidgetReceiver::class.java)
        receivers.forEachIndexed { i, receiver ->
            shadowOf(manager).addBoundWidget(i + 1, AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver) })
        }
        runBlocking { updateAllWidgets(context) }
        // Glance composes each widget in a session worker on the main thread, paced by its frame clock.
        val end = System.currentTimeMillis() + 20_000
        while ((1..3).any { shadowOf(manager).getViewFor(it) == null } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val (date, fullDate, word) = (1..3).map { texts(shadowOf(manager).getViewFor(it)) }
        assertEquals(weekday, date.first())
        assertEquals(weekday, fullDate.first())
        // The month with its traditional name, the day with its name in the app language.
        assertTrue(fullDate.any { it.startsWith("${today.get(Calendar.MONTH) + 1}月・") })
        assertTrue(fullDate.any { it.startsWith("${today.get(Calendar.DAY_OF_MONTH)}日 · ") })
        assertEquals(listOf("愛", "あい · ai"), word.take(2))
        assertTrue(weekday in word)
    }
}
