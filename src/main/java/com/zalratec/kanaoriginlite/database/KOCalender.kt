/*
 * Room entity for calender entries: kana, kanji and romaji forms, with optional traditional names
 * and significance text.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "calender")
data class KOCalender (
    @PrimaryKey var id:Int,
    var type:Int,
    var hiragana:String,
    var kanji:String,
    var kanji_en:String,
    var romaji:String,
    var traditional_name:String?,
    var traditional_name_romaji:String?,
    var traditional_name_hiragana:String?,

    var significance:String?,
    var significance_en:String?,
    var significance_tc:String?
)
