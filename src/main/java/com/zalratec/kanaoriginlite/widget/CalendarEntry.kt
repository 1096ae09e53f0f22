package com.zalratec.kanaoriginlite.widget

/**
 * One calendar row as the widgets show it: title is the kanji, altTitle the kanji in the app
 * language, caption the hiragana, image the romaji that names its drawables, note the traditional
 * name, subtitle the significance.
 */
data class CalendarEntry(
    @JvmField val title: String,
    @JvmField val altTitle: String,
    @JvmField val caption: String,
    @JvmField val image: String,
    @JvmField val note: String?,
    @JvmField val subtitle: String
)
