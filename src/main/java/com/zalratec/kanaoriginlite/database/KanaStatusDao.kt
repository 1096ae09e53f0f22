/*
 * Reads and writes kana_status rows: kana queries filter on questionCategory 0 and word queries on
 * 1, and the list queries skip rows whose skillLevel is 0.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface KanaStatusDao {

    @Query(value = "SELECT * FROM kana_status")
    fun getAllKanaStatus(): List<KanaStatus>

    @Query(
        value = "SELECT * FROM kana_status WHERE questionCategory is 0 and kanaRow is :row and kanaSection is :section" +
                " and sourceKind is :sourceKind and targetKind is :targetKind"
    )
    fun findKanaStatus(
        row: String,
        section: String,
        sourceKind: Int,
        targetKind: Int,
        questionCategory: Int
    ): KanaStatus

    /**
     * Returns kana with nonzero skill in the four listed sections, limited to sourceKind 0 and
     * targetKind 1.
     */
    @Query(
        value = "SELECT * FROM kana_status WHERE NOT skillLevel is 0 and questionCategory is 0 and " +
                "kanaSection in ('清音', '濁音', '半濁音', '撥音') " +
                "and (sourceKind is 0 and targetKind is 1)"
    )
    fun allFetchAllKanaForSpellTraining(level: Int): List<KanaStatus>

    /**
     * Returns category 1 rows with nonzero skill that carry a wordID.
     */
    @Query(
        value = "SELECT * FROM kana_status WHERE (NOT skillLevel is 0 and NOT wordID is null) and questionCategory is 1"
    )
    suspend fun allLearningWord(): List<KanaStatus>

    /**
     * A row is due when nextLearningDate is strictly before todayTimeStamp, so a row due exactly
     * at that value is left out.
     */
    @Query(value = "SELECT * FROM kana_status WHERE nextLearningDate < :todayTimeStamp AND  NOT skillLevel is 0 and questionCategory is 0")
    fun allReviewKana(level: Int, todayTimeStamp: Long): List<KanaStatus>

    /**
     * Same filter as allReviewKana, without the date check.
     */
    @Query(value = "SELECT * FROM kana_status WHERE NOT skillLevel is 0 and questionCategory is 0")
    fun allReviewKanaTest(level: Int): List<KanaStatus>

    // Use for learn
    @Query(value = "SELECT * FROM kana_status WHERE questionCategory is 1 and wordID is :id")
    suspend fun findStatus(id: Int): List<KanaStatus>

    /**
     * REPLACE overwrites an existing row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(kanaStatus: KanaStatus)

    /**
     * Updates the rows matched by their primary key id.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateKanaStatus(vararg kanaStatus: KanaStatus)

    @Query("DELETE FROM kana_status")
    fun deleteAll()
}
