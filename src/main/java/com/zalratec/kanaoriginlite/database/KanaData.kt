/*
 * Defines the Room entity for the kanadatas table. Each row holds one kana's romaji, its hiragana
 * and katakana forms, the origin text for each form, its row and section position, and an optional
 * type and alternate romaji. Whether the learner has learned each form is not stored in the table.
 * It is kept in the app's shared preferences under keys built from row and section, so the get and
 * set methods must be given a Context.
 */
package com.zalratec.kanaoriginlite.database

import android.content.Context
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique (row, section) index allows at most one kana per grid position, so a lookup by that
 * pair finds a single entry. With the IGNORE insert, a second kana at an occupied position is
 * dropped.
 */
@Entity(tableName = "kanadatas",
        indices = [
            Index(value = ["row", "section"], unique = true),
            Index(value = ["alter_romaji"])
        ])
data class KanaData(
        @PrimaryKey
        @NonNull
        @ColumnInfo(name = "id")
        var id: Int,

        @NonNull
        @ColumnInfo(name = "romaji")
        var romaji: String,

        @NonNull
        @ColumnInfo(name = "hiragana")
        var hiragana: String,

        @NonNull
        @ColumnInfo(name = "katakana")
        var katakana: String,

        @NonNull
        @ColumnInfo(name = "hiragana_origin")
        var hiraganaOrigin: String,

        @NonNull
        @ColumnInfo(name = "katakana_origin")
        var katakanaOrigin: String,

        @NonNull
        @ColumnInfo(name = "row")
        var row: String,

        @NonNull
        @ColumnInfo(name = "section")
        var section: String,

        @Nullable
        @ColumnInfo(name = "type")
        var type: String?,

        @Nullable
        @ColumnInfo(name = "alter_romaji")
        var alter_romaji: String?
){
        /**
         * Builds the key from row and section rather than id, so a row "ka" and section "2" reads
         * "ka_2_hiraganaLearned". A key that was never written reads as false.
         */
        fun getHiraganaLearned(context: Context): Boolean{
                val sharedPreferences = context.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE)
                val key = row + "_" + section + "_hiraganaLearned"
                return sharedPreferences.getBoolean(key, false)
        }

        fun setHiraganaLearned(context: Context, value: Boolean){
                val sharedPreferences = context.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE)
                val key = row + "_" + section + "_hiraganaLearned"
                // commit() writes synchronously before returning, so the calling thread blocks on
                // disk I/O.
                sharedPreferences.edit().putBoolean(key, value).commit()
        }

        /**
         * Uses the same key scheme as the hiragana flag with a "_katakanaLearned" suffix, so the
         * two flags for one kana are stored independently.
         */
        fun getKatakanaLearned(context: Context): Boolean{
                val sharedPreferences = context.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE)
                val key = row + "_" + section + "_katakanaLearned"
                return sharedPreferences.getBoolean(key, false)
        }

        fun setKatakanaLearned(context: Context, value: Boolean){
                val sharedPreferences = context.getSharedPreferences("com.example.kanaorigin.prefs", Context.MODE_PRIVATE)
                val key = row + "_" + section + "_katakanaLearned"
                sharedPreferences.edit().putBoolean(key, value).commit()
        }
}
