/*
 * Drives MemoControlActivity end to end under Robolectric. Each test builds the activity from an
 * intent carrying a MemoMode ordinal and the caller's extras. The current page is the last
 * fragment pushed into the pager's BottomBarAdapter. answerAll() waits for a page, answers it
 * correctly by its type, advances the clock so the session can push the next page, and repeats
 * until a SummeryFragment appears. Tests then compare the pushed pages, the summary title and the
 * KanaStatus and train rows stored in Room. After each test the Room singleton is closed and
 * cleared, so rows inserted by one test never reach the next.
 */
package com.zalratec.kanaoriginlite.memo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.BottomBarAdapter
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.memo.choice.ChoiceFragment
import com.zalratec.kanaoriginlite.memo.impression.ImpressionFragment
import com.zalratec.kanaoriginlite.memo.spell.SpellFragment
import com.zalratec.kanaoriginlite.memo.spell.SpellWordFragment
import com.zalratec.kanaoriginlite.memo.summery.SummeryFragment
import java.time.Duration
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.Word
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Sessions of MemoControlActivity, started with the intents their callers send and answered through the real pages. */
@RunWith(RobolectricTestRunner::class)
class MemoSessionTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var controller: ActivityController<MemoControlActivity>

    @After fun closeDatabase() {
        // Room's instance is a static that outlives the test's files: drop it so the next test starts empty.
        KanaRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as KanaRoomDatabase?)?.close()
            // Nulling after closing makes the next getKanaRoomDatabase call build a new database,
            // instead of returning the closed one.
            field.set(null, null)
        }
    }

    /**
     * Sets the mode extra as an ordinal, then applies the caller's extras. The controller is
     * stored so a test can later pause, destroy or recreate this activity.
     */
    private fun start(mode: MemoMode, extras: Intent.() -> Unit = {}): MemoControlActivity {
        // The `extras` lambda runs with the Intent as receiver, so callers write putExtra directly
        // inside it.
        val intent = Intent(context, MemoControlActivity::class.java).putExtra("mode", mode.ordinal).apply(extras)
        controller = Robolectric.buildActivity(MemoControlActivity::class.java, intent).setup()
        return controller.get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The last fragment pushed is the one on screen. The result is null until the session has
     * pushed its first page.
     */
    private fun page(activity: MemoControlActivity): Fragment? =
        (activity.binding.memoControlViewPager.adapter as BottomBarAdapter).fragments.lastOrNull()

    /**
     * Counts every page the adapter holds, pushed so far.
     */
    private fun pageCount(activity: MemoControlActivity) = (activity.binding.memoControlViewPager.adapter as BottomBarAdapter).count

    /** Lays a page's list out tall enough to bind every row; returns the rows. */
    private fun rows(list: RecyclerView): List<View> {
        // 4000 px is enough height to bind every answer row of a single question page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Runs the main looper for this much simulated time, so work the pages post with a delay, such
     * as moving to the next question, gets to execute.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Answers the page shown, rightly, the way a learner does; returns the page answered. */
    private fun answer(activity: MemoControlActivity): Fragment {
        // Callers must have waited for a page first; `!!` throws on an empty pager.
        val fragment = page(activity)!!
        val view = fragment.requireView()
        when (fragment) {
            is IntroFragment -> view.findViewById<View>(R.id.nextButton).performClick()
            is ImpressionFragment -> {
                view.findViewById<View>(R.id.impressButton).performClick()
            }
            is ChoiceFragment -> {
                // Clicks the choice row whose label equals the question's right answer text.
                rows(view.findViewById(R.id.answerList))
                    .first { it.findViewById<TextView>(R.id.answerTextLabel).text.toString() == fragment.question.answer.text }.performClick()
            }
            is SpellFragment -> view.findViewById<TextInputEditText>(R.id.spellTextInput).setText(fragment.question.answer.text)
            is SpellWordFragment -> {
                val list = view.findViewById<RecyclerView>(R.id.answersList)
                // The letter cells load asynchronously, so the list is polled before it is laid
                // out.
                idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
                // Each cell used is removed from the pool, so an answer with a repeated character
                // clicks two different cells. For "aa", the first match is clicked, then the next
                // remaining one.
                val cells = rows(list).toMutableList()
                fragment.rightAnswerText.forEach { c ->
                    val cell = cells.first { it.findViewById<TextView>(R.id.content).text.toString() == c.toString() }
                    cells.remove(cell)
                    cell.performClick()
                }
            }
        }
        // One simulated second lets the session push the next page before the caller looks for it.
        advance(1000)
        return fragment
    }

    /** Answers every page until the summary shows; returns the pages answered. */
    private fun answerAll(activity: MemoControlActivity): List<Fragment> {
        val answered = mutableListOf<Fragment>()
        idleUntil { page(activity) != null }
        // The 200-page cap stops the loop if a session never reaches its summary.
        while (page(activity) !is SummeryFragment && answered.size < 200) {
            answered.add(answer(activity))
            idleUntil { page(activity) != null }
        }
        return answered
    }

    /** Lays the summary out and returns its rows' views (header, one per question, footer). */
    private fun summaryRows(activity: MemoControlActivity): List<View> {
        // The summary page's root view is the RecyclerView itself.
        val list = page(activity)!!.requireView() as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pressSummaryButton(activity: MemoControlActivity) {
        // The last summary row is the footer holding the summary button.
        summaryRows(activity).last().findViewById<View>(R.id.summeryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Room refuses the main thread: run DAO calls on another. */
    private fun <T> db(query: KanaRoomDatabase.() -> T): T = runBlocking(Dispatchers.IO) { KanaRoomDatabase.getKanaRoomDatabase(context)!!.query() }

    /** A status as a session stores it, due a minute ago. */
    private fun dueStatus(id: Int, category: QuestionCategory, skill: SkillLevel, wordID: Int? = null) = KanaStatus(
        id, 0L, "a", "origin", KanaCycle.FIVEMINS.ordinal, 0L, System.currentTimeMillis() - 60_000, skill.ordinal,
        category.ordinal, LangKind.ROMAJI.ordinal, LangKind.HIRAGANA.ordinal, wordID)

    /**
     * All pages pushed so far, used to count how often a session moved on.
     */
    private fun pushed(activity: MemoControlActivity) = (activity.binding.memoControlViewPager.adapter as BottomBarAdapter).fragments

    /**
     * The first summary row is the header holding the title.
     */
    private fun summaryTitle(activity: MemoControlActivity) = summaryRows(activity).first().findViewById<TextView>(R.id.summeryTitle).text.toString()

    @Test fun learningStartsWithTheBaselineTestThenTeachesTheRow() {
        val activity = start(MemoMode.LEARNING) {
            putExtra("kanaRow", "a"); putExtra("kanaSection", "origin"); putExtra("kanaType", "kana")
            putExtra("kanaLangType", LangKind.HIRAGANA.ordinal)
        }
        val test = answerAll(activity)
        assertTrue(test.first() is IntroFragment)
        // A first LEARNING session starts with a baseline test: an intro page followed by six
        // choice questions.
        assertEquals(6, test.count { it is ChoiceFragment })
        assertEquals(activity.getString(R.string.summery_of, MemoMode.INTRO.description(activity)), summaryTitle(activity))
        pressSummaryButton(activity)
        assertFalse(activity.firstTimeTrainning)
        // Pressing the summary button records a baseline response time different from 4000.
        assertNotEquals(4000L, getMotherLanguageResponseTimeInSeconds(activity))

        // The lesson replaces the baseline summary asynchronously, so answering waits until the
        // summary page is gone.
        idleUntil { page(activity) !is SummeryFragment }
        val lesson = answerAll(activity)
        val firstCard = lesson.first() as ImpressionFragment
        // The lesson's first page is an impression card for あ.
        assertEquals("あ", firstCard.targetLabel.text.toString())
        assertEquals(activity.getString(R.string.summery_of_row, "あ"), summaryTitle(activity))
        val choices = lesson.filterIsInstance<ChoiceFragment>().map { it.question }
        // Trains are saved off the main thread, so the check polls until one train exists for each
        // choice answered.
        idleUntil { db { kanaTrainDao().getAllKanaTrains() }.size == choices.size }
        assertEquals(choices.size, db { kanaTrainDao().getAllKanaTrains() }.size)
        val statuses = db { kanaStatusDao().getAllKanaStatus() }
        // One KANA status is stored for each kana choice, and word statuses carry exactly the word
        // ids of the word choices.
        assertEquals(choices.count { it.category == QuestionCategory.KANA }, statuses.count { it.questionCategory == QuestionCategory.KANA.ordinal })
        assertEquals(choices.filter { it.category == QuestionCategory.WORD }.map { (it.questionData as Word).id }.toSet(), statuses.mapNotNull { it.wordID }.toSet())
        pressSummaryButton(activity)
        assertTrue(activity.isFinishing)
    }

    @Test fun reviewAsksTheDueKanaAndPushesItsNextDate() {
        db { kanaStatusDao().insert(dueStatus(1001, QuestionCategory.KANA, SkillLevel.MEDIUM)) }
        val activity = start(MemoMode.REVIEW)
        val answered = answerAll(activity)
        // A status below HIGH is asked as a choice and spelled.
        assertEquals(listOf(ChoiceFragment::class, SpellFragment::class), answered.map { it::class })
        assertEquals(activity.getString(R.string.summery_of, MemoMode.REVIEW.description(activity)), summaryTitle(activity))
        // The status moves from FIVEMINS to THIRTYMINS after the review. The next date must lie
        // more than 1,700,000 ms, about 28 minutes, ahead.
        idleUntil { db { kanaStatusDao().getAllKanaStatus() }.single().cycle == KanaCycle.THIRTYMINS.ordinal }
        val status = db { kanaStatusDao().getAllKanaStatus() }.single()
        assertEquals(KanaCycle.THIRTYMINS.ordinal, status.cycle)
        assertTrue(status.nextLearningDate > System.currentTimeMillis() + 1700_000)
    }

    @Test fun reviewWithNothingDueShowsNoQuestion() {
        var crash: Throwable? = null
        // Uncaught exceptions from any thread are recorded instead of ending the run, so a crash
        // while loading an empty review shows up as a non-null value.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        val activity = start(MemoMode.REVIEW)
        // The condition never holds, so this drains the looper for the full 10 s, sleeping an
        // extra 100 ms per check.
        idleUntil { false.also { Thread.sleep(100) } }
        assertEquals(null, crash)
        assertEquals(0, pushed(activity).size)
        assertFalse(activity.isFinishing)
    }

    @Test fun spellTrainsTheLearnedKanaAndWords() {
        db {
            kanaStatusDao().insert(dueStatus(1001, QuestionCategory.KANA, SkillLevel.MEDIUM))
            kanaStatusDao().insert(dueStatus(11002, QuestionCategory.WORD, SkillLevel.MEDIUM, wordID = 1))
        }
        val activity = start(MemoMode.SPELL)
        val answered = answerAll(activity)
        // A kana status is spelled through SpellFragment and a word status through
        // SpellWordFragment.
        assertEquals(setOf(SpellFragment::class, SpellWordFragment::class), answered.map { it::class }.toSet())
        // Extra simulated time lets any further page pushes happen before the count below.
        advance(2000)
        // Each answered word moves the session on once: two questions, then the summary.
        assertEquals(3, pushed(activity).size)
        assertEquals(activity.getString(R.string.summery_of, MemoMode.SPELL.description(activity)), summaryTitle(activity))
    }

    @Test fun numberTrainingAsksNineteenNumbers() {
        val activity = start(MemoMode.NUMBER)
        val answered = answerAll(activity)
        // A NUMBER session asks 19 questions, all of them NUMBER choices.
        assertEquals(19, answered.size)
        assertTrue(answered.all { it is ChoiceFragment && it.question.category == QuestionCategory.NUMBER })
        assertEquals(activity.getString(R.string.summery_of, MemoMode.NUMBER.description(activity)), summaryTitle(activity))
        pressSummaryButton(activity)
        assertTrue(activity.isFinishing)
    }

    @Test fun calenderTrainingAsksThreeOfEachKind() {
        val activity = start(MemoMode.CALENDER)
        val answered = answerAll(activity)
        // A CALENDER session asks 9 questions, all of them CALENDER choices.
        assertEquals(9, answered.size)
        assertTrue(answered.all { it is ChoiceFragment && it.question.category == QuestionCategory.CALENDER })
        assertEquals(activity.getString(R.string.summery_of, MemoMode.CALENDER.description(activity)), summaryTitle(activity))
    }

    @Test fun anAnswerGivenTwiceBeforeTheAdvanceMovesOnOnce() {
        val numbers = start(MemoMode.NUMBER)
        idleUntil { page(numbers) != null }
        val choice = page(numbers) as ChoiceFragment
        val rows = rows(choice.requireView().findViewById(R.id.answerList))
        val right = { row: View -> row.findViewById<TextView>(R.id.answerTextLabel).text.toString() == choice.question.answer.text }
        // The wrong row is clicked first, then the right one, both before any time passes.
        rows.first { !right(it) }.performClick()
        rows.first(right).performClick()
        advance(2000)
        // the wrong pick alone: its impression card is the one page pushed
        assertEquals(listOf(ChoiceFragment::class, ImpressionFragment::class), pushed(numbers).map { it::class })
        // Each of the three sessions is torn down before the next starts. The database is not
        // cleared in between, so rows from one part remain for the next.
        controller.pause().stop().destroy()

        db { kanaStatusDao().insert(dueStatus(1001, QuestionCategory.KANA, SkillLevel.MEDIUM)) }
        val spell = start(MemoMode.SPELL)
        idleUntil { page(spell) is SpellFragment }
        val typed = page(spell) as SpellFragment
        // Both typing the answer and pressing check are done, and the session must still move on
        // only once, to the summary.
        typed.binding.spellTextInput.setText(typed.question.answer.text)
        typed.binding.spellCheckButton.performClick()
        advance(2000)
        assertEquals(listOf(SpellFragment::class, SummeryFragment::class), pushed(spell).map { it::class })
        controller.pause().stop().destroy()

        // deleteAll removes the KANA status left from the spell part, so only the word status is
        // due.
        db { kanaStatusDao().deleteAll(); kanaStatusDao().insert(dueStatus(11002, QuestionCategory.WORD, SkillLevel.MEDIUM, wordID = 1)) }
        val word = start(MemoMode.SPELL)
        idleUntil { page(word) is SpellWordFragment }
        // Two presses of check before the advance must still leave just two pages: the word
        // question and one page after it.
        repeat(2) { page(word)!!.requireView().findViewById<View>(R.id.spellCheckButton).performClick() }
        advance(2000)
        assertEquals(2, pushed(word).size)
    }

    @Test fun aRecreatedSessionStartsAgainFromItsIntent() {
        val activity = start(MemoMode.NUMBER)
        idleUntil { page(activity) != null }
        // recreate() destroys and rebuilds the activity with the same intent. The new instance
        // must push a fresh first page, a NUMBER choice.
        val again = controller.recreate().get()
        idleUntil { page(again) != null }
        assertTrue(page(again) is ChoiceFragment)
    }

    @Test fun practiceTeachesEachPickedKanaOnce() {
        val activity = start(MemoMode.PRACTICE) {
            putExtra("selectedHiragana", intArrayOf(1, 2)); putExtra("selectedKatakana", intArrayOf(6))
        }
        val answered = answerAll(activity)
        val kanaChoices = answered.filterIsInstance<ChoiceFragment>().filter { it.question.category == QuestionCategory.KANA }
        // Hiragana ids 1 and 2 and katakana id 6 must be taught as a, i and ka, each once and in
        // that order.
        assertEquals(listOf("a" to LangKind.HIRAGANA, "i" to LangKind.HIRAGANA, "ka" to LangKind.KATAKANA),
            kanaChoices.map { (it.question.questionData as KanaData).romaji to it.question.targetKind })
        // Every answered page plus the summary: no extra page is pushed.
        assertEquals(answered.size + 1, pushed(activity).size)
        assertEquals(activity.getString(R.string.summery_of, MemoMode.PRACTICE.description(activity)), summaryTitle(activity))
    }
}
