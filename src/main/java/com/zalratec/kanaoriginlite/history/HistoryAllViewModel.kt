/*
 * Loads every History record from the preloaded database on a background coroutine and publishes
 * the list through LiveData. The first getHistoryData call creates the LiveData and starts one
 * load, and later calls return that same object. refreshData reloads into it, so it needs
 * getHistoryData to have run first.
 */
package com.zalratec.kanaoriginlite.history

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalratec.kanaoriginlite.KanaOriginDatabase
import com.zalratec.kanaoriginlite.database.History

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryAllViewModel(private val context: Context) : ViewModel() {

    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    private lateinit var historyData: MutableLiveData<List<History>>

    fun getHistoryData(): LiveData<List<History>> {
        if (!::historyData.isInitialized) {
            historyData = MutableLiveData()
            scope.launch {
                loadDatas()
            }
        }

        return historyData
    }

    fun refreshData() {
        scope.launch {
            loadDatas()
        }
    }

    private suspend fun loadDatas() {
        println("query hoem data from database")
        val db = KanaOriginDatabase(context).preload_db()
        val historyDao = db.historyDao()

        val todayHistoryData = historyDao.allHistories()

        // postValue is used because this runs on Dispatchers.Default, not the main thread.
        historyData.postValue(todayHistoryData)
    }
}
