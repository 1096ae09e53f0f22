/*
 * Loads calendar rows from the preloaded Room database once and exposes them, split by type, as
 * LiveData. The first getCalender call creates the holder and runs loadWeekday on a background
 * scope, which posts the grouped result; onCleared cancels that scope.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalratec.kanaoriginlite.database.PreloadRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NumberAndDateViewModel : ViewModel() {

    /**
     * Owned by this view model and cancelled in onCleared, so a pending query stops with it.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    private lateinit var calenderStore: MutableLiveData<CalenderStore>

    fun getCalender(context: Context): LiveData<CalenderStore> {
        // Only the first call starts a query; later calls return the same LiveData.
        if (!::calenderStore.isInitialized) {
            calenderStore = MutableLiveData()
            scope.launch {
                loadWeekday(context)
            }
        }
        return calenderStore
    }

    fun loadWeekday(context: Context) {
        PreloadRoomDatabase.getKanaRoomDatabase(context)?.let {
            val calenders = it.calenderDao().getAllKOCalenderData()
            println("query calender from database $calenders")

            val calenderStore = CalenderStore(
                calenders.filter { it.type == 2 }.sortedBy { it.id },
                calenders.filter { it.type == 1 }.sortedBy { it.id },
                calenders.filter { it.type == 0 }.sortedBy { it.id },
            )
            // postValue is used because this runs on a background thread.
            this.calenderStore.postValue(calenderStore)
        }
    }
}
