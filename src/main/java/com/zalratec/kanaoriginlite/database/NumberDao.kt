/*
 * Loads, inserts or clears ko_number rows, and inserting a row that conflicts with a stored one
 * replaces the stored row.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NumberDao {

    @Query("SELECT * FROM ko_number")
    fun getAllKONumberData(): List<KONumber>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(number: KONumber)

    @Query("DELETE FROM ko_number")
    fun deleteAll()
}
