package com.zalratec.kanaoriginlite.memo

import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData

class ReviewQuestionsLoadedCallback(private val activity: MemoControlActivity,
                                    private val kanas: List<KanaData>) :
    Function3<List<Question>, Int, Int, Unit> {
    /**
     * The title string receives reviewCount before dueCount, which is the reverse of the parameter
     * order.
     */
    override fun invoke(questions: List<Question>, dueCount: Int, reviewCount: Int) {
        if (questions.isNotEmpty()) {
            val title = activity.getString(
                R.string.review_round_with_index, reviewCount, dueCount)
            activity.title = title
            activity.binding.memoSubtitleTextView.text = title
            // Loaded questions are appended, so the question shown is the first in the whole list,
            // not necessarily one of these.
            activity.questions.addAll(questions)
            activity.showQuestion(activity.questions.first())
        } else {
            // With nothing to review, no question is shown; only an event recording both counts is
            // sent.
            AnalyzeEventTrack.trackEvent("ReviewEmptyError", hashMapOf(
                "kanas" to "${kanas.size}",
                "questions" to "${questions.size}"
            ))

            println("No needs to review")
        }
    }
}
