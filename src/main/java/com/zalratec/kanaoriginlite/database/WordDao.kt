/*
 * Reads words from the preloaded database by id, id list or kana_id, and inserts or clears rows.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WordDao {

    //query from assets db
    @Query("SELECT * FROM words WHERE id = :wordID")
    fun queryWordsWithID(wordID: Int): Word?

    @Query("SELECT * FROM words WHERE kana_id = :kana_id AND hiragana IS NOT 'NULL'")
    fun queryWordsWithKanaIDAndHiragana(kana_id: Int): List<Word>

    @Query("SELECT * FROM words WHERE kana_id = :kana_id AND katakana IS NOT 'NULL'")
    fun queryWordsWithKanaIDAndKatakana(kana_id: Int): List<Word>

    /**
     * Room expands the list into the IN clause, and ids with no matching row just yield nothing.
     */
    @Query("SELECT * FROM words WHERE id IN (:wordIDs)")
    suspend fun queryWordsWithIDs(wordIDs: List<Int>): List<Word>

    /**
     * LIMIT 0, n returns at most n matching rows counted from the first one, so offset acts as a
     * count here.
     */
    @Query("SELECT * FROM words WHERE katakana IS NOT 'NULL' LIMIT 0, :offset")
    fun queryWordsWithKatakana(offset: Int): List<Word>

    @Query("SELECT * FROM words WHERE hiragana IS NOT 'NULL' LIMIT 0, :offset")
    fun queryWordsWithHiragana(offset: Int): List<Word>

    /**
     * Rows come back in ascending kana_id order, and the order among rows with equal kana_id is
     * not fixed.
     */
    @Query("SELECT * FROM words ORDER BY kana_id ASC")
    fun getAllWordDatas(): List<Word>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: Word)

    @Query("DELETE FROM words")
    fun deleteAll()
}
