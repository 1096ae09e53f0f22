package com.zalratec.kanaoriginlite.today_home

import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.database.History

/**
 * Callbacks for interactions with the items of the today list.
 */
interface OnListFragmentInteractionListener {
    fun onLearningStart(item: KanaPresent)
    /**
     * item is the TrainingType ordinal of the tapped card, which is also its adapter position.
     */
    fun onTrainingStart(item: Int)
    fun onHistoryListFragmentInteraction(item: History?)
    fun onShowAllHistory()
    fun onPengduInteraction()
    fun onSettingsInteraction()
    fun onFeedbackInteraction()
    fun onReviewShouldStart()
}
