/*
 * Robolectric tests of the kana lookup tab in HomeTabActivity. chart() finds the single
 * KanaLookupFragment and takes the KanaListFragment whose mode is the KanaLookUpItem at the page's
 * ordinal. It waits for that list's adapter to fill, forces a layout tall enough that every row
 * becomes a child view, and reads the row texts in order. tap() clicks a kana cell by its text and
 * drains the main looper. The tests check header order and first cells, the kana card and its
 * stroke intent, and the purchase prompt driven by the lookup count.
 */
package com.zalratec.kanaoriginlite.kanaLookup

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zalratec.kanaoriginlite.HomeTabActivity
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListFragment
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import com.zalratec.kanaoriginlite.stroke.StrokeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The kana lookup tab of the home: its three charts, the kana card, and the lookup counter. */
@RunWith(RobolectricTestRunner::class)
class KanaLookupTest {
    /**
     * setup() runs the activity through create, start and resume. JUnit makes a new test instance
     * for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()

    /**
     * Polls until done() holds: it drains the main looper, then sleeps 20 ms so background loads
     * can post their results. After 10 s it returns without failing, so the caller's own assertion
     * is what reports a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The chart of the given tab, laid out tall enough to bind every cell, as its cells' texts in order. */
    private fun chart(page: Int): Pair<RecyclerView, List<String>> {
        val lookup = activity.supportFragmentManager.fragments.filterIsInstance<KanaLookupFragment>().single()
        // The pager must hold exactly three charts before a page is looked up by index.
        assertEquals(3, lookup.requireView().findViewById<ViewPager>(R.id.kanalookup_viewpager).adapter!!.count)
        // Pages map to KanaLookUpItem by ordinal, so page 0 is the first constant. single() throws
        // if no list fragment, or more than one, has that mode.
        val list = lookup.childFragmentManager.fragments.filterIsInstance<KanaListFragment>()
            .single { it.mKanaMode == KanaLookUpItem.values()[page] }.requireView() as RecyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // With an exact 20000 px height, the RecyclerView binds every row as a child. At screen
        // height only the visible rows would exist, and cells further down could not be read or
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        val texts = (0 until list.childCount).map { list.getChildAt(it) }
            .map { (it.findViewById<TextView>(R.id.kanaName) ?: it.findViewById(R.id.headerTitle)).text.toString() }
        return list to texts
    }

    private fun tap(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.kanaName)?.text?.toString() == text }.performClick()
        // Drains the work the click posts, such as showing the card dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun chartsListTheKanaUnderTheirHeaders() {
        val headers = listOf(R.string.monographs, R.string.diacritics, R.string.digraphs).map { activity.getString(it) }
        val firsts = listOf(listOf("あ", "が", "きゃ"), listOf("ア", "ガ", "キャ"), listOf("あア", "がガ", "きゃキャ"))
        for (page in 0..2) {
            val texts = chart(page).second
            assertEquals(headers, texts.filter { it in headers })
            // Each header must be followed directly by its first kana. On page 0 the row after the
            // monographs header reads あ; on page 2 it reads あア.
            headers.forEachIndexed { i, header -> assertEquals(firsts[page][i], texts[texts.indexOf(header) + 1]) }
            assertTrue(texts.size > 100)
        }
    }

    @Test fun tapOpensTheCardAndItsStrokeButtonOpensTheStrokeScreen() {
        val (list, _) = chart(0)
        tap(list, "あ")
        val card = ShadowDialog.getLatestDialog()
        assertTrue(card.isShowing)
        assertEquals("a", card.findViewById<TextView>(R.id.sourceLabel).text.toString())
        assertEquals("あ", card.findViewById<TextView>(R.id.hiraganaImageView).text.toString())
        assertEquals("ア", card.findViewById<TextView>(R.id.katakanaImageView).text.toString())
        val origin = card.findViewById<TextView>(R.id.hiraganaOriginLabel).text as Spanned
        assertEquals(1, origin.getSpans(0, origin.length, ImageSpan::class.java).size)
        // The count is read through a new KanaOriginUtils, so the single tap's count of 1 is kept
        // outside any one instance.
        assertEquals(1, KanaOriginUtils(activity).kanaLookupCount)

        card.findViewById<View>(R.id.StrokeButton).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(StrokeActivity::class.java.name, started.component!!.className)
        // Defaults of 0 and -1 make a missing extra fail the check instead of matching.
        assertEquals(1, started.getIntExtra("kanaId", 0))
        assertEquals(KanaLookUpItem.HIRAGANA.ordinal, started.getIntExtra("kanaMode", -1))
    }

    @Test fun lookupCounterPromptsAnUnpaidUserOnEvenCountsPastFifty() {
        val (list, _) = chart(0)
        val utils = KanaOriginUtils(activity)
        // Starting at 50, the first tap brings the count to 51 with no prompt, and the second
        // brings it to 52 with the purchase dialog.
        utils.kanaLookupCount = 50
        tap(list, "い")
        // The latest dialog here may be the kana card, so the check is only that it is not a
        // PurchaseDialog.
        assertTrue(ShadowDialog.getLatestDialog() !is PurchaseDialog)
        tap(list, "い")
        assertTrue(ShadowDialog.getLatestDialog() is PurchaseDialog)
        assertEquals(52, utils.kanaLookupCount)

        // Once the user is paid, the taps that bring the count to 53 and 54 open no purchase
        // dialog, even at the even count.
        utils.isPaidUserFor50KanaLession = true
        tap(list, "い")
        tap(list, "い")
        assertTrue(ShadowDialog.getLatestDialog() !is PurchaseDialog)
    }
}
