/*
 * Declares the Room queries on kanadatas. Callers can fetch one kana by id or by its row/section
 * pair, load every kana ordered by id through a suspend call, insert a kana while skipping
 * conflicts, or clear the table.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KanaDataDao {

    @Query("SELECT * from kanadatas WHERE id = :kana_id")
    fun queryKana(kana_id: Int): KanaData

    @Query("SELECT * from kanadatas ORDER BY id ASC")
    suspend fun allKanaDatas(): List<KanaData>

    @Query("SELECT * from kanadatas WHERE row =:row AND section =:section")
    fun queryKanaWithRowAndSection(row: String, section: String): KanaData

    /**
     * A kana whose id or row/section pair already exists is skipped silently and the stored row is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(kana: KanaData)

    @Query("DELETE FROM kanadatas")
    fun deleteAll()

}
