/*
 * Loads the user's learning words by joining records from KanaRoomDatabase with word data from
 * PreloadRoomDatabase, and also loads a single word by id. getWords and getWordWithID each create
 * a fresh MutableLiveData and launch the load on a background coroutine scope. They return that
 * LiveData at once, and the result arrives later through postValue. The scope is cancelled in
 * onCleared.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalratec.kanaoriginlite.database.KanaRoomDatabase
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.database.Word

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WordbookViewModel: ViewModel() {
    /**
     * Replaced on every getWords call; a load posts to whichever instance the field holds when it
     * finishes.
     */
    private lateinit var words: MutableLiveData<List<Word>>
    private lateinit var word: MutableLiveData<Word>

    /**
     * Dispatchers.Default keeps database work off the main thread; the Job lets onCleared cancel
     * every launched load together.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun getWords(context: Context) : LiveData<List<Word>> {
        words = MutableLiveData()

        scope.launch {
            loadWords(context)
        }

        return words
    }

    private suspend fun loadWords(context: Context) {
        val kanaRoomDatabase = KanaRoomDatabase.getKanaRoomDatabase(context)

        val preloadRoomDatabase = PreloadRoomDatabase.getKanaRoomDatabase(context)

        // If either database is unavailable, nothing is posted, so the returned LiveData never
        // emits.
        if (kanaRoomDatabase == null || preloadRoomDatabase == null) {

            return
        }

        // Newest learning records first
        val learningWords = kanaRoomDatabase.kanaStatusDao().allLearningWord().sortedBy {
            // Ascending by createdAt and then reversed: creation times 1, 3, 2 become 1, 2, 3 and
            // then 3, 2, 1.
            it.createdAt
        }.asReversed()

        val wordDDao = preloadRoomDatabase.wordDao()

        val learningWordsIDs = learningWords.map {
            it.wordID!!
        }

        // One query fetches every needed word; the order of its result is not relied on.
        val wordsFromPreload = wordDDao.queryWordsWithIDs(learningWordsIDs)

        // Keep the order of the learning records, not the order the query returned
        val sortedWord = arrayListOf<Word>()

        for (learningWord in learningWords) {
            // For example, records for ids 7 then 2 with a query result of [2, 7] give sortedWord
            // [7, 2].
            sortedWord.add(wordsFromPreload.first {
                it.id == learningWord.wordID!!

            })
        }

        // postValue is used because this runs on a Default-dispatcher thread, not the main thread.
        words.postValue(sortedWord)

    }


    fun getWordWithID(context: Context, wordID: Int): LiveData<Word> {
        word = MutableLiveData()

        scope.launch {
            loadWordWithID(context, wordID)
        }

        return word
    }

    /**
     * Not a suspend function, but it runs inside the coroutine launched by getWordWithID, so it
     * stays off the main thread.
     */
    private fun loadWordWithID(context: Context, wordID: Int) {
        val preloadRoomDatabase = PreloadRoomDatabase.getKanaRoomDatabase(context)

        // With no preload database nothing is posted, and the LiveData stays without a value.
        if (preloadRoomDatabase != null) {
        val word = preloadRoomDatabase.wordDao().queryWordsWithID(wordID)

        this.word.postValue(word)
        }

    }
}
