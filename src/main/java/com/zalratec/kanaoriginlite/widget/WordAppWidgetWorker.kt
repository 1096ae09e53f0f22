package com.zalratec.kanaoriginlite.widget

import android.content.Context
import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.database.getSignificance
import com.zalratec.kanaoriginlite.database.meaningLocalized

/** Loads what the word widget shows: one word the user is learning, and today's calendar rows. */
object WordAppWidgetWorker {

    suspend fun loadGlanceData(context: Context): Pair<WordEntry?, TodayWidgetData?> {
        // A random word among those being learned; null when nothing is being learned.
        val word = loadWords(context).randomOrNull()?.let { word ->
            val meaning = word.meaningLocalized(context)
            WordEntry(
                (word.kanji ?: word.katakana) ?: "",
                listOfNotNull(word.hiragana ?: word.katakana, word.romaji).joinToString(" \u00b7 "),
                meaning,
                "$meaning ${word.getSignificance(context)}"
            )
        }
        return word to CalendarDateWidget.loadCalendar(context)
    }

    // Words being learned, newest first, in the order of their learning status
    private suspend fun loadWords(context: Context): List<Word> {
        val database = KanaRoomDatabase.getKanaRoomDatabase(context)
        val preloadDatabase = PreloadRoomDatabase.getKanaRoomDatabase(context)
        // If either database is unavailable the list is empty, and the widget then receives a null
        // word.
        return if (database != null && preloadDatabase != null) {
            val dao = database.kanaStatusDao()
            val status = dao.allLearningWord()
            // sortedBy is ascending by createdAt, so the reversed view puts the newest status
            // first.
            val statusWords = status.sortedBy { it.createdAt }.asReversed()
            val words = preloadDatabase.wordDao().queryWordsWithIDs(statusWords.map {
                it.wordID!!
            })
            // Results are mapped back through statusWords so the newest-first order holds whatever
            // order the query returns; a status whose word is absent from the preload database
            // makes first throw.
            statusWords.map { status ->
                words.first { it.id == status.wordID!!}
            }
        } else {
            emptyList()
        }
    }
}
