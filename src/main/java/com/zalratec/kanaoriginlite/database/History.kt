/*
 * Room entity for one history row, where name, short description and time each carry plain, _en
 * and _tc text.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity

/**
 * Rows are unique per id and html_name pair, not per id.
 */
@Entity(primaryKeys = arrayOf("id", "html_name"))
data class History(
    var id:Int,
    var html_name:String,
    var name:String,
    var name_en:String,
    var name_tc:String,
    var icon:String,
    var short_desc:String,
    var short_desc_en:String,
    var short_desc_tc:String,
    var history_time:String,
    var history_time_en:String,
    var history_time_tc:String
)
