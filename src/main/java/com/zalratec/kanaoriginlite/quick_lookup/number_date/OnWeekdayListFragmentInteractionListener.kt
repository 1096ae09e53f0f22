/*
 * Marker interface with no members, for hosts of the weekday list.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

interface OnWeekdayListFragmentInteractionListener
