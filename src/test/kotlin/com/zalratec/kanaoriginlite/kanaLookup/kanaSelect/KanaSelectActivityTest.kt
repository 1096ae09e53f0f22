/*
 * Robolectric tests of KanaSelectActivity. tap() waits for a chart's adapter, lays the list out
 * tall enough to bind every cell, and clicks one cell by its text; menu item 0 is then pressed to
 * start practice. The tests read the MemoControlActivity intent for the picked kana ids per
 * script. They also check that picking still works after the activity is recreated, and that an
 * empty pick only shows a hint.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanaSelect

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListFragment
import com.zalratec.kanaoriginlite.memo.MemoControlActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Picking kana on the two charts and starting a practice session with them. */
@RunWith(RobolectricTestRunner::class)
class KanaSelectActivityTest {
    /**
     * Clears the static INSTANCE of both Room database classes through reflection, so database
     * lookups after this point open new instances. JUnit runs the field initializers below, which
     * build the activity, when it constructs the test instance, before this method runs.
     */
    @Before fun forgetOpenDatabases() {
        for (c in listOf(KanaRoomDatabase::class.java, PreloadRoomDatabase::class.java)) {
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The controller is kept so a test can recreate the activity. activity and select are vars
     * because recreation replaces both.
     */
    private val controller = Robolectric.buildActivity(KanaSelectActivity::class.java).setup()
    private var activity = controller.get()
    private var select = activity.supportFragmentManager.findFragmentById(R.id.kanaSelectionView) as KanaSelectFragment

    /**
     * Waits up to 10 s for the chosen chart's list to have items before laying it out, since the
     * chart's rows appear only after the looper has run.
     */
    private fun tap(page: KanaLookUpItem, text: String) {
        val list = select.childFragmentManager.fragments.filterIsInstance<KanaListFragment>()
            .single { it.mKanaMode == page }.requireView() as RecyclerView
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // An exact 20000 px height binds every cell as a child, so cells below the screen's height
        // can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.kanaName)?.text?.toString() == text }.performClick()
    }

    @Test fun practiceStartsWithThePickedKana() {
        // The selection pager holds two charts, one per KanaLookUpItem used below.
        assertEquals(2, select.kanaPagerAdapter.count)
        tap(KanaLookUpItem.HIRAGANA, "い")
        tap(KanaLookUpItem.KATAKANA, "ア")
        tap(KanaLookUpItem.KATAKANA, "ウ")
        // clickMenuItem returns true only if the activity handled the selected item, so a false
        // here means no menu action ran.
        assertTrue(shadowOf(activity).clickMenuItem(0))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MemoControlActivity::class.java.name, intent.component!!.className)
        assertEquals(KanaOriginUtils.MemoMode.PRACTICE.ordinal, intent.getIntExtra("mode", -1))
        // Picks reach the intent as kana ids per script: い gives [2], and ア then ウ give [1, 3].
        // The activity finishes after starting practice.
        assertArrayEquals(intArrayOf(2), intent.getIntArrayExtra("selectedHiragana"))
        assertArrayEquals(intArrayOf(1, 3), intent.getIntArrayExtra("selectedKatakana"))
        assertTrue(activity.isFinishing)
    }

    @Test fun pickAfterRecreationReachesThePractice() {
        // Recreation destroys the old activity and its fragments, so the fragment is looked up
        // again in the new activity before tapping.
        activity = controller.recreate().get()
        select = activity.supportFragmentManager.findFragmentById(R.id.kanaSelectionView) as KanaSelectFragment
        tap(KanaLookUpItem.HIRAGANA, "い")
        tap(KanaLookUpItem.KATAKANA, "ア")
        assertTrue(shadowOf(activity).clickMenuItem(0))
        val intent = shadowOf(activity).nextStartedActivity
        assertArrayEquals(intArrayOf(2), intent.getIntArrayExtra("selectedHiragana"))
        assertArrayEquals(intArrayOf(1), intent.getIntArrayExtra("selectedKatakana"))
    }

    @Test fun emptyPickShowsTheHintAndStartsNothing() {
        // With nothing picked, the menu action still reports handled, but it starts no activity,
        // shows the select_kanas_hint toast and leaves the activity open.
        assertTrue(shadowOf(activity).clickMenuItem(0))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.select_kanas_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
