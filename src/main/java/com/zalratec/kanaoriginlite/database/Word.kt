/*
 * Room row for one vocabulary word, with its spellings, meanings and scene data.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "words")
data class Word(

    @PrimaryKey var id: Int,
    var kanji: String?,
    var hiragana: String?,
    var katakana: String?,
    var romaji: String,
    var pronounce: Int,
    var meaning: String,
    var meaning_en: String,
    var meaning_tc: String,
    var has_scene: Int,
    var significance: String?,
    var significance_en: String?,
    var significance_tc: String?,
    var kana_id: Int?,
    var rotation: Double,
    var scene_name: String?

) {
    /**
     * Room does not store this field, and it is left out of the data class's equals, hashCode and
     * copy, so it stays null until a caller sets it.
     */
    @Ignore
    var kanaData: KanaData? = null
}
