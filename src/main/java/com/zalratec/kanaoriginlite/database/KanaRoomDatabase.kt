/*
 * Declares the Room database "kana_database" at schema version 2, holding the KanaStatus and
 * KanaTrain entities. Callers get one shared instance from getKanaRoomDatabase, which builds it
 * lazily and registers the 1-to-2 migration. The DAOs are then read from that instance.
 */
package com.zalratec.kanaoriginlite.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [KanaStatus::class, KanaTrain::class], version = 2, exportSchema = false)
abstract class KanaRoomDatabase : RoomDatabase() {

    companion object {

        /**
         * Upgrades a version-1 file in place. Each NOT NULL column carries DEFAULT 0 so existing
         * rows receive a value, while wordID stays nullable and starts as null.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE kana_status ADD COLUMN questionCategory INTEGER DEFAULT 0 NOT NULL");
                database.execSQL("ALTER TABLE kana_status ADD COLUMN sourceKind INTEGER DEFAULT 0 NOT NULL");
                database.execSQL("ALTER TABLE kana_status ADD COLUMN targetKind INTEGER DEFAULT 0 NOT NULL");
                database.execSQL("ALTER TABLE kana_status ADD COLUMN wordID INTEGER DEFAULT null");

                database.execSQL("ALTER TABLE kana_train ADD COLUMN questionCategory INTEGER DEFAULT 0 NOT NULL");
                database.execSQL("ALTER TABLE kana_train ADD COLUMN wordID INTEGER DEFAULT null");
            }
        }
        @Volatile
        private var INSTANCE: KanaRoomDatabase? = null

        fun getKanaRoomDatabase(context: Context): KanaRoomDatabase? {
            if (INSTANCE == null) {
                synchronized(KanaRoomDatabase::class.java) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each building a database.
                    if (INSTANCE == null) {
                        // applicationContext is passed so the long-lived instance does not keep an
                        // Activity or other short-lived Context alive.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                                KanaRoomDatabase::class.java, "kana_database")
                            .addMigrations(MIGRATION_1_2)
                                .build()
                    }
                }
            }
            return INSTANCE
        }

    }

    abstract fun kanaStatusDao(): KanaStatusDao
    abstract fun kanaTrainDao(): KanaTrainDao

}
