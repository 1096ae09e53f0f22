/*
 * Builds the data for a daily home screen and three sets of practice questions from a preloaded
 * database and a local database, and publishes each through its own LiveData. Each getter creates
 * its holder on the first call and launches one background load. Later calls return the same
 * holder without loading again. The loads run on the ViewModel's own Default-dispatcher scope, so
 * they publish with postValue. refreshData re-runs the home load into the existing holder.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalratec.kanaoriginlite.KanaOriginDatabase
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.lesson.findLearnedInListData
import com.zalratec.kanaoriginlite.memo.KOQuestionFactory
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.QuestionCategory
import com.zalratec.kanaoriginlite.memo.SkillLevel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TodayHomeViewModel : ViewModel() {
    /**
     * A separate Job plus Dispatchers.Default keeps the blocking database reads off the main
     * thread; cancelling this scope in onCleared cancels every job launched by the getters.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    private lateinit var todayData: MutableLiveData<TodayData>
    fun getTodayData(context: Context): LiveData<TodayData> {
        // Only the first call creates the holder and starts a load, so the load runs with that
        // first call's context and later calls just re-observe the same LiveData.
        if (! ::todayData.isInitialized) {
            todayData = MutableLiveData()
            scope.launch {
                loadDatas(context)
            }
        }
        return todayData
    }

    /**
     * Posts into the holder that getTodayData creates, so getTodayData must have been called
     * first.
     */
    fun refreshData(context: Context) {
        scope.launch {
            loadDatas(context)
        }
    }

    private lateinit var questionsToSpell: MutableLiveData<List<Question>>
    fun getKanasToSpell(context: Context): MutableLiveData<List<Question>> {
        if (! ::questionsToSpell.isInitialized) {
            questionsToSpell = MutableLiveData()
            scope.launch {
                fetchKanasToSpell(context)
            }
        }
        return questionsToSpell
    }

    private lateinit var numberQuestions: MutableLiveData<List<Question>>
    fun getNumbersToTrain(context: Context): MutableLiveData<List<Question>> {
        if (! ::numberQuestions.isInitialized) {
            numberQuestions = MutableLiveData()
            scope.launch {
                fetchNumberToTrain(context)
            }
        }
        return numberQuestions
    }

    private lateinit var calenderQuestions: MutableLiveData<List<Question>>
    fun getCalenderToTrain(context: Context): MutableLiveData<List<Question>> {
        if (! ::calenderQuestions.isInitialized) {
            calenderQuestions = MutableLiveData()
            scope.launch {
                fetchCalenderData(context)
            }
        }
        return calenderQuestions
    }

    /**
     * Builds up to nine multiple-choice questions, three random entries for each of types 0, 1 and
     * 2. Each question draws its choices from every entry of the same type. A type with fewer than
     * three rows yields fewer questions.
     */
    private fun fetchCalenderData(context: Context) {
        val questions = mutableListOf<Question>()
        val data = KanaOriginDatabase(context).preload_db().calenderDao().getAllKOCalenderData()
        val monthList = data.filter { it.type == 0 }
        val dateList = data.filter { it.type == 1 }
        val yearList = data.filter { it.type == 2 }
        val chosenMonthList = monthList.shuffled().take(3)
        chosenMonthList.forEach {
            val question = KOQuestionFactory(context).createCalenderChoiceQuestion(it, monthList)
            questions.add(question)
        }
        val chosenDateList = dateList.shuffled().take(3)
        chosenDateList.forEach {
            val question = KOQuestionFactory(context).createCalenderChoiceQuestion(it, dateList)
            questions.add(question)
        }
        val chosenYearList = yearList.shuffled().take(3)
        chosenYearList.forEach {
            val question = KOQuestionFactory(context).createCalenderChoiceQuestion(it, yearList)
            questions.add(question)
        }
        calenderQuestions.postValue(questions)
    }

    private fun fetchNumberToTrain(context: Context) {
        val questions = mutableListOf<Question>()
        val data = KanaOriginDatabase(context).preload_db().numberDao().getAllKONumberData()
        // slice takes inclusive indices, so 0..11 is twelve rows and ten of them are picked; these
        // questions draw their choices from the ten picked rows, not from all twelve.
        val firstToNine = data.slice(0..11)
        val chosenNumbersFirstToNine = firstToNine.shuffled().take(10)
        chosenNumbersFirstToNine.forEach {
            val question = KOQuestionFactory(context).createNumberChoiceQuestion(it, chosenNumbersFirstToNine)
            questions.add(question)
        }
        // Indices 11..21 are eleven rows, and three are picked with the whole slice as the choice
        // pool; the next slice (21..29) works the same way with nine rows.
        val oneTen = data.slice(11..21)
        val chosenOneTen = oneTen.shuffled().take(3)
        chosenOneTen.forEach {
            val question = KOQuestionFactory(context).createNumberChoiceQuestion(it, oneTen)
            questions.add(question)
        }
        val tensHundreds = data.slice(21..29)
        val chosenTenHundreds = tensHundreds.shuffled().take(3)
        chosenTenHundreds.forEach {
            val question = KOQuestionFactory(context).createNumberChoiceQuestion(it, tensHundreds)
            questions.add(question)
        }
        // Runs from index 29 to the second-to-last row, so the final row is never asked. The
        // earlier slices need at least 30 rows, giving up to 19 questions in all.
        val others = data.slice(29..(data.size) - 2)
        val chosenOthers = others.shuffled().take(3)
        chosenOthers.forEach {
            val question = KOQuestionFactory(context).createNumberChoiceQuestion(it, others)
            questions.add(question)
        }
        numberQuestions.postValue(questions)
    }

    private suspend fun fetchKanasToSpell(context: Context) {
        val db = KanaOriginDatabase(context).local_db()
        val normalDB = KanaOriginDatabase(context).preload_db()
        // Fetches the statuses the DAO selects for spell training at the HIGH skill level, then
        // shuffles them so the cap below keeps a random ten.
        var spell = db.kanaStatusDao().allFetchAllKanaForSpellTraining(SkillLevel.HIGH.ordinal)
        spell = spell.shuffled()

        if (spell.size > 10) {
            spell = spell.take(10)
        }
        val datas = normalDB.kanaDataDao().allKanaDatas()
        val questions = mutableListOf<Question>()

        spell.forEach {
            // the last kana data matching the status' row and section
            val item = datas.asReversed().firstOrNull { data ->
                data.row == it.kanaRow && data.section == it.kanaSection
            }
            // A status with no matching kana data is dropped silently, so the posted list can hold
            // fewer than ten questions.
            if (item != null) {
                if (it.questionCategory == QuestionCategory.KANA.ordinal) {
                    // targetKind and sourceKind are stored as LangKind ordinals, so reordering
                    // that enum changes which language each stored status refers to.
                    val k = KOQuestionFactory(context).createSpellKanaQuestion(item, LangKind.values()[it.targetKind])
                    questions.add(k)
                } else if (it.questionCategory == QuestionCategory.WORD.ordinal) {
                    // Word statuses without a word id are skipped; for the rest, the word lookup
                    // is force-unwrapped and throws if no row has that id.
                    if (it.wordID == null) return@forEach
                    val info = normalDB.wordDao().queryWordsWithID(it.wordID!!)!!
                    val k = KOQuestionFactory(context).createSpellWordQuestion(item, info, LangKind.values()[it.sourceKind], LangKind.values()[it.targetKind])
                    questions.add(k)
                } else {
                    println("do not needs to handle this spell kanastatus")
                }
            }
        }

        questionsToSpell.postValue(questions)
    }

    /**
     * Gathers histories, the next lesson, due reviews and the date label one after another on the
     * background thread, then posts a single TodayData so observers never see a partial result.
     */
    private suspend fun loadDatas(context: Context) {
        println("query hoem data from database")
        val db = KanaOriginDatabase(context).preload_db()
        val histories = db.historyDao().allHistories()
        val lessons = prepareStudy(context)
        val reviews = prepareKanasToReview(context)
        val calenderData = db.calenderDao().getAllKOCalenderData()
        val time = prepareTodayTime(calenderData)
        val data = TodayData(time, lessons, reviews, histories, context)
        todayData.postValue(data)
    }

    /**
     * A null date falls back to now; the "EEEE" pattern with Locale.JAPAN gives the full Japanese
     * weekday name, for example 月曜日 for a Monday.
     */
    fun toSimpleString(date: Date?): String {
        val date = date ?: Date()
        return SimpleDateFormat("EEEE", Locale.JAPAN).format(date)
    }

    private fun prepareTodayTime(calenderData: List<KOCalender>): TodayTime {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.MONTH is zero-based while DAY_OF_MONTH starts at 1. On March 5, monthNumber is
        // 2 and dateNumber is 5, so the lookups below read months[2] and days[4].
        val monthNumber = calendar.get(Calendar.MONTH)
        val dateNumber = calendar.get(Calendar.DAY_OF_MONTH)

        // Type 0 rows sorted by id must have at least 31 entries, one per day of the month, or the
        // index below goes out of range on late days.
        val days = calenderData.filter { it.type == 0 }.sortedBy { it.id }
        val day = days[dateNumber - 1].kanji

        // Type 1 rows sorted by id must hold twelve entries in calendar order, so the zero-based
        // month indexes them directly.
        val months = calenderData.filter { it.type == 1 }.sortedBy { it.id }
        val month = months[monthNumber].traditional_name

        val monthAndDay = "$month $day"

        val week = toSimpleString(Date())

        return TodayTime(monthAndDay, week)
    }

    private fun prepareKanasToReview(context: Context): List<KanaStatus> {
        val db = KanaOriginDatabase(context).local_db()
        val date = Date().time
        // Passes the current time in milliseconds with the HIGH level ordinal; the DAO query
        // decides which statuses count as due.
        return db.kanaStatusDao().allReviewKana(SkillLevel.HIGH.ordinal, date)
    }

    private suspend fun prepareStudy(context: Context): TodayLearningLesson? {
        val normalDB = KanaOriginDatabase(context).preload_db()
        val kanaDatas = normalDB.kanaDataDao().allKanaDatas()

        // Each group lists every matching row as hiragana first, then the same rows again as
        // katakana. This order decides which kana is offered as the next lesson.
        val hiraganaKanaDatas = kanaDatas.filter{it.type == "kana" && (it.row == "a" ||it.row == "n") }
        val katakanaPresents = hiraganaKanaDatas.map {KanaPresent(it, LangKind.KATAKANA)}
        val hiraganaPresents = hiraganaKanaDatas.map { KanaPresent(it, LangKind.HIRAGANA) }.toMutableList()
        hiraganaPresents.addAll(katakanaPresents)

        val diacriticKanaDatas = kanaDatas.filter{it.type == "diacritic" && it.row == "a"}
        val katakanaDiacriticPresents = diacriticKanaDatas.map {KanaPresent(it, LangKind.KATAKANA)}
        val hiraganaDiacriticPresents = diacriticKanaDatas.map { KanaPresent(it, LangKind.HIRAGANA) }.toMutableList()
        hiraganaDiacriticPresents.addAll(katakanaDiacriticPresents)

        val digraphKanaDatas = kanaDatas.filter{it.type == "digraph" && it.row == "ya"}
        val katakanaDigraphPresents = digraphKanaDatas.map {KanaPresent(it, LangKind.KATAKANA)}
        val hiraganaDigraphPresents = digraphKanaDatas.map { KanaPresent(it, LangKind.HIRAGANA) }.toMutableList()
        hiraganaDigraphPresents.addAll(katakanaDigraphPresents)

        return prepareKanaGroupIndexAndLesson(
            hiraganaPresents,
            kanaDatas,
            context,
            hiraganaDiacriticPresents,
            hiraganaDigraphPresents
        )
    }

    // Returns the first kana not fully learned, with its 1-based position across all three groups.
    private fun prepareKanaGroupIndexAndLesson(
        simpleKanas: List<KanaPresent>,
        allKanas: List<KanaData>,
        context: Context,
        diacritics: List<KanaPresent>,
        digraphs: List<KanaPresent>
    ): TodayLearningLesson? {

        // Groups are checked in a fixed order (basic, then diacritic, then digraph), and the first
        // kana whose learned share is below 1 ends the search.
        simpleKanas.forEachIndexed { index, kanaPresent ->
            val learnedPercentage = findLearnedInListData(
                kanaPresent.kana,
                allKanas,
                kanaPresent.langType,
                context
            )

            // The check reduces to learnedPercentage < 1f, so a kana at 0 and one at 0.5 both
            // count as not yet learned.
            if (learnedPercentage == 0f || learnedPercentage < 1f) {
                return TodayLearningLesson(
                    index + 1,
                    kanaPresent,
                    learnedPercentage
                )
            }
        }

        diacritics.forEachIndexed { index, kanaPresent ->
            val learnedPercentage = findLearnedInListData(
                kanaPresent.kana,
                allKanas,
                kanaPresent.langType,
                context
            )

            if (learnedPercentage == 0f || learnedPercentage < 1f) {
                // Positions continue after the basic group: with ten basic kanas, the diacritic at
                // index 0 is reported as position 11.
                val startIndex = simpleKanas.size
                return TodayLearningLesson(
                    startIndex + index + 1,
                    kanaPresent,
                    learnedPercentage
                )
            }
        }

        digraphs.forEachIndexed { index, kanaPresent ->
            val learnedPercentage = findLearnedInListData(
                kanaPresent.kana,
                allKanas,
                kanaPresent.langType,
                context
            )

            if (learnedPercentage == 0f || learnedPercentage < 1f) {
                // Offsets by both earlier groups: with ten basic kanas and four diacritics, the
                // digraph at index 2 becomes position 17.
                val startIndex = simpleKanas.size + diacritics.size
                return TodayLearningLesson(
                    startIndex + index + 1,
                    kanaPresent,
                    learnedPercentage
                )
            }
        }

        // Returned when every kana in all three groups reports a learned share of at least 1, or
        // when all three groups are empty.
        return null
    }

}
