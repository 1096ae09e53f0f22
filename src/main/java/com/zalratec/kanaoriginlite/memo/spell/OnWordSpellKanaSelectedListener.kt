/*
 * Receives the ViewHolder of a tapped cell from the adapter's shared click listener.
 */
package com.zalratec.kanaoriginlite.memo.spell

interface OnWordSpellKanaSelectedListener {
    fun cellDidSelected(cell: MySpellWordRecyclerViewAdapter.ViewHolder)
}
