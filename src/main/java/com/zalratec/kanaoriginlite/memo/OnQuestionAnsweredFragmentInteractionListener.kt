/*
 * Callback to move on after a question, given its time and answer status.
 */
package com.zalratec.kanaoriginlite.memo

interface OnQuestionAnsweredFragmentInteractionListener {
    fun moveToNextQuestion(question: Question, participateTime: Double, answerStatus: AnswerStatus)
}
