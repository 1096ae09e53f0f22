/*
 * Picks the weekday record for today. It loads all calendar rows from the preloaded Room database
 * and splits them by type into weekdays, months and days ordered by id. It then wraps these in a
 * CalenderStore and returns the weekday entry that matches the current day.
 */
package com.zalratec.kanaoriginlite.widget.date

import android.content.Context
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.quick_lookup.number_date.CalenderStore

fun loadWeekday(context: Context): KOCalender {

    // The !! throws NullPointerException if the database getter returns null.
    val kanaRoomDatabase = PreloadRoomDatabase.getKanaRoomDatabase(context)!!
    val allKOCalenderData = kanaRoomDatabase.calenderDao().getAllKOCalenderData()

    // Type codes 2, 1 and 0 select weekdays, months and days; sorting by id fixes the order the
    // index below depends on.
    val weekdays = allKOCalenderData.filter { it.type == 2 }.sortedBy { it.id }
    val months = allKOCalenderData.filter { it.type == 1 }.sortedBy { it.id }
    val days = allKOCalenderData.filter { it.type == 0 }.sortedBy { it.id }

    val calenderStore = CalenderStore(weekdays, months, days)

    val calender = java.util.Calendar.getInstance()
    calender.time = java.util.Date()
    val weekday = calender.get(java.util.Calendar.DAY_OF_WEEK)

    // Maps Calendar.DAY_OF_WEEK (Sunday = 1) to a Monday-first index
    val pos by lazy {
        // Wednesday gives 2, the third entry; Monday is not listed and falls into else, giving 0.
        when (weekday) {
            java.util.Calendar.SUNDAY -> 6
            java.util.Calendar.TUESDAY -> 1
            java.util.Calendar.WEDNESDAY -> 2
            java.util.Calendar.THURSDAY -> 3
            java.util.Calendar.FRIDAY -> 4
            java.util.Calendar.SATURDAY -> 5
            else -> 0
        }
    }

    // This throws if the store holds fewer than pos + 1 weekdays, so all seven must be present for
    // every day to resolve.
    return calenderStore.weekdays[pos]
}
