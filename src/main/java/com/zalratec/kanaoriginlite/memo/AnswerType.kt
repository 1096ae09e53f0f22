/*
 * Marks an answer as text or an image; KOQuestionFactory builds only TEXT answers.
 */
package com.zalratec.kanaoriginlite.memo

enum class AnswerType {
    TEXT,
    IMAGE
}
