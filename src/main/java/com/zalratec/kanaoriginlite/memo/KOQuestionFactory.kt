/*
 * Builds the Question objects used by the memo quizzes and records how each one was answered.
 * Builder methods make choice, spell, impression and fixed intro questions from kana, words,
 * numbers and calendars. generateReviewQuestions runs on the shared background scope, reads due
 * review statuses from the local database, reuses the kana and word builders to make
 * choice-plus-spell pairs, and hands them to a callback on the main thread. saveKanaTrain, also on
 * that scope, stores a training record per answer and creates or advances the matching review
 * status on the KanaCycle schedule. The word builders set kanaData on the Word they receive,
 * changing the caller's object.
 */
package com.zalratec.kanaoriginlite.memo

import android.content.Context
import com.zalratec.kanaoriginlite.KanaOriginDatabase
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.KONumber
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.database.KanaTrain
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.database.getCurrentLocale
import com.zalratec.kanaoriginlite.database.kanjiLocalized
import com.zalratec.kanaoriginlite.smartTraditional
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.Locale

class KOQuestionFactory(val context: Context) {


    /**
     * Background scope shared by generateReviewQuestions and saveKanaTrain. With a plain Job, a
     * child that throws cancels the whole scope, and later launches from this factory then do not
     * run.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Makes a multiple-choice question whose correct answer is the calendar entry's localized
     * kanji text, with up to three other entries as distractors.
     */
    fun createCalenderChoiceQuestion(n: KOCalender, allCalenders: List<KOCalender>): Question {
        val answer = Answer(n.kanjiLocalized(context), type = AnswerType.TEXT)
        val question = Question(
            answer,
            type = QuestionType.CHOICE,
            questionData = n,
            sourceKind = LangKind.HIRAGANA,
            targetKind = LangKind.CHINESE,
            category = QuestionCategory.CALENDER
        )
        // Only ids are compared, so the correct entry is excluded but another entry with identical
        // text is not; with fewer than four calendars in the list there are fewer than three
        // fakes.
        val fakes = allCalenders.filter { it.id != n.id }.shuffled().take(3)
        question.fakeAnswers = fakes.map { Answer(it.kanjiLocalized(context), type = AnswerType.TEXT) }
        return question
    }

    /**
     * Same scheme as the calendar question, but the answers are the plain number converted with
     * toString, e.g. 7 becomes "7".
     */
    fun createNumberChoiceQuestion(n: KONumber, allNumbers: List<KONumber>): Question {
        val answer = Answer(n.number.toString(), type = AnswerType.TEXT)
        val question = Question(
            answer,
            type = QuestionType.CHOICE,
            questionData = n,
            sourceKind = LangKind.HIRAGANA,
            targetKind = LangKind.CHINESE,
            category = QuestionCategory.NUMBER
        )
        val fakes = allNumbers.filter { it.id != n.id }.shuffled().take(3)
        question.fakeAnswers = fakes.map { Answer(it.number.toString(), type = AnswerType.TEXT) }
        return question
    }

    /**
     * Builds a word choice question in the target script; any target other than HIRAGANA or
     * KATAKANA gets the katakana spelling as its answer and no fakes.
     */
    fun createWordChoiceQuestion(
        kana: KanaData,
        word: Word,
        sourceKind: LangKind,
        targetKind: LangKind
    ): Question {

        // Both lazy values are read within this call, answer when the Question is constructed and
        // fakeAnswers at the assignment below, so the database query for fakes still runs
        // synchronously on the caller's thread.
        val answer by lazy {
            when (targetKind) {
                LangKind.HIRAGANA -> {
                    Answer(word.hiragana)
                }
                LangKind.KATAKANA -> {
                    Answer(word.katakana)
                }
                else -> {
                    Answer(word.katakana)
                }
            }
        }

        val fakeAnswers by lazy {

            when (targetKind) {
                LangKind.HIRAGANA -> {

                    // get other 3 fake wrong answers
                    val candidateCount = (1..70).random()

                    // A random count from 1 to 70 goes to the query; after the correct word is
                    // dropped by id, at most three results are kept, fewer if the query returns
                    // fewer.
                    val originDatabase = KanaOriginDatabase(context)
                    originDatabase.preload_db().wordDao().queryWordsWithHiragana(candidateCount)
                        .filter { it.id != word.id }.take(3).map { Answer(it.hiragana) }
                }
                LangKind.KATAKANA -> {

                    // get other 3 fake wrong answers
                    val candidateCount = (1..70).random()

                    val originDatabase = KanaOriginDatabase(context)
                    originDatabase.preload_db().wordDao().queryWordsWithKatakana(candidateCount)
                        .filter { it.id != word.id }.take(3).map { Answer(it.katakana) }
                }
                else -> {
                    listOf()
                }
            }
        }

        // Sets kanaData on the caller's Word, so the question's data carries its kana.
        word.kanaData = kana

        val question = Question(
            answer,
            type = QuestionType.CHOICE,
            questionData = word,
            sourceKind = sourceKind,
            targetKind = targetKind,
            category = QuestionCategory.WORD
        )

        question.fakeAnswers = fakeAnswers
        return question
    }

    /**
     * No answer is checked for impression questions here, so a placeholder text fills the required
     * Answer; showOrigin is turned on for each question built here.
     */
    fun createWordImpressionQuestion(
        kana: KanaData,
        word: Word,
        sourceKind: LangKind,
        targetKind: LangKind
    ): Question {
        word.kanaData = kana
        return Question(
            Answer("NO NEED"),
            type = QuestionType.IMPRESSION,
            questionData = word,
            sourceKind = sourceKind,
            targetKind = targetKind,
            category = QuestionCategory.WORD
        ).apply {
            showOrigin = true
        }
    }

    /**
     * Returns the intro question followed by six fixed test questions in random order. The locale
     * tag is lowercased and searched for "en", so "en-US" picks the English set and "zh-CN" the
     * Chinese set.
     */
    fun firstTimeMotherLanguageTest(): List<Question> {

        val question =
            Question(Answer("OK"), type = QuestionType.INTRO)

        val questionsCollect = if (context.getCurrentLocale().toLanguageTag().lowercase().contains("en")) {
            getEnTestQuestion()
        } else {
            getCnTestQuestion()
        }

        val finalQuestions = questionsCollect.shuffled().toMutableList()
        // Inserted after shuffling so the intro question is always first.
        finalQuestions.add(0, question)

        return finalQuestions
    }

    /**
     * Six fixed English questions; q2 runs from phonetic symbols to English and the other five
     * from English to phonetic symbols.
     */
    fun getEnTestQuestion(): List<Question> {

        val q1 = Question(
            Answer("meɪ"),
            fakeAnswers = listOf(
                Answer("ðə"),
                Answer("wɜːld"),
                Answer("bi")
            ),
            sourceKind = LangKind.ENGLISH,
            targetKind = LangKind.PHONETICSYMBOL,
            category = QuestionCategory.INTRO,
            questionData = "May"
        )

        val q2 = Question(
            Answer("the"),
            fakeAnswers = listOf(
                Answer("May"),
                Answer("world"),
                Answer("be")
            ),
            sourceKind = LangKind.PHONETICSYMBOL,
            targetKind = LangKind.ENGLISH,
            category = QuestionCategory.INTRO,
            questionData = "ðə"
        )

        val q3 = Question(
            Answer("bi"),
            fakeAnswers = listOf(
                Answer("fild"),
                Answer("wɜːld"),
                Answer("lʌv")
            ),
            sourceKind = LangKind.ENGLISH,
            targetKind = LangKind.PHONETICSYMBOL,
            category = QuestionCategory.INTRO,
            questionData = "be"
        )

        val q4 = Question(
            Answer("filled"),
            fakeAnswers = listOf(
                Answer("wɜːld"),
                Answer("meɪ"),
                Answer("lʌv")
            ),
            sourceKind = LangKind.ENGLISH,
            targetKind = LangKind.PHONETICSYMBOL,
            category = QuestionCategory.INTRO,
            questionData = "fild"
        )

        val q5 = Question(
            Answer("wɜːld"),
            fakeAnswers = listOf(
                Answer("ðə"),
                Answer("fild"),
                Answer("lʌv")
            ),
            sourceKind = LangKind.ENGLISH,
            targetKind = LangKind.PHONETICSYMBOL,
            category = QuestionCategory.INTRO,
            questionData = "world"
        )

        val q6 = Question(
            Answer("love"),
            fakeAnswers = listOf(
                Answer("fild"),
                Answer("ðə"),
                Answer("wɪθ")
            ),
            sourceKind = LangKind.ENGLISH,
            targetKind = LangKind.PHONETICSYMBOL,
            category = QuestionCategory.INTRO,
            questionData = "lʌv"
        )

        return listOf(q1, q2, q3, q4, q5, q6)
    }

    /**
     * Six fixed Chinese questions that alternate between Chinese-to-pinyin and pinyin-to-Chinese.
     * Every character passes through smartTraditional, so the characters shown follow that
     * conversion for this context.
     */
    fun getCnTestQuestion(): List<Question> {

        val yuan = "愿".smartTraditional(context)
        val q1 = Question(
            Answer("yuan"),
            fakeAnswers = listOf(
                Answer("wo"),
                Answer("hua"),
                Answer("yan")
            ),
            sourceKind = LangKind.CHINESE,
            targetKind = LangKind.PINYIN,
            category = QuestionCategory.INTRO,
            questionData = yuan
        )

        val shi = "世".smartTraditional(context)
        val q2 = Question(
            Answer(shi),
            fakeAnswers = listOf(
                Answer("希".smartTraditional(context)),
                Answer("明".smartTraditional(context)),
                Answer("苹".smartTraditional(context))
            ),
            sourceKind = LangKind.PINYIN,
            targetKind = LangKind.CHINESE,
            category = QuestionCategory.INTRO,
            questionData = "shi"
        )

        val jie = "界".smartTraditional(context)
        val q3 = Question(
            Answer("jie"),
            fakeAnswers = listOf(
                Answer("ping"),
                Answer("ming"),
                Answer("qin")
            ),
            sourceKind = LangKind.CHINESE,
            targetKind = LangKind.PINYIN,
            category = QuestionCategory.INTRO,
            questionData = jie
        )

        val chong = "充".smartTraditional(context)
        val q4 = Question(
            Answer(chong),
            fakeAnswers = listOf(
                Answer("饭".smartTraditional(context)),
                Answer("素".smartTraditional(context)),
                Answer("晴".smartTraditional(context))
            ),
            sourceKind = LangKind.PINYIN,
            targetKind = LangKind.CHINESE,
            category = QuestionCategory.INTRO,
            questionData = "chong"
        )

        val man = "满".smartTraditional(context)
        val q5 = Question(
            Answer("man"),
            fakeAnswers = listOf(
                Answer("fan"),
                Answer("qing"),
                Answer("guo")
            ),
            sourceKind = LangKind.CHINESE,
            targetKind = LangKind.PINYIN,
            category = QuestionCategory.INTRO,
            questionData = man
        )

        val ai = "爱".smartTraditional(context)
        val q6 = Question(
            Answer(ai),
            fakeAnswers = listOf(
                Answer("哎".smartTraditional(context)),
                Answer("和".smartTraditional(context)),
                Answer("静".smartTraditional(context))
            ),
            sourceKind = LangKind.PINYIN,
            targetKind = LangKind.CHINESE,
            category = QuestionCategory.INTRO,
            questionData = "ai"
        )

        return listOf(q1, q2, q3, q4, q5, q6)
    }

    /**
     * Collects review questions on the background scope and delivers them through callback on the
     * main thread, together with the number of due statuses and the number of statuses used. Each
     * used status of category KANA or WORD yields a choice question, plus a spell question when
     * its skill level is below HIGH; statuses of other categories, or whose kana or words cannot
     * be found, add nothing.
     */
    fun generateReviewQuestions(kanas: List<KanaData>, callback: (questions: List<Question>, dueCount: Int, reviewCount: Int) -> Unit) {

        // Created here but filled only inside the coroutine, then handed to the callback.
        val reviewQs = mutableListOf<Question>()

        scope.launch {

            // prepare review questions
            if (KanaOriginDatabase(context).local_db() != null) {

                val current = Date().time
                // The shuffle makes the capped subset below a random pick from the due statuses,
                // so it changes between calls.
                val dueStatuses = KanaOriginDatabase(context).local_db()!!.kanaStatusDao().allReviewKana(SkillLevel.HIGH.ordinal,current).shuffled()
                println("we have to review ${dueStatuses.size} kanas")
                // Counted before the cap, so the callback learns how many are due even when fewer
                // of them become questions.
                val dueCount = dueStatuses.size
                val reviewKanas = if (dueStatuses.size >= 10) dueStatuses.subList(0, 9) else dueStatuses
                reviewKanas.forEach { status ->

                    if (status.questionCategory == QuestionCategory.KANA.ordinal) {
                        // find kanaData from kanas
                        val kanaData = kanas.lastOrNull { it.row == status.kanaRow && it.section == status.kanaSection }

                        // lastOrNull takes the last kana that matches row and section; if none
                        // matches, this status is skipped without a question.
                        if (kanaData != null) {
                            // find corresponding section of kanas
                            val sectionKanas = kanas.filter { it.section == kanaData.section && it.type == kanaData.type }.toMutableList()

                            // first() cannot fail here because kanaData itself passes the section
                            // and type filter.
                            println("prepare lesson data " + sectionKanas.first().romaji)

                            // For origin kana, the entries whose section and row are "nn" join the
                            // distractor pool.
                            if (kanaData.type == "origin") {
                                val nnKanas = kanas.filter { it.section == "nn" && it.row == "nn" }
                                sectionKanas.addAll(nnKanas)
                            }

                            // When both scripts are learned the script is random; otherwise the
                            // stored targetKind ordinal is read back as a LangKind, so the enum
                            // order must match the stored data.
                            val kind = if (kanaData.getHiraganaLearned(context) && kanaData.getKatakanaLearned(context)) {
                                listOf(LangKind.HIRAGANA, LangKind.KATAKANA).random()
                            } else {
                                LangKind.values()[status.targetKind]
                            }

                            val q2 = createKanaChoiceQuestion(kanaData, sectionKanas, kanas, true, kind)
                            reviewQs.add(q2)
                            val choiceKind = q2.targetKind!!

                            // LOW and MEDIUM ordinals are below HIGH, so only those statuses also
                            // get a spell question.
                            if (status.skillLevel < SkillLevel.HIGH.ordinal) {
                                val q3 = createSpellKanaQuestion(kanaData, choiceKind)
                                reviewQs.add(q3)
                            }
                        }
                    } else if (status.questionCategory == QuestionCategory.WORD.ordinal) {

                        println("needs prepare for words")

                        // Word statuses store only row and section, so the kana is looked up again
                        // in the preloaded database.
                        val kanaData = KanaOriginDatabase(context).preload_db().kanaDataDao()
                            .queryKanaWithRowAndSection(
                                status.kanaRow,
                                status.kanaSection
                            )

                        // A stored HIRAGANA target queries hiragana words; every other target
                        // queries katakana words.
                        val words = if (status.targetKind == LangKind.HIRAGANA.ordinal) {
                            KanaOriginDatabase(context).preload_db().wordDao()
                                .queryWordsWithKanaIDAndHiragana(kanaData.id)
                        } else {
                            KanaOriginDatabase(context).preload_db().wordDao()
                                .queryWordsWithKanaIDAndKatakana(kanaData.id)
                        }

                        if (words.isNotEmpty()) {

                            // The first word returned is used, so repeated reviews of a status use
                            // the same word as long as the query returns the same order.
                            val word = words.first()

                            println("ready to prepare for review" + word.katakana + word.hiragana)

                            val q2 = createWordChoiceQuestion(
                                kanaData,
                                word,
                                LangKind.values()[status.sourceKind],
                                LangKind.values()[status.targetKind]
                            )

                            reviewQs.add(q2)
                            if (status.skillLevel < SkillLevel.HIGH.ordinal) {
                                val q3 = createSpellWordQuestion(
                                    kanaData,
                                    word,
                                    LangKind.values()[status.sourceKind],
                                    LangKind.values()[status.targetKind]
                                )
                                reviewQs.add(q3)
                            }
                        } else {
                            println("words is empty")
                        }

                    }
                }

                withContext(Dispatchers.Main) {
                    // reviewKanas.size counts statuses used, not questions; a single status can
                    // add zero, one or two questions.
                    callback(reviewQs, dueCount, reviewKanas.size)
                }

            } else {
                // Without a local database the callback still runs, with an empty list and zero
                // counts.
                withContext(Dispatchers.Main) {
                    callback(reviewQs, 0, 0)
                }
            }
        }
    }

    /**
     * The expected spelling is the kana's romaji, with alter_romaji stored as alterdAnswer when
     * present; the source and target kinds come from the caller.
     */
    fun createSpellWordQuestion(
        kana: KanaData,
        word: Word,
        sourceKind: LangKind,
        targetKind: LangKind
    ): Question {

        val answer = Answer(kana.romaji)
        kana.alter_romaji?.let { answer.alterdAnswer = it }

        word.kanaData = kana

        return Question(
            answer,
            type = QuestionType.SPELL,
            questionData = word,
            sourceKind = sourceKind,
            targetKind = targetKind,
            category = QuestionCategory.WORD
        )
    }

    fun createSpellKanaQuestion(kana: KanaData, kanaLangType: LangKind): Question {

        // When both scripts are learned, `kanaLangType` is ignored and a script is picked at random.
        // The spell question can therefore target a different script than the choice question
        // built just before it.
        val kind by lazy {
            if (kana.getHiraganaLearned(context) && kana.getKatakanaLearned(context)) {
                listOf(LangKind.HIRAGANA, LangKind.KATAKANA).random()
            } else {
                kanaLangType
            }
        }

        // Same answer scheme as createSpellWordQuestion; no category is passed, so the Question's
        // default applies.
        val answer = Answer(kana.romaji)
        kana.alter_romaji?.let { answer.alterdAnswer = it }

        return Question(
            answer,
            type = QuestionType.SPELL,
            questionData = kana,
            sourceKind = LangKind.ROMAJI,
            targetKind = kind
        )
    }

    /**
     * Builds a romaji-to-kana choice question with three distractors when the pool allows.
     * Distractors come first from the shuffled section and are then topped up with random kana of
     * the same type from kanas. For a section of five that includes the target, four fakes exist
     * and three are kept; for a section of three, two fakes exist and one random pick is added.
     */
    fun createKanaChoiceQuestion(
        kana: KanaData,
        sectionKanas: List<KanaData>,
        kanas: List<KanaData>,
        reviewMode: Boolean,
        kanaLangType: LangKind
    ): Question {

        var finalAnswers: MutableList<Answer>

        // Fakes are section kana whose character in the chosen script differs from the target's;
        // any other script yields none.
        val fakeAnswers: List<Answer> = when (kanaLangType) {

            LangKind.KATAKANA -> {
                sectionKanas.filter { it.katakana != kana.katakana }
                    .map { Answer(it.katakana) }.shuffled()
            }
            LangKind.HIRAGANA -> {
                sectionKanas.filter { it.hiragana != kana.hiragana }
                    .map { Answer(it.hiragana) }.shuffled()
            }
            else -> {
                listOf<Answer>()
            }
        }

        finalAnswers = fakeAnswers.toMutableList()

        // More than three are trimmed to the first three of the shuffled list; exactly three pass
        // through unchanged, because the padding loop then runs zero times.
        if (fakeAnswers.size > 3) {
            finalAnswers = fakeAnswers.subList(0, 3).toMutableList()
        } else {
            for (i in fakeAnswers.size until 3) {
                // Each pick filters only by id and type, so a pick can repeat across iterations or
                // show the same character as a section fake; random() throws if no other kana of
                // that type exists.
                val fakeAnswer = kanas.filter { it.id != kana.id && it.type == kana.type }.random()
                fakeAnswer?.let {
                    // For scripts other than the two kana the loop adds nothing, so the list stays
                    // empty.
                    when (kanaLangType) {

                        LangKind.KATAKANA -> {
                            finalAnswers.add(Answer(it.katakana))
                        }
                        LangKind.HIRAGANA -> {
                            finalAnswers.add(Answer(it.hiragana))
                        }
                        else -> {
                            println("has to add new langType of final answers")
                        }
                    }
                }
            }
        }

        // KATAKANA uses the katakana character as the correct answer; every other kind, including
        // non-kana ones, uses hiragana.
        return when (kanaLangType) {
            LangKind.KATAKANA -> {
                Question(
                    Answer(kana.katakana),
                    fakeAnswers = finalAnswers,
                    sourceKind = LangKind.ROMAJI,
                    targetKind = kanaLangType,
                    questionData = kana
                )
            }
            else -> {
                Question(
                    Answer(kana.hiragana),
                    fakeAnswers = finalAnswers,
                    sourceKind = LangKind.ROMAJI,
                    targetKind = kanaLangType,
                    questionData = kana
                )
            }
        }
    }

    /**
     * Records one answer in the background: a KanaTrain row for each qualifying answer, then a new
     * or advanced KanaStatus for the same kana, source, target and category. Nothing is written
     * for categories other than KANA and WORD, or when either kind is null.
     */
    fun saveKanaTrain(
        question: Question,
        responseTime: Double,
        status: AnswerStatus
    ) {

        scope.launch {

            // how to prepare kanaData
            val info = question.questionData

            // KANA questions carry the KanaData itself; WORD questions carry a Word whose kana is
            // loaded from the preloaded database; other categories, such as INTRO, give null.
            val kanaData = when (question.category) {
                QuestionCategory.KANA -> question.questionData as KanaData
                QuestionCategory.WORD -> {

                    val word = info as Word
                    val originDatabase = KanaOriginDatabase(context)
                    // kana_id!! throws inside the coroutine when a Word has no kana id.
                    val wordKana = originDatabase.preload_db().kanaDataDao().queryKana(word.kana_id!!)
                    println("prepare word kana status")
                    wordKana
                }
                else -> null
            }

            val sourceKind = question.sourceKind
            val targetKind = question.targetKind

            if (kanaData != null && sourceKind != null && targetKind != null) {

                val current = Date().time

                // responseTime is truncated, e.g. 1234.9 becomes 1234; the last positional
                // argument is passed as null.
                val train = KanaTrain(
                    createdAt = current,
                    kanaRow = kanaData.row,
                    kanaSection = kanaData.section,
                    responseTime = responseTime.toLong(),
                    sourceKind = sourceKind.ordinal,
                    status = status.ordinal,
                    targetKind = targetKind.ordinal,
                    questionCategory = question.category.ordinal,
                    testType = question.type.ordinal,
                    null
                )

                KanaOriginDatabase(context).local_db().kanaTrainDao().insert(train)

                println("insert train finished")

                // The lookup key leaves out the word id, so different words reviewed under the
                // same kana, kinds and category share one status.
                val oldStatus = KanaOriginDatabase(context).local_db().kanaStatusDao()
                    .findKanaStatus(
                        kanaData.row,
                        kanaData.section,
                        sourceKind.ordinal,
                        targetKind.ordinal,
                        question.category.ordinal
                    )

                if (oldStatus == null) {

                    println("create new kanastatus")

                    // A first answer starts at FIVEMINS, so the next review falls 300 seconds, or
                    // 300000 ms, after now.
                    val initCycle = KanaCycle.FIVEMINS.ordinal
                    val current = Date().time
                    val nextDate =
                        current + KanaCycle.values()[initCycle].timeIntervalInSecond.toLong() * 1000
                    println("next review date $nextDate")
                    // The id combines the target ordinal, the kana id and, for words, the word id:
                    // HIRAGANA (1) with kana 5 gives 1005, and adding word 42 gives 1005 + 42 +
                    // 10000 = 11047.
                    var globalID = targetKind.ordinal * 1000 + kanaData.id

                    if (question.category == QuestionCategory.WORD) {
                        globalID += (question.questionData as Word).id + 10000
                    }

                    val newKanaStatus = KanaStatus(
                        globalID,
                        createdAt = Date().time,
                        kanaRow = kanaData.row,
                        kanaSection = kanaData.section,
                        cycle = initCycle,
                        lastLearningDate = current,
                        nextLearningDate = nextDate,
                        questionCategory = question.category.ordinal,
                        skillLevel = question.skillLevel(context = context).ordinal,
                        sourceKind = sourceKind.ordinal,
                        targetKind = targetKind.ordinal,
                        wordID = null
                    )

                    if (question.category == QuestionCategory.WORD) {
                        newKanaStatus.wordID = (question.questionData as Word).id
                    }

                    KanaOriginDatabase(context).local_db().kanaStatusDao()
                        .insert(newKanaStatus)
                } else {
                    // update old kana cycle

                    println("update old kanastatus ${oldStatus.id} ${oldStatus.wordID} ${oldStatus.nextLearningDate}")

                    // The cycle advances on each saved answer; the status argument goes only into
                    // the train record.
                    oldStatus.cycle += 1

                    // Up to TWOWEEK (ordinal 7) the next date is now plus that cycle's interval,
                    // e.g. moving from cycle 2 to 3 (ONEDAY) gives now + 86400000 ms; past it the
                    // cycle keeps growing but nextLearningDate stays as it was.
                    if (oldStatus.cycle <= KanaCycle.TWOWEEK.ordinal) {
                        val nextDate =
                            Date().time + KanaCycle.values()[oldStatus.cycle].timeIntervalInSecond.toLong() * 1000
                        println("next review date $nextDate")

                        oldStatus.nextLearningDate = nextDate
                    }

                    // The skill level is recomputed from the question on each save, replacing the
                    // stored one.
                    oldStatus.skillLevel = question.skillLevel(context).ordinal
                    oldStatus.lastLearningDate = Date().time

                    KanaOriginDatabase(context).local_db().kanaStatusDao()
                        .updateKanaStatus(oldStatus)
                }
            }
        }
    }
}

/**
 * Formats with the ja-JP locale's default NumberFormat, e.g. 12345 becomes "12,345".
 */
fun numberToKanji(number: Int): String {
    return NumberFormat.getInstance(Locale("ja", "JP")).format(number)
}
