/*
 * Room entity for the ko_number table, mapping a number to its hiragana and romaji reading.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ko_number")
data class KONumber(
    @PrimaryKey var id: Int,
    var number: Int,
    var hiragana: String,
    var romaji: String
)
