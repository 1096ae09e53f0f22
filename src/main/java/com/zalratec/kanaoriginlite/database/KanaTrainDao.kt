/*
 * Appends training attempts, reads them back oldest first by createdAt, or clears them all.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface KanaTrainDao {

    @Query("SELECT * FROM kana_train ORDER BY createdAt ASC")
    fun getAllKanaTrains(): List<KanaTrain>

    @Insert
    fun insert(kanaTrain: KanaTrain)

    @Query("DELETE FROM kana_train")
    fun deleteAll()
}
