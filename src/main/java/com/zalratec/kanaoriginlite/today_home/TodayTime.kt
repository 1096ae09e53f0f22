/*
 * Holds the preformatted month-and-day and weekday texts for the big header.
 */
package com.zalratec.kanaoriginlite.today_home

class TodayTime(val monthAndDay: String, val weekday: String) {
}
