/*
 * Outcome of an answer; saveKanaTrain stores its ordinal, so the order of constants must stay
 * fixed.
 */
package com.zalratec.kanaoriginlite.memo

enum class AnswerStatus {
    RIGHT,
    WRONG,
    NONE,
    SELECTED
}
