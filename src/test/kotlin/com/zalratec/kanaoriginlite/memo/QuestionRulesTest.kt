/*
 * Checks the question rules directly, without an activity. Preloaded kana come from
 * PreloadRoomDatabase, KOQuestionFactory builds choice questions and saves trains, and
 * Question.skillLevel rates a response time against the stored baseline. Saving a train writes a
 * KanaStatus asynchronously, so the due-date test polls the Room table until the expected cycle
 * appears. After each test the KanaRoomDatabase singleton is closed and cleared.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sessions rest on: choice building, skill levels against the baseline, due dates. */
@RunWith(RobolectricTestRunner::class)
class QuestionRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Reads the whole preloaded kana table once per test instance, on the IO dispatcher because
     * Room refuses the main thread.
     */
    private val kanas: List<KanaData> = runBlocking(Dispatchers.IO) { PreloadRoomDatabase.getKanaRoomDatabase(context)!!.kanaDataDao().allKanaDatas() }

    @After fun closeDatabase() {
        KanaRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as KanaRoomDatabase?)?.close()
            // Clearing the field makes the next test open a new KanaRoomDatabase instead of the
            // closed one.
            field.set(null, null)
        }
    }

    @Test fun kanaChoiceTakesThreeOtherKanaOfTheSectionOrTopsUpFromItsType() {
        val factory = KOQuestionFactory(context)
        val ka = kanas.first { it.romaji == "ka" }
        val section = kanas.filter { it.section == ka.section && it.type == ka.type }
        // With a KATAKANA target, the answer is ka's katakana, カ. The three wrong answers come
        // from the other kana of ka's section and type.
        val question = factory.createKanaChoiceQuestion(ka, section, kanas, false, LangKind.KATAKANA)
        assertEquals("カ", question.answer.text)
        assertEquals(3, question.fakeAnswers.size)
        assertTrue(question.fakeAnswers.all { it.text != "カ" && it.text in section.map { k -> k.katakana } })

        // When the section list holds only ka, there are no section neighbours to use. The
        // question still gets three wrong answers, none of them か.
        val alone = factory.createKanaChoiceQuestion(ka, listOf(ka), kanas, false, LangKind.HIRAGANA)
        assertEquals("か", alone.answer.text)
        assertEquals(3, alone.fakeAnswers.size)
        assertFalse(alone.fakeAnswers.any { it.text == "か" })
    }

    @Test fun skillLevelComparesTheResponseWithTheBaseline() {
        // With a 2 s baseline, 1500 ms rates HIGH, 3000 ms rates MEDIUM, and 6000 ms or no
        // response time rates LOW.
        setMotherLanguageResponseTimeInSeconds(context, 2)
        fun level(ms: Double?) = Question(Answer("a")).apply { responseTime = ms }.skillLevel(context)
        assertEquals(SkillLevel.HIGH, level(1500.0))
        assertEquals(SkillLevel.MEDIUM, level(3000.0))
        assertEquals(SkillLevel.LOW, level(6000.0))
        assertEquals(SkillLevel.LOW, level(null))
    }

    @Test fun aFirstAnswerIsDueInFiveMinutesAndEachNextOneLater() {
        val a = kanas.first { it.romaji == "a" }
        val question = Question(Answer("あ"), questionData = a, sourceKind = LangKind.ROMAJI, targetKind = LangKind.HIRAGANA)
        // Each call reads every KanaStatus on the IO dispatcher.
        val dao = { runBlocking(Dispatchers.IO) { KanaRoomDatabase.getKanaRoomDatabase(context)!!.kanaStatusDao().getAllKanaStatus() } }
        fun waitForCycle(cycle: KanaCycle) {
            val end = System.currentTimeMillis() + 10_000
            // The status is written asynchronously, so this polls for up to 10 s until a single
            // status has the expected cycle.
            while (dao().singleOrNull()?.cycle != cycle.ordinal && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        val before = System.currentTimeMillis()
        KOQuestionFactory(context).saveKanaTrain(question, 1200.0, AnswerStatus.RIGHT)
        waitForCycle(KanaCycle.FIVEMINS)
        val first = dao().single()
        // The status id combines the target script's ordinal times 1000 with the kana id.
        assertEquals(LangKind.HIRAGANA.ordinal * 1000 + a.id, first.id)
        // A first right answer is due 300,000 ms (five minutes) later. The check allows 10 s of
        // slack after `before`.
        assertTrue(first.nextLearningDate - before in 300_000L..310_000L)

        Thread.sleep(5)
        // A second save of the same question, even a wrong one, moves the same status to
        // THIRTYMINS. Its due date is 1,800,000 ms (thirty minutes) after `before`, again with 10
        // s of slack.
        KOQuestionFactory(context).saveKanaTrain(question, 1200.0, AnswerStatus.WRONG)
        waitForCycle(KanaCycle.THIRTYMINS)
        assertTrue(dao().single().nextLearningDate - before in 1_800_000L..1_810_000L)
    }
}
