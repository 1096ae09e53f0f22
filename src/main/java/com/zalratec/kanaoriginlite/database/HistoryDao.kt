/*
 * Room queries that store, list and clear History rows.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: History)

    /**
     * history_time is text, so DESC orders it by string comparison, not by parsed date.
     */
    @Query("SELECT * FROM History Order By history_time DESC")
    suspend fun allHistories(): List<History>

    @Query("DELETE FROM History")
    fun deleteAll()
}
