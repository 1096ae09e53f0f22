/*
 * Builds the practice question list held by MemoControlActivity, then shows its first question.
 * For each practice kana in order, run appends an impression question and a kana choice question
 * drawn from that kana's lesson group. When the preload database returns words for the kana, it
 * also appends a word impression question and a word choice question. Building the questions and
 * querying the database run on the caller's coroutine context; only the progress update and the
 * display switch to the main dispatcher.
 */
package com.zalratec.kanaoriginlite.memo

import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PracticeQuestionsLoader (
    private val kanas: List<KanaData>?,
    private val activity: MemoControlActivity,
    private val practiceKanas: List<PracticeKana>
) {
    suspend fun run() {
        // A null kana list leaves the activity's questions untouched and shows nothing.
        if (kanas == null) {
            return
        }

        // Clearing first means each run replaces the previous question list instead of extending
        // it.
        activity.questions.clear()
        practiceKanas.forEach { practice ->
            val mainKana = kanas.filter { it.id == practice.kanaID }.first()
            val mainSection = mainKana.section

            // The group always contains mainKana itself, so the first() call below cannot fail.
            val lessonKanas =
                kanas.filter {it.section == mainSection
                }.filter { it.type == mainKana.type }.toMutableList()

            println("prepare lesson data ${lessonKanas.first().romaji}")

            if (mainSection == "origin") {
                // also mix in the kana of the "nn" row
                val extraConfusedKanas = kanas.filter { it.section == "nn" }.filter {
                    it.row == "nn"
                }
                lessonKanas.addAll(extraConfusedKanas)
            }

            // Impression -> origin
            val impressQuestion = Question(
                Answer("NO NEED"),
                QuestionType.IMPRESSION,
                listOf(),
                mainKana,
                LangKind.ROMAJI,
                practice.targetLangType,
            )

            impressQuestion.showOrigin = true
            activity.questions.add(impressQuestion)

            // origin -> options
            val choiceQuestion = KOQuestionFactory(activity).createKanaChoiceQuestion(mainKana, lessonKanas, kanas, false, practice.targetLangType)
            activity.questions.add(choiceQuestion)

            // A null database adds only the two kana questions, so each kana yields two or four
            // questions; for example, three kanas where only one has words give 2+2+4 = 8.
            val db = PreloadRoomDatabase.getKanaRoomDatabase(activity)
            if (db != null) {
                val sourceLang = choiceQuestion.targetKind!!.spellName

                // Hiragana words are queried when the choice question's target kind is hiragana,
                // and every other kind falls back to katakana.
                val words = if (sourceLang == LangKind.HIRAGANA.spellName) {
                    db.wordDao().queryWordsWithKanaIDAndHiragana(mainKana.id)
                } else {
                    db.wordDao().queryWordsWithKanaIDAndKatakana(mainKana.id)
                }

                if (words.isNotEmpty()) {
                    // Only the first returned word is used, so the order of the query results
                    // decides which word is practised.
                    val preferWord = words.first()

                    println("ready to prepare ${preferWord.katakana}${preferWord.hiragana} for $sourceLang")

                    val wordImpressQuestion = KOQuestionFactory(activity).createWordImpressionQuestion(mainKana, preferWord, choiceQuestion.sourceKind!!, choiceQuestion.targetKind!!)
                    activity.questions.add(wordImpressQuestion)
                    // Choice Question to create more useful question
                    val wordMeaningQuestion = KOQuestionFactory(activity).createWordChoiceQuestion(mainKana, preferWord, choiceQuestion.sourceKind!!, choiceQuestion.targetKind!!)
                    activity.questions.add(wordMeaningQuestion)
                } else {
                    println("words is empty")
                }
            }
        }

        // Needs at least one practice kana, because first() throws on an empty question list.
        withContext(Dispatchers.Main) {
            activity.updateProgressWithQuestionIndex(0)
            activity.showQuestion(activity.questions.first())
        }
    }
}

suspend fun loadPracticeQuestions(kanas: List<KanaData>?, activity: MemoControlActivity, practiceKanas: List<PracticeKana>) =
    PracticeQuestionsLoader(kanas, activity, practiceKanas).run()
