/*
 * Exercises the quick lookup tab of the home activity under Robolectric on a tall English screen.
 * The tests type numbers, pick a date, read the weekday cards and open the wordbook. Each test
 * starts the home activity, switches the bottom navigation to quick lookup and pumps the main
 * looper until data loaded off the main thread fills the views. The @Before hook drops the
 * database singletons. The wordbook test seeds learned words on a worker thread before the
 * activity starts, so the list can read them.
 */
package com.zalratec.kanaoriginlite.quick_lookup

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.zalratec.kanaoriginlite.HomeTabActivity
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.memo.QuestionCategory
import com.zalratec.kanaoriginlite.memo.impression.ImpressionFragment
import com.zalratec.kanaoriginlite.quick_lookup.word_book.WordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import kotlin.concurrent.thread

/** The quick lookup tab of the home: numbers and dates, and the wordbook. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h2000dp")
class QuickLookupTest {
    /**
     * Sets the static INSTANCE field of both Room database classes to null by reflection, so no
     * database opened by an earlier test in the same JVM is reused.
     */
    @Before fun forgetOpenDatabases() {
        for (c in listOf(KanaRoomDatabase::class.java, PreloadRoomDatabase::class.java)) {
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Pumps the main looper every 20 ms until done() holds, for up to 10 seconds, then asserts
     * done(). A timeout therefore fails at the wait itself rather than at a later lookup that
     * would throw on a missing view.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun startQuickLookup(): HomeTabActivity {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // Switches tabs by setting the selected navigation item. The idle pass then runs the work
        // that the switch posts.
        activity.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_quick_lookup
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The quick lookup tab's view (other tabs reuse ids such as R.id.list). */
    private fun quick(activity: HomeTabActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<QuickLookupFragment>().single().requireView()

    /** The wordbook page, opened as the user does, laid out once its rows are in. */
    private fun wordbook(activity: HomeTabActivity, rows: Int): RecyclerView {
        // Page 1 of the quick lookup pager is the wordbook. The list is looked up inside the quick
        // lookup view because other tabs reuse the same id.
        quick(activity).findViewById<ViewPager>(R.id.quick_lookip_viewpager).currentItem = 1
        val list = quick(activity).findViewById<RecyclerView>(R.id.list)
        // Waits until the adapter holds exactly the expected number of rows. The empty-state hint
        // counts as one row, which is why the empty test passes 1.
        idleUntil { list.adapter!!.itemCount == rows }
        // Exact specs of 1000 x 5000 give the list room to lay out every expected row as a child,
        // which the childCount check relies on. Child indexes then follow adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        assertEquals(rows, list.childCount)
        return list
    }

    /**
     * Unlike quick(), this searches the whole activity's view tree.
     */
    private fun text(activity: HomeTabActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** The number-and-date list once the calendar rows are in: today's date shows in the date cell. */
    private fun numbersAndDates(): HomeTabActivity {
        val activity = startQuickLookup()
        // The day cell is filled only after the calendar rows load in the background. A non-empty
        // day text marks that numbers and dates are ready.
        idleUntil { activity.findViewById<TextView>(R.id.dayKanjiTextView)?.text?.isNotEmpty() == true }
        return activity
    }

    @Test fun numbersConvertAndBadInputGetsHints() {
        val activity = numbersAndDates()
        val input = activity.findViewById<TextInputEditText>(R.id.numberInputTextfield)!!
        // Each typed string maps to the expected kanji, kana and romaji texts. Invalid input
        // instead puts hint strings in those cells. For example, 305 reads 三百五 with no tens, while
        // the ten-digit 1234567890 is rejected as too long, whereas the nine-digit 123456789 still
        // converts.
        val cases = mapOf(
            "45" to listOf("四十五", "よんじゅうご", "yon jyuu go"),
            "305" to listOf("三百五", "さんびゃくご", "sanbyaku go"),
            "3800" to listOf("三千八百", "さんぜんはっぴゃく", "sanzen happyaku"),
            "123456789" to listOf("一億二千三百四十五万六千七百八十九", "いちおくにせんさんびゃくよんじゅうごまんろくせんななひゃくはちじゅうきゅう",
                "ichi oku ni sen sanbyaku yon jyuu go man roku sen nana hyaku hachi jyuu kyuu"),
            "3.14" to listOf("三点一四", "さんてんいちよん", "san ten ichi yon"),
            ".5" to listOf("零点五", "ゼロてんご", "zero ten go"),
            "." to listOf(activity.getString(R.string.number_invalid_dot), "", ""),
            "1234567890" to listOf(activity.getString(R.string.number_invalid_length), activity.getString(R.string.number_length_support), "Too long"),
        )
        // No looper idle runs between setText and the read, so each conversion must be applied
        // synchronously. The typed string is used as the assertion message, so a failure names its
        // case.
        for ((typed, shown) in cases) {
            input.setText(typed)
            assertEquals(typed, shown, listOf(R.id.numberKanjiTextView, R.id.numberKanaTextView, R.id.numberRomajiTextView).map { text(activity, it) })
        }
    }

    @Test fun pickingADateShowsThatMonthAndDay() {
        val activity = numbersAndDates()
        // The month button opens a date picker dialog, which is fetched from ShadowDialog after
        // the idle pass.
        activity.findViewById<View>(R.id.monthButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based in updateDate, so 2 is March, matching the expected さんがつ and March
        // texts. 15 is the day.
        picker.updateDate(2024, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The labels change after the picker's callback has run. The test waits on the month kana
        // before reading the other labels.
        idleUntil { text(activity, R.id.monthKanaTextView) == "さんがつ" }
        assertEquals("March(弥生)", text(activity, R.id.monthKanjiTextView))
        assertEquals("sangatsu", text(activity, R.id.monthRomajiTextView))
        assertEquals("March", (activity.findViewById<TextView>(R.id.monthButton)!!).text.toString())
        assertEquals("15日", text(activity, R.id.dayKanjiTextView))
        assertEquals("じゅうごにち", text(activity, R.id.dayKanaTextView))
        assertEquals("15th", (activity.findViewById<TextView>(R.id.dayButton)!!).text.toString())
    }

    @Test fun weekdayCardsComeFromTheCalendarRowsAndTodaysIsShown() {
        val activity = numbersAndDates()
        val list = activity.findViewById<RecyclerView>(R.id.weekdayList)!!
        assertEquals(7, list.adapter!!.itemCount)
        val kana = listOf("げつようび", "かようび", "すいようび", "もくようび", "きんようび", "どようび", "にちようび")
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Adding 5 modulo 7 turns it into a
        // Monday-first index: Monday gives (2+5)%7 = 0 and Sunday gives (1+5)%7 = 6, which matches
        // the order of the kana and English lists.
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        // findViewByPosition returns null for positions that are not laid out, so the test waits
        // until today's card exists as a view.
        idleUntil { (list.layoutManager as LinearLayoutManager).findViewByPosition(today) != null }
        val card = (list.layoutManager as LinearLayoutManager).findViewByPosition(today)!!
        assertEquals(kana[today], card.findViewById<TextView>(R.id.cardHiraganaTextView).text.toString())
        assertEquals(listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")[today],
            card.findViewById<TextView>(R.id.cardTitleTextView).text.toString())
    }

    @Test fun wordbookListsLearnedWordsNewestFirstAndOpensWordActivity() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The DAO calls block, so the inserts run on a worker thread that is joined before the
        // activity starts and queries them.
        thread {
            val dao = KanaRoomDatabase.getKanaRoomDatabase(app)!!.kanaStatusDao()
            // words 1 (愛) and 3 (上) learned, 3 later; a kana row stays out
            dao.insert(KanaStatus(1, 100, "a", "a", 1, 0, 0, 1, QuestionCategory.WORD.ordinal, wordID = 1))
            // createdAt 200 is later than 100, so newest-first order puts word 3 (上) ahead of word
            // 1 (愛).
            dao.insert(KanaStatus(2, 200, "a", "u", 1, 0, 0, 1, QuestionCategory.WORD.ordinal, wordID = 3))
            // This KANA-category row has no wordID, so the wordbook must show only the two word
            // rows.
            dao.insert(KanaStatus(3, 300, "a", "o", 1, 0, 0, 1, QuestionCategory.KANA.ordinal, wordID = null))
        }.join()
        val activity = startQuickLookup()
        val list = wordbook(activity, 2)
        // Rows are read by child index, which matches adapter order because every row is laid out
        // from the top.
        assertEquals(listOf("上", "愛"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.titleLabel).text.toString() })
        assertEquals(listOf("うえ", "ue"), listOf(R.id.subtitleLabel, R.id.romajiLabel).map { list.getChildAt(0).findViewById<TextView>(it).text.toString() })
        // Clicking the first row, the newest word, records a started WordActivity intent that
        // carries that word's wordID, 3.
        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WordActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("wordID", -1))
        // Starting WordActivity with the recorded intent checks that it loads the word and
        // attaches an ImpressionFragment under the WordImpression tag.
        val word = Robolectric.buildActivity(WordActivity::class.java, intent).setup().get()
        idleUntil { word.supportFragmentManager.findFragmentByTag("WordImpression") is ImpressionFragment }
    }

    @Test fun wordbookShowsTheHintWhenNoWordIsLearned() {
        val activity = startQuickLookup()
        // With no seeded words, the adapter holds a single row, and that row carries the empty
        // hint.
        val list = wordbook(activity, 1)
        assertEquals(activity.getString(R.string.wordbook_empty_hint), list.getChildAt(0).findViewById<TextView>(R.id.textView).text.toString())
    }
}
