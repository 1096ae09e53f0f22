/*
 * Callback a host implements to receive the WordPresent of a tapped row.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

interface OnWordbookListFragmentInteractionListener {
    fun onListFragmentInteraction(item: WordPresent?)
}
