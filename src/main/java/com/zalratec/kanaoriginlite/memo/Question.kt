/*
 * Holds one quiz question and works out what to show, play and grade from it. The untyped
 * questionData is read according to category and sourceKind. mainText casts it to the matching
 * record (KanaData, Word, KONumber or KOCalender) and picks a script field, or uses it directly as
 * a String for the text-only language kinds. sound builds an audio path from the same record, and
 * skillLevel grades the recorded responseTime against a baseline taken from the context.
 * questionData must match category and sourceKind, because each read is a hard cast that throws on
 * a mismatch.
 */
package com.zalratec.kanaoriginlite.memo

import android.content.Context
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.KONumber
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.Word
import java.util.UUID

data class Question(var answer: Answer,
                    var type: QuestionType = QuestionType.CHOICE,
                    var fakeAnswers: List<Answer> = listOf<Answer>(),
                    var questionData: Any? = null,
                    var sourceKind: LangKind? = null,
                    var targetKind: LangKind? = null,
                    var category: QuestionCategory = QuestionCategory.KANA) {

    /**
     * A random UUID string per instance, so two questions with identical data still get distinct
     * keys. Because it is declared in the body, data-class equals and hashCode ignore it.
     */
    var index: String = UUID.randomUUID().toString()
    /**
     * Kept in milliseconds, as the division by 1000 in skillLevel shows. Null means the answer was
     * not timed, which skillLevel grades as LOW.
     */
    var responseTime: Double? = null
    var showOrigin: Boolean? = null

    /**
     * Returns null when the language kind has no field for the category, for example KATAKANA with
     * NUMBER or CALENDER. The casts throw if questionData is null or of another type.
     */
    val mainText: String? get() {
        when(sourceKind) {
            LangKind.ROMAJI -> {
                when(category) {
                    QuestionCategory.KANA -> {
                        val kanaData = questionData as KanaData

                        return kanaData.romaji
                    }
                    QuestionCategory.WORD -> {
                        val word = questionData as Word

                        return word.romaji
                    }
                    QuestionCategory.NUMBER -> {
                        val kNumber = questionData as KONumber

                        return kNumber.romaji
                    }
                    QuestionCategory.CALENDER -> {
                        val kCalender = questionData as KOCalender

                        return kCalender.romaji
                    }
                    else -> {
                        return null
                    }
                }
            }
            LangKind.HIRAGANA -> {
                when(category) {
                    QuestionCategory.KANA -> {
                        val kanaData = questionData as KanaData

                        return kanaData.hiragana
                    }
                    QuestionCategory.WORD -> {
                        val word = questionData as Word

                        return word.hiragana
                    }
                    QuestionCategory.NUMBER -> {
                        val kNumber = questionData as KONumber

                        return kNumber.hiragana
                    }
                    QuestionCategory.CALENDER -> {
                        val kCalender = questionData as KOCalender

                        return kCalender.hiragana
                    }
                    else -> {
                        return null
                    }
                }
            }
            LangKind.KATAKANA -> {
                when(category) {
                    QuestionCategory.KANA -> {
                        val kanaData = questionData as KanaData

                        return kanaData.katakana
                    }
                    QuestionCategory.WORD -> {
                        val word = questionData as Word

                        return word.katakana
                    }
                    else -> {
                        return null
                    }
                }
            }
            // For these kinds, questionData must already be the display text itself.
            LangKind.PHONETICSYMBOL, LangKind.ENGLISH, LangKind.CHINESE, LangKind.PINYIN -> {
                return questionData as String
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Kana and words are keyed by romaji, numbers by number and calendar entries by id, so a kana
     * with romaji "ka" gives "kana/ka.mp3". INTRO has no audio.
     */
    val sound: String? get() {
        when(category) {
            QuestionCategory.KANA -> {
                val kanaData = questionData as KanaData
                val newRomaji = kanaData.romaji

                return "kana/" + newRomaji + ".mp3"
            }
            QuestionCategory.WORD -> {
                val word = questionData as Word
                val newRomaji = word.romaji

                return "word/word_" + newRomaji + ".mp3"
            }
            QuestionCategory.NUMBER -> {
                val kNumber = questionData as KONumber
                return "number/number_" + kNumber.number + ".mp3"
            }
            QuestionCategory.CALENDER -> {
                val kCalender = questionData as KOCalender
                return "calender/calender_" + kCalender.id + ".mp3"
            }
            QuestionCategory.INTRO -> {
                return null
            }
        }
    }

    /**
     * Grades how fast the answer came compared with the user's mother-language baseline.
     */
    fun skillLevel(context: Context): SkillLevel {
        println("motherLanguageResponseTimeInSeconds" + " " + getMotherLanguageResponseTimeInSeconds(context))
        val baseResponseTime = getMotherLanguageResponseTimeInSeconds(context)

        // Relative slowdown of this response (ms) against the mother-language baseline (s)
        this.responseTime?.let {
            // With responseTime 3000 ms and a 1.5 s baseline, diff is (3 - 1.5) / 1.5 = 1.0, which
            // gives MEDIUM. A 6000 ms response gives 3.0, which gives LOW.
            val diff = ((it / 1000) - baseResponseTime).toDouble() / baseResponseTime
            return when {
                // An answer at or below the baseline time counts as native level.
                diff <= 0 -> {
                    // 母语水平
                    SkillLevel.HIGH
                }
                // Covers answers that took less than three times the baseline.
                diff > 0 && diff < 2 -> {
                    // 皮肤日语
                    SkillLevel.MEDIUM
                }
                else -> {
                    // 熟悉
                    SkillLevel.LOW
                }
            }
        }
        // Reached only when responseTime is null.
        return SkillLevel.LOW
    }
}
