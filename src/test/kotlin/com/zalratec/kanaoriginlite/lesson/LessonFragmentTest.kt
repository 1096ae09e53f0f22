/*
 * Robolectric tests of the Lessons tab in HomeTabActivity. lessons() waits for the lesson
 * RecyclerView's adapter, lays it out tall enough to bind every row, and pairs each row view with
 * its lesson or group-header title. The tests check the group order, the first lessons and their
 * locks, and the progress bar shown after a learned flag is written to shared preferences. They
 * also check that tapping an unlocked lesson starts a LEARNING session while tapping a locked one
 * opens the purchase dialog.
 */
package com.zalratec.kanaoriginlite.lesson

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.HomeTabActivity
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.MemoControlActivity
import com.zalratec.kanaoriginlite.purchase.PurchaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Lessons tab of the home: lesson groups with progress and locks, and what a tap on a lesson does. */
@RunWith(RobolectricTestRunner::class)
class LessonFragmentTest {
    /**
     * Resets the Room singletons through reflection before each test. The activity is lazy, so it
     * is built after this and opens fresh instances.
     */
    @Before fun forgetOpenDatabases() {
        for (c in listOf(KanaRoomDatabase::class.java, PreloadRoomDatabase::class.java)) {
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Lazy so a test can write shared preferences first; the activity is built at the first
     * lessons() call.
     */
    private val activity by lazy { Robolectric.buildActivity(HomeTabActivity::class.java).setup().get() }

    /** The lesson list, laid out tall enough to bind every row, with each row's title. */
    private fun lessons(): List<Pair<View, String>> {
        // Takes the single LessonFragment's list; single() throws if the tab holds none or
        // several.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<LessonFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.lessonlist)
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // An exact 20000 px height makes every lesson and header row a child view, so rows beyond
        // screen height can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it to (it.findViewById<TextView>(R.id.lessonTitle) ?: it.findViewById(R.id.headerTitle)).text.toString() }
    }

    @Test fun groupsListEachLessonOnceWithItsProgressAndLock() {
        // commit() writes synchronously, so the flag is stored before the lazy activity is built
        // in lessons().
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("com.example.kanaorigin.prefs", 0).edit()
            .putBoolean("a_origin_hiraganaLearned", true).commit()
        val rows = lessons()
        val titles = rows.map { it.second }
        // The three group headers appear in this order, each exactly once.
        assertEquals(listOf("Monographs", "Diacritics", "Digraphs"), titles.filter { it in listOf("Monographs", "Diacritics", "Digraphs") })
        // The four rows right after the first header are the first Monographs lessons.
        assertEquals(listOf("あ row", "か row", "さ row", "た row"), titles.subList(1, 5))
        assertEquals(1, titles.count { it == "あ row" })
        // The katakana ア row sits in the first group, before the Diacritics header.
        assertTrue(titles.indexOf("ア row") < titles.indexOf("Diacritics"))
        val progress = rows.first { it.second == "あ row" }.first.findViewById<ProgressBar>(R.id.progressBar).progress
        // With the flag set, the あ row shows partial progress, neither 0 nor 100.
        assertTrue(progress in 1..99)
        val locks = rows.drop(1).take(4).map { it.first.findViewById<ImageView>(R.id.lockpadImageView).visibility }
        // drop(1).take(4) skips the header and takes the four lessons. The first three hide the
        // lock as INVISIBLE, and the た row shows it.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE), locks)
    }

    @Test fun unlockedLessonStartsLearningAndLockedOneOpensThePurchaseDialog() {
        val rows = lessons()
        // Tapping an unlocked lesson starts MemoControlActivity in LEARNING mode with the row,
        // section, type and script extras checked below.
        rows.first { it.second == "か row" }.first.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MemoControlActivity::class.java.name, intent.component!!.className)
        assertEquals(KanaOriginUtils.MemoMode.LEARNING.ordinal, intent.getIntExtra("mode", -1))
        assertEquals("a", intent.getStringExtra("kanaRow"))
        assertEquals("k", intent.getStringExtra("kanaSection"))
        assertEquals("kana", intent.getStringExtra("kanaType"))
        assertEquals(LangKind.HIRAGANA.ordinal, intent.getIntExtra("kanaLangType", -1))

        rows.first { it.second == "た row" }.first.performClick()
        // A locked lesson starts no activity and shows the purchase dialog instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PurchaseDialog && dialog.isShowing)
    }
}
