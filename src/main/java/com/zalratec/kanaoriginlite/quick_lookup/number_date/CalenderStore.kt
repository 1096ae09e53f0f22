/*
 * Holds three lists of KOCalender entries: weekdays, months and days.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import com.zalratec.kanaoriginlite.database.KOCalender

class CalenderStore(val weekdays: List<KOCalender>,
                    val months: List<KOCalender>,
                    val days: List<KOCalender>)
