/*
 * Opens the app's two Room databases through KanaOriginDatabase: preload_db, built from a bundled
 * asset, and local_db, which holds learning progress. The tests cover the asset's seeded rows,
 * insert-as-replace, progress reads and writes, and migration from a version 1 file. Each test
 * body runs on a worker thread through offMain. Before every test, the static INSTANCE field of
 * both database classes is reset by reflection so the singletons reopen their files in the fresh
 * data directory.
 */
package com.zalratec.kanaoriginlite.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.KanaOriginDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The two Room databases as the app opens them: the bundled asset database and the progress database. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before fun forgetOpenDatabases() {
        // each test gets a fresh app data dir, so the singletons must open their files anew
        for (c in listOf(KanaRoomDatabase::class.java, PreloadRoomDatabase::class.java)) {
            // The field is static, so both the receiver and the new value are null. A class
            // without a field named INSTANCE fails here with NoSuchFieldException.
            c.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    /** Room refuses blocking queries on the main thread, as the app's callers know. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching catches anything the block throws on the worker thread, including assertion
        // failures, and join waits until result has been set.
        thread { result = runCatching(block) }.join()
        // getOrThrow throws the caught failure again on the test thread, so JUnit reports it as
        // the test's failure rather than losing it on the worker thread.
        return result!!.getOrThrow()
    }

    @Test fun bundledDatabaseOpensFromAssetWithItsRows() = offMain {
        val db = KanaOriginDatabase(context).preload_db()
        // allKanaDatas is a suspend function, so it runs under runBlocking. The other DAO calls
        // here are blocking and are called directly.
        val kanas = runBlocking { db.kanaDataDao().allKanaDatas() }
        assertEquals(104, kanas.size)
        // The 104 ids must be exactly 1 through 104, in that order, with no gaps.
        assertEquals((1..104).toList(), kanas.map { it.id })
        assertEquals("ka", db.kanaDataDao().queryKanaWithRowAndSection("a", "k").romaji)
        // distinct() keeps first-seen order, so the three types must also appear in this order.
        assertEquals(listOf("kana", "diacritic", "digraph"), kanas.map { it.type }.distinct())
        assertTrue(listOf("a", "ga", "kya").all { r -> kanas.any { it.romaji == r } })
        val hiraganaWords = db.wordDao().queryWordsWithKanaIDAndHiragana(1)
        assertTrue(hiraganaWords.isNotEmpty() && hiraganaWords.all { it.hiragana != null })
        assertTrue(db.wordDao().getAllWordDatas().any { it.has_scene == 1 })
        assertTrue(db.numberDao().getAllKONumberData().size > 30)
        val calender = db.calenderDao().getAllKOCalenderData().groupBy { it.type }
        // Groups 0, 1 and 2 must hold exactly 31, 12 and 7 rows. The !! makes the test fail if any
        // of these groups is empty.
        assertEquals(listOf(31, 12, 7), listOf(0, 1, 2).map { calender[it]!!.size })
        assertEquals(3, runBlocking { db.historyDao().allHistories() }.size)
    }

    @Test fun reinsertedRowsReplaceTheirOldRowAndHistoriesComeNewestFirst() = offMain {
        val db = KanaOriginDatabase(context).preload_db()
        val histories = runBlocking { db.historyDao().allHistories() }
        // Histories come back with ids in descending order, so last() is the row with id 1.
        assertEquals(listOf(3, 2, 1), histories.map { it.id })
        // The copy keeps id 1, so the insert replaces that row. Filtering id 1 then finds a single
        // row named "again", not a duplicate.
        db.historyDao().insert(histories.last().copy(name = "again"))
        assertEquals(listOf("again"), runBlocking { db.historyDao().allHistories() }.filter { it.id == 1 }.map { it.name })
        val day = db.calenderDao().getAllKOCalenderData().first()
        db.calenderDao().insert(day.copy(kanji = "again"))
        // single also fails if the reinserted calendar row was added as a second row with the same
        // id.
        assertEquals("again", db.calenderDao().getAllKOCalenderData().single { it.id == day.id }.kanji)
    }

    @Test fun progressRowsAreWrittenUpdatedAndRead() = offMain {
        val db = KanaOriginDatabase(context).local_db()
        db.kanaStatusDao().insert(KanaStatus(1, 10L, "a", "k", 0, 10L, 20L, 1, wordID = null))
        val found = db.kanaStatusDao().findKanaStatus("a", "k", 0, 1, 0)
        // The found row is changed in place and written back with updateKanaStatus.
        found.skillLevel = 2
        db.kanaStatusDao().updateKanaStatus(found)
        assertEquals(2, db.kanaStatusDao().getAllKanaStatus().single().skillLevel)
        // This insert reuses id 1, so it replaces the earlier row. single() then confirms that
        // just one status row exists, now with wordID 4.
        db.kanaStatusDao().insert(KanaStatus(1, 10L, "a", "k", 0, 10L, 20L, 2, wordID = 4))
        assertEquals(4, db.kanaStatusDao().getAllKanaStatus().single().wordID)
        assertEquals(1, db.kanaStatusDao().allReviewKana(2, 30L).size)
        db.kanaTrainDao().insert(KanaTrain(5L, "a", "k", 900L, status = 1, testType = 0, wordID = 7))
        assertEquals(7, db.kanaTrainDao().getAllKanaTrains().single().wordID)
    }

    /**
     * Builds a version 1 progress database by hand, with the old kana_status and kana_train
     * columns and one row in each. local_db then opens it, and the test checks that migration kept
     * the rows and filled the new columns.
     */
    @Test fun versionOneProgressDatabaseMigratesKeepingRows() = offMain {
        val file = context.getDatabasePath("kana_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE kana_status (id INTEGER NOT NULL, createdAt INTEGER NOT NULL, kanaRow TEXT NOT NULL, kanaSection TEXT NOT NULL, cycle INTEGER NOT NULL, lastLearningDate INTEGER NOT NULL, nextLearningDate INTEGER NOT NULL, skillLevel INTEGER NOT NULL, PRIMARY KEY(id))")
            v1.execSQL("CREATE TABLE kana_train (createdAt INTEGER NOT NULL, kanaRow TEXT NOT NULL, kanaSection TEXT NOT NULL, responseTime INTEGER NOT NULL, sourceKind INTEGER NOT NULL, status INTEGER NOT NULL, targetKind INTEGER NOT NULL, testType INTEGER NOT NULL, PRIMARY KEY(createdAt))")
            v1.execSQL("INSERT INTO kana_status VALUES (3, 1, 'i', 'origin', 1, 1, 2, 1)")
            v1.execSQL("INSERT INTO kana_train VALUES (4, 'i', 'origin', 800, 0, 1, 1, 0)")
            // This sets SQLite's user_version, which Room reads to decide that a migration from
            // version 1 is needed.
            v1.version = 1
        }
        val db = KanaOriginDatabase(context).local_db()
        val status = db.kanaStatusDao().getAllKanaStatus().single()
        // id 3 and skillLevel 1 come from the version 1 row. questionCategory did not exist in
        // version 1 and reads back as 0.
        assertEquals(listOf(3, 1, 0), listOf(status.id, status.skillLevel, status.questionCategory))
        assertNull(status.wordID)
        // responseTime 800 survives from the version 1 kana_train row.
        assertEquals(800L, db.kanaTrainDao().getAllKanaTrains().single().responseTime)
    }
}
