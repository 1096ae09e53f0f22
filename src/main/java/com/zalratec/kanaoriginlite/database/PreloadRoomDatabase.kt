/*
 * Opens one shared Room database seeded from a bundled asset file and exposes one DAO for each of
 * its entities.
 */
package com.zalratec.kanaoriginlite.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        KONumber::class,
        History::class, KOCalender::class,
        Word::class, KanaData::class
    ], version = 1, exportSchema = false
)
abstract class PreloadRoomDatabase : RoomDatabase() {

    abstract fun numberDao(): NumberDao
    abstract fun historyDao(): HistoryDao
    abstract fun calenderDao(): CalenderDao
    abstract fun wordDao(): WordDao
    abstract fun kanaDataDao(): KanaDataDao

    companion object {

        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees the fully built
         * database.
         */
        @Volatile
        private var INSTANCE: PreloadRoomDatabase? = null

        fun getKanaRoomDatabase(context: Context): PreloadRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(PreloadRoomDatabase::class.java) {
                    // Checked again inside the lock so that two threads racing here build only one
                    // database.
                    if (INSTANCE == null) {
                        // The application context keeps the singleton from holding on to an
                        // Activity.
                        val appContext: Context = context.applicationContext
                        // createFromAsset copies the bundled file only when no database named
                        // kana_official_10 exists yet on the device.
                        INSTANCE = Room.databaseBuilder(
                            appContext,
                            PreloadRoomDatabase::class.java,
                            "kana_official_10"
                        )
                            .createFromAsset("databases/kana_official_10.db")
                            .build()

                    }
                }
            }
            return INSTANCE
        }
    }

}
