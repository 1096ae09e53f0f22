/*
 * Room queries that add, read back and wipe KOCalender rows in the calender table.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CalenderDao {
    /**
     * REPLACE overwrites any existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calender: KOCalender)

    @Query("SELECT * FROM calender")
    fun getAllKOCalenderData(): List<KOCalender>

    @Query("DELETE FROM calender")
    fun deleteAll()
}
