/*
 * Single callback a host implements to be asked to show a picker.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

interface OnNumberAndDateListFragmentInteractionListener {
    fun showPicker()
}
