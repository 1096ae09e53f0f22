package com.zalratec.kanaoriginlite.memo

import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData

class ReviewQuestionsLoadedLambda(private val activity: MemoControlActivity,
                                  private val kanas: List<KanaData>) :
    Function3<List<Question>, Int, Int, Unit> {
    /**
     * The title string receives prompt before gen, which is the reverse of the parameter order.
     */
    override fun invoke(qs: List<Question>, gen: Int, prompt: Int) {
        if (qs.isNotEmpty()) {
            val title = activity.getString(
                R.string.review_round_with_index, prompt, gen)
            activity.title = title
            activity.binding.memoSubtitleTextView.text = title
            // Loaded questions are appended, so the question shown is the first in the whole list,
            // not necessarily from qs.
            activity.questions.addAll(qs)
            activity.showQuestion(activity.questions.first())
        } else {
            // With nothing to review, no question is shown; only an event recording both counts is
            // sent.
            AnalyzeEventTrack.trackEvent("ReviewEmptyError", hashMapOf(
                "kanas" to "${kanas.size}",
                "questions" to "${qs.size}"
            ))

            println("No needs to review")
        }
    }
}
