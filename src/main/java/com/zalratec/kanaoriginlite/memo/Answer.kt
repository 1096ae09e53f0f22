/*
 * Holds an answer's text, an optional alternate text, and whether it is text or an image.
 */
package com.zalratec.kanaoriginlite.memo

class Answer(
    var text: String?,
    var alterdAnswer: String? = null,
    val type: AnswerType = AnswerType.TEXT
)
