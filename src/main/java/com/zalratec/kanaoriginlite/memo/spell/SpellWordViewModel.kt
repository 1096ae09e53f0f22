/*
 * Reads all kana records from the preloaded Room database on a background coroutine and publishes
 * the list through kanas. Callers call getKanas, then observe kanas.
 */
package com.zalratec.kanaoriginlite.memo.spell

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SpellWordViewModel : ViewModel() {

    /**
     * Cancelled in onCleared, so a load still running when the ViewModel is discarded stops there.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
    var kanas: MutableLiveData<List<KanaData>> = MutableLiveData()


    fun getKanas(context: Context) {

        scope.launch {
            loadKanas(context)
        }

    }

    private suspend fun loadKanas(context: Context) {

        println("query spell data from database")
        // nothing is posted when the database is unavailable
        PreloadRoomDatabase.getKanaRoomDatabase(context)?.let {
            // Uses postValue because this runs on a Default dispatcher thread, not the main
            // thread.
            kanas.postValue(it.kanaDataDao().allKanaDatas())
        }
    }




}
