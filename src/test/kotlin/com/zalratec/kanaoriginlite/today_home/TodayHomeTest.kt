/*
 * Tests the Today tab of the home activity under Robolectric: the cards built from bundled
 * calendar and history data, the review count from stored progress, and the intent each card or
 * row starts. home() starts the activity, takes the single TodayHomeFragment, whose view is a
 * RecyclerView, and lays it out tall enough to bind every row. tap() finds the innermost clickable
 * view that shows a text, clicks it and returns the next started intent. Database reads and seeds
 * go through offMain on a worker thread.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.HomeTabActivity
import com.zalratec.kanaoriginlite.KanaOriginDatabase
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.history.HistoryListActivity
import com.zalratec.kanaoriginlite.kanaLookup.kanaSelect.KanaSelectActivity
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.MemoControlActivity
import com.zalratec.kanaoriginlite.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** The Today tab of the home: its cards from the bundled data, and where each card leads. */
@RunWith(RobolectricTestRunner::class)
class TodayHomeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun forgetOpenDatabases() {
        // each test gets a fresh app data dir, so the singletons must open their files anew
        for (c in listOf(KanaRoomDatabase::class.java, PreloadRoomDatabase::class.java)) {
            // Setting the static INSTANCE field to null by reflection drops the database a
            // previous test opened.
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /** Room refuses blocking queries on the main thread. */
    private fun <T> offMain(block: () -> T): T {
        // The result comes back through a captured variable, and join() makes the worker's write
        // visible here. If block returns null, the !! throws.
        var result: T? = null
        thread { result = block() }.join()
        return result!!
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lays the list out tall enough to bind every row. */
    private fun layOut(list: RecyclerView): RecyclerView {
        // Waits for rows because the adapter fills asynchronously. After 10 seconds it gives up
        // without failing and lays out whatever is there.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // An exact height of 20000 px lets every row bind at once, so text searches see the whole
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return list
    }

    private fun home(): Pair<HomeTabActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // single() fails unless exactly one TodayHomeFragment is attached.
        val today = activity.supportFragmentManager.fragments.filterIsInstance<TodayHomeFragment>().single()
        return activity to layOut(today.requireView() as RecyclerView)
    }

    /**
     * Collects the texts of shown TextViews depth-first in child order, skipping hidden ones. The
     * header check relies on this order matching the on-screen order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The innermost clickable view that shows the text. */
    private fun View.clickableWith(text: String): View? {
        // Children are searched first, so the deepest clickable view under which the text is shown
        // wins. A parent is returned only when none of its children matches.
        if (this is ViewGroup) (0 until childCount).firstNotNullOfOrNull { getChildAt(it).clickableWith(text) }?.let { return it }
        return if (hasOnClickListeners() && text in texts()) this else null
    }

    private fun HomeTabActivity.tap(list: RecyclerView, text: String): Intent {
        // The !! fails the test when no clickable view shows the text.
        list.clickableWith(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each tap yields only what that
        // click started.
        return shadowOf(this).nextStartedActivity
    }

    @Test fun homeOpensOnTodayWithItsCardsFromTheBundledData() {
        val (activity, list) = home()
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertEquals(R.id.navigation_today, activity.binding.navigation.selectedItemId)
        // The expected header is rebuilt from the bundled calendar rows. Type 0 rows sorted by id
        // are days, indexed by day of month minus one. Type 1 rows are months, indexed by the
        // zero-based Calendar.MONTH. On 15 March, for example, that reads day index 14 and month
        // index 2.
        val rows = offMain { KanaOriginDatabase(context).preload_db().calenderDao().getAllKOCalenderData() }
        val now = Calendar.getInstance()
        val day = rows.filter { it.type == 0 }.sortedBy { it.id }[now.get(Calendar.DAY_OF_MONTH) - 1].kanji
        val month = rows.filter { it.type == 1 }.sortedBy { it.id }[now.get(Calendar.MONTH)].traditional_name
        // The weekday is the full weekday name formatted in the Japanese locale.
        val weekday = SimpleDateFormat("EEEE", Locale.JAPAN).format(Date())
        // The first three shown texts form the header: month and day separated by a space, the
        // weekday, then Today.
        assertEquals(listOf("$month $day", weekday, "Today"), list.texts().take(3))
        val texts = list.texts()
        for (text in listOf("Start learning", "あ", "Lesson 1", "Spelling", "Numbers", "Dates", "Practice", "Origin",
                "Show all", "The origin of kana", "Man'yōgana", "Hiragana and katakana", "Pengdu", "Settings", "Feedback", "Version 1.6.17"))
            assertTrue(text, text in texts)
        // Nothing is seeded in this test, so no kana is due and the review card is absent.
        assertFalse("Review" in texts)
    }

    @Test fun cardsAndAboutRowsStartWhatTheyName() {
        val (activity, list) = home()
        val learning = activity.tap(list, "Start learning")
        assertEquals(MemoControlActivity::class.java.name, learning.component!!.className)
        // Start learning opens the memo screen in LEARNING mode at row a, section origin, as
        // hiragana kana.
        assertEquals(KanaOriginUtils.MemoMode.LEARNING.ordinal, learning.getIntExtra("mode", -1))
        assertEquals("a", learning.getStringExtra("kanaRow"))
        assertEquals("origin", learning.getStringExtra("kanaSection"))
        assertEquals("kana", learning.getStringExtra("kanaType"))
        assertEquals(LangKind.HIRAGANA.ordinal, learning.getIntExtra("kanaLangType", -1))
        val numbers = activity.tap(list, "Numbers")
        assertEquals(MemoControlActivity::class.java.name, numbers.component!!.className)
        assertEquals(KanaOriginUtils.MemoMode.NUMBER.ordinal, numbers.getIntExtra("mode", -1))
        assertEquals(KanaSelectActivity::class.java.name, activity.tap(list, "Practice").component!!.className)
        assertEquals(SettingsActivity::class.java.name, activity.tap(list, "Settings").component!!.className)
        val mail = activity.tap(list, "Feedback")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Kana Origin 1.6.17(GooglePlay_179) Android", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /**
     * Two rapid clicks on Spelling must produce exactly one outcome, either a toast or a started
     * activity.
     */
    @Test fun spellingTappedTwiceAnswersOnce() {
        val (activity, list) = home()
        // Both clicks happen before any idle, so both are handled before any posted work runs.
        repeat(2) { list.clickableWith("Spelling")!!.performClick() }
        idleUntil { ShadowToast.shownToastCount() > 0 || shadowOf(activity).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idle()
        var answers = ShadowToast.shownToastCount()
        // Each nextStartedActivity call removes one intent, so the loop counts every started
        // activity. Toasts and starts together must total 1.
        while (shadowOf(activity).nextStartedActivity != null) answers++
        assertEquals(1, answers)
    }

    @Test fun reviewCardCountsTheKanaDueInStoredProgress() {
        val dao = KanaOriginDatabase(context).local_db().kanaStatusDao()
        val now = System.currentTimeMillis()
        offMain {
            // Two kana were due a minute ago and one is due 86,400,000 ms (one day) from now, so
            // only two count as due and the card reads 2.
            listOf("a" to now - 60_000, "i" to now - 60_000, "u" to now + 86_400_000).forEachIndexed { i, (row, next) ->
                dao.insert(KanaStatus(i + 1, now, row, "origin", 1, now, next, 1, wordID = null))
            }
        }
        val (activity, list) = home()
        assertTrue("2 kana to review" in list.texts())
        assertEquals(KanaOriginUtils.MemoMode.REVIEW.ordinal, activity.tap(list, "2 kana to review").getIntExtra("mode", -1))
    }

    @Test fun showAllListsTheArticlesAndOneOpens() {
        val (home, today) = home()
        // Show all opens HistoryListActivity, which is then started with that intent so its list
        // can be checked.
        val all = home.tap(today, "Show all")
        assertEquals(HistoryListActivity::class.java.name, all.component!!.className)
        val activity = Robolectric.buildActivity(HistoryListActivity::class.java, all).setup().get()
        val list = layOut(activity.findViewById(R.id.list))
        // The history list must hold 3 articles.
        assertEquals(3, list.adapter!!.itemCount)
        list.clickableWith("Man'yōgana")!!.performClick()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(KOWebviewActivity::class.java.name, article.component!!.className)
        // The article opens in the web view, with its HTML asset path and its name passed as
        // extras.
        assertEquals("historyHTML/history_2_en", article.getStringExtra("filename"))
        assertEquals("Man'yōgana", article.getStringExtra("name"))
    }

    @Test fun todayListTakesFewerThanThreeArticles() {
        // Only the first history row is passed, so TodayData must produce exactly one HISTORY
        // item.
        val history = offMain { runBlocking { KanaOriginDatabase(context).preload_db().historyDao().allHistories() } }.take(1)
        // The other inputs are empty or null, so only the history rows shape the HISTORY items.
        val data = TodayData(TodayTime("", ""), null, emptyList(), history, context)
        assertEquals(1, data.items.count { it.type == TodayType.HISTORY })
    }
}
