/*
 * Lists the presentation modes a Question can take, with CHOICE as the default.
 */
package com.zalratec.kanaoriginlite.memo

enum class QuestionType {
    CHOICE, INTRO, IMPRESSION, SPELL, HEADER, FOOTER
}
