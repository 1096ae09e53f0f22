package com.zalratec.kanaoriginlite.history

import com.zalratec.kanaoriginlite.database.History

/**
 * Receives clicks on items of the history list.
 */
interface OnHistoryListFragmentInteractionListener {
    /**
     * item may be null, and implementations must handle that.
     */
    fun onHistoryListFragmentInteraction(item: History?)
}
