package com.zalratec.kanaoriginlite.memo.choice

import com.zalratec.kanaoriginlite.memo.Answer

/**
 * Receives the answer picked from the choice list.
 */
interface OnAnswerListFragmentInteractionListener {
    /**
     * The adapter calls this after it has set the tapped row's status.
     */
    fun onAnswerFragmentInteraction(item: Answer)
}
