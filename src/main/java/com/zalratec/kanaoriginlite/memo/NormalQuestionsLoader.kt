/*
 * Builds the question sequence for one kana lesson and shows its first question. The first kana
 * matching the section and row becomes the lesson, then every kana of that section and type is
 * turned into questions in pairs, with word questions added when the database returns related
 * words. The lesson is set first, and the progress reset and first question follow on the main
 * dispatcher once activity.questions is rebuilt.
 */
package com.zalratec.kanaoriginlite.memo

import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadNormalQuestions(
    kanas: List<KanaData>?,
    kanaSection: String?,
    kanaRow: String?,
    activity: MemoControlActivity,
    kanaLangType: LangKind,
    kanaType: String?,
    ) {

    // A null list returns without tracking an event or touching the activity.
    if (kanas == null) {
        return
    }
    val kanaByKanaSection =
        kanas.filter { it.section == kanaSection && it.row == kanaRow }

    // With no section and row match, only an error event is sent, and activity.questions keeps
    // whatever it held before.
    if (kanaByKanaSection.isEmpty()) {
        AnalyzeEventTrack.trackEvent(
            "Error GenQuestions", hashMapOf(
                "section-row" to kanaSection + "-" + kanaRow
            )
        )

        return
    }

    val lessonKana = kanaByKanaSection.first()

    withContext(Dispatchers.Main) {
        activity.lesson = KanaPresent(lessonKana, kanaLangType)
    }

    // Generate follow questions
    var lessonKanas = kanas.filter {
        // This filters by type but not by row, so the whole section is used; first() below needs
        // at least one match.
        it.section == kanaSection && it.type == kanaType
    }.toMutableList()

    println("prepare lesson data ${lessonKanas.first().romaji}")
    // The origin section also gets the nn kana appended at the end, so they fall into the last
    // groups.
    if (kanaSection == "origin") {
        val nnKanas = kanas.filter {
            it.section == "nn" && it.row == "nn"
        }

        lessonKanas.addAll(nnKanas)
    }

    activity.questions.clear()

    // Questions are built in groups of two kana: impressions first, then the quizzes
    val groupSize = 2
    // For example, five kana give groups of 2, 2 and 1, and group [a, b] yields both impressions
    // before any quiz.
    lessonKanas.chunked(groupSize).forEach {

        // An impression is skipped only when both hiragana and katakana are marked learned.
        it.forEach {kanaData->
            if (
                kanaData.getHiraganaLearned(activity) &&
                kanaData.getKatakanaLearned(activity)
            ) {
                println("user already know this and just review it")
            } else {
                activity.questions.add(
                    Question(
                        Answer(
                            "NO NEED"
                        ),
                        QuestionType.IMPRESSION,
                        questionData = kanaData,
                        sourceKind = LangKind.ROMAJI,
                        targetKind = kanaLangType,
                    ).apply {
                        showOrigin = true
                    }
                )
            }
        }

        it.forEach {
            val kanaChoiceQuestion = KOQuestionFactory(activity).createKanaChoiceQuestion(
                it,
                lessonKanas,
                kanas,
                false,
                kanaLangType = kanaLangType
            )

            activity.questions.add(kanaChoiceQuestion)

            // Without a database, only this kana's word questions are skipped, because its choice
            // question is already added.
            val db = PreloadRoomDatabase.getKanaRoomDatabase(activity) ?: return@forEach
            val relatedWords =
                if (kanaChoiceQuestion.targetKind!!.spellName == LangKind.HIRAGANA.spellName) {
                    db.wordDao().queryWordsWithKanaIDAndHiragana(it.id)
                } else {
                    db.wordDao().queryWordsWithKanaIDAndKatakana(it.id)
                }

            if (relatedWords.isEmpty()) {
                println("words is empty")
                return@forEach
            }

            // Only the first related word is used, for both word questions.
            val word = relatedWords.first()
            println("ready to prepare ${word.katakana + word.hiragana} for ${kanaChoiceQuestion.targetKind!!.spellName}")

            val wordImpressionQuestion = KOQuestionFactory(activity).createWordImpressionQuestion(
                it,
                word,
                kanaChoiceQuestion.sourceKind!!,
                kanaChoiceQuestion.targetKind!!)

            activity.questions.add(wordImpressionQuestion)

            val wordVocabularyQuestion = KOQuestionFactory(activity).createWordChoiceQuestion(
                it,
                word,
                kanaChoiceQuestion.sourceKind!!,
                kanaChoiceQuestion.targetKind!!)
            activity.questions.add(wordVocabularyQuestion)
        }
    }



    // The list is non-empty here because each lesson kana adds a choice question.
    withContext(Dispatchers.Main) {
        activity.updateProgressWithQuestionIndex(0)
        activity.showQuestion(activity.questions.first())
    }
}
