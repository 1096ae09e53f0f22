/*
 * Builds the lesson list for the lesson screen off the main thread and hands it out as LiveData.
 * getLessons creates a fresh MutableLiveData, launches loadLessons on a background scope and
 * returns the LiveData at once. loadLessons reads the kana rows from the preloaded Room database,
 * groups monographs, diacritics and digraphs with hiragana before katakana in each group, inserts
 * a header row before each group, sets lock state and posts the list. The scope belongs to the
 * ViewModel and is cancelled in onCleared.
 */
package com.zalratec.kanaoriginlite.lesson

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.LangKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LessonViewModel : ViewModel() {

    /**
     * Set by getLessons before the load is launched, since loadLessons posts into it; being
     * lateinit, it throws if read before any getLessons call.
     */
    private lateinit var lessons: MutableLiveData<List<LessonPresent>>

    /**
     * Its own Job with the Default dispatcher keeps database work off the main thread, and
     * cancelling it in onCleared stops loads once the ViewModel is gone.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun getLessons(context: Context): LiveData<List<LessonPresent>>{

        lessons = MutableLiveData<List<LessonPresent>>()

        scope.launch {
            loadLessons(context)
        }

        return lessons
    }

    fun prepareAllLesson() {}

    /**
     * Returns without posting when the database or its kana list is null, so the LiveData then
     * never gets a value.
     */
    private suspend fun loadLessons(c: Context){
        println("query lesson data from database")

        val db = PreloadRoomDatabase.getKanaRoomDatabase(c)
            ?: return // nothing to load without a database

        val kanaDao = db.kanaDataDao()
        val kanaDatas = kanaDao.allKanaDatas()

        val presentData = mutableListOf<LessonPresent>()

        kanaDatas?.let {

            println("prepare lesson data")
            //collect monographs, hiragana first then katakana
            val monographs = it.filter { data -> (data.type == "kana" && (data.row == "a" || data.row == "n")) }
                .map { LessonPresent(it, LangKind.KATAKANA, (findLearnedInListData(it, kanaDatas, LangKind.KATAKANA, c) * 100).toInt()) }
            // Each learned fraction is scaled to a whole percent and truncated, e.g. 0.756 becomes
            // 75; the hiragana copy of a group comes first and the katakana copy is appended after
            // it.
            val monographsB = it.filter { data -> (data.type == "kana" && (data.row == "a" || data.row == "n")) }
                .map { LessonPresent(it, LangKind.HIRAGANA, (findLearnedInListData(it, kanaDatas, LangKind.HIRAGANA, c) * 100).toInt()) }.toMutableList()
            monographsB.addAll(monographs)

            //collect "a" diacritics
            val diacritics = it.filter { data -> data.type == "diacritic" && (data.row == "a") }
                .map { LessonPresent(it, LangKind.KATAKANA, (findLearnedInListData(it, kanaDatas, LangKind.KATAKANA, c) * 100).toInt()) }
            val diacriticsB = it.filter { data -> data.type == "diacritic" && (data.row == "a") }
                .map { LessonPresent(it, LangKind.HIRAGANA, (findLearnedInListData(it, kanaDatas, LangKind.HIRAGANA, c) * 100).toInt()) }.toMutableList()
            diacriticsB.addAll(diacritics)

            //collect "ya" digraphs
            val digraphs = it.filter { data -> (data.type == "digraph" && (data.row == "ya")) }
                .map { LessonPresent(it, LangKind.KATAKANA, (findLearnedInListData(it, kanaDatas, LangKind.KATAKANA, c) * 100).toInt()) }
            val digraphsB = it.filter { data -> (data.type == "digraph" && (data.row == "ya")) }
                .map { LessonPresent(it, LangKind.HIRAGANA, (findLearnedInListData(it, kanaDatas, LangKind.HIRAGANA, c) * 100).toInt()) }.toMutableList()
            digraphsB.addAll(digraphs)

            presentData.addAll(monographsB)
            presentData.addAll(diacriticsB)
            presentData.addAll(digraphsB)


            //insert a header before each group
            val monographsChineseIndicator = presentData.indexOfFirst { monoKana ->
                monoKana.kana.romaji == "a"
            }


            // Header rows reuse KanaData with type "header" and are wrapped with LangKind.CHINESE
            // instead of a kana script, so they can share the list with lesson rows.
            val headerForData1 = KanaData(1000, localizedString(c, R.string.monographs), "xx", "xx", "xx", "xx", "xx", "xx", "header", "xx")
            val headerForData2 = KanaData(1000, localizedString(c, R.string.diacritics), "xx", "xx", "xx", "xx", "xx", "xx", "header", "xx")
            val headerForData3 = KanaData(1000, localizedString(c, R.string.digraphs), "xx", "xx", "xx", "xx", "xx", "xx", "header", "xx")

            //insert monographs header
            presentData.add(monographsChineseIndicator, LessonPresent(headerForData1, LangKind.CHINESE))

            //insert diacritics header
            val diacriticsChineseIndicator = presentData.indexOfFirst { diacriticsKana ->
                diacriticsKana.kana.romaji == "ga"
            }

            // Groups sit in the order monographs, diacritics, digraphs, and each header index is
            // searched only after the previous insert, because every insertion shifts the later
            // rows down by one.
            presentData.add(diacriticsChineseIndicator, LessonPresent(headerForData2, LangKind.CHINESE))

            //insert digraphs header
            val digraphChineseIndicator = presentData.indexOfFirst { digraphKana ->
                digraphKana.kana.romaji == "kya"
            }

            presentData.add(digraphChineseIndicator, LessonPresent(headerForData3, LangKind.CHINESE))

            //unlock everything for paid users, only the first lessons for free users
            val presentDataWithLockedToFreeUsers = mutableListOf<LessonPresent>()
            // Paid users get every row unlocked; for others only positions 0 to 3 are unlocked,
            // and these count inserted headers, so a header at index 0 leaves three unlocked
            // lesson rows. Later rows keep the locked value LessonPresent gave them.
            presentData.forEachIndexed { index, it ->
                if(KanaOriginUtils(c).isPaidUserFor50KanaLession){
                    it.locked = false
                } else {
                    if(index <= 3){
                        it.locked = false
                    }
                }

                presentDataWithLockedToFreeUsers.add(it)
            }

            // postValue is used because this runs on a Default-dispatcher thread rather than the
            // main thread.
            lessons.postValue(presentDataWithLockedToFreeUsers)
        }
    }
}
