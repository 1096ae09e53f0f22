package com.zalratec.kanaoriginlite.kanaLookup.kanalist

import com.zalratec.kanaoriginlite.database.KanaData

/**
 * Receives the kana tapped in the kana list when the list is not in select mode.
 */
interface OnKanaListFragmentInteractionListener {
    /**
     * Called from a click handler, so it runs on the main thread with the tapped item.
     */
    fun onKanaListFragmentInteraction(item: KanaData?)
}
