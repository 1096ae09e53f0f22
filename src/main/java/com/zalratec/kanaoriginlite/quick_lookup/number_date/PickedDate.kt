/*
 * Holds two calendar rows, one used as month and one as day.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import com.zalratec.kanaoriginlite.database.KOCalender

class PickedDate(
    val month: KOCalender,
    val day: KOCalender
) {
}
