/*
 * Loads all kana records from the preloaded Room database on a background coroutine and exposes
 * them as LiveData. Each getKanas call starts a new load yet returns the same LiveData instance,
 * so observers keep their subscription; the scope is cancelled in onCleared.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanalist

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class KanaListViewModel : ViewModel() {
    private var kanas: MutableLiveData<List<KanaData>> = MutableLiveData()

    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun getKanas(context: Context): LiveData<List<KanaData>> {
        scope.launch {
            loadKanas(context)
        }
        return kanas
    }

    private suspend fun loadKanas(context: Context) {
        println("query kanas data from database")
        val kanaRoomDatabase = PreloadRoomDatabase.getKanaRoomDatabase(context) ?: return

        val kanaDataDao = kanaRoomDatabase.kanaDataDao()
        val allKanaDatas = kanaDataDao.allKanaDatas()

        // A result is posted only when nothing is loaded yet or the row count differs, so a repeat
        // call with unchanged data does not notify observers again; postValue is needed because
        // this runs off the main thread.
        if (kanas.value != null && allKanaDatas.size == kanas.value!!.size) {
            println("query kanas data from database failed")
        } else {
            kanas.postValue(allKanaDatas)
        }
    }
}
