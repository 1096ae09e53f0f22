/*
 * Callback that a selection page uses to report its chosen kana list.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanaSelect

import com.zalratec.kanaoriginlite.database.KanaData

interface OnKanaSelectedListenerInterface {
    fun onUpdate(kanas: List<KanaData>)
}
