/*
 * Lists the content kinds that Question uses to read its questionData.
 */
package com.zalratec.kanaoriginlite.memo

enum class QuestionCategory {
    KANA, WORD, INTRO, NUMBER, CALENDER
}
