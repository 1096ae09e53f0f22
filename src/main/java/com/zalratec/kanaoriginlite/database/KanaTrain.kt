/*
 * Room row logging one training attempt, with its item, response time, result status and test
 * type.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.QuestionCategory

/**
 * Keyed by createdAt, so two attempts with the same createdAt value cannot both be stored.
 */
@Entity(tableName = "kana_train")
class KanaTrain(

    @PrimaryKey
    val createdAt: Long,
    val kanaRow: String,
    val kanaSection: String,
    val responseTime: Long,
    val sourceKind: Int = LangKind.ROMAJI.ordinal,
    val status: Int,
    val targetKind: Int = LangKind.HIRAGANA.ordinal,
    var questionCategory: Int = QuestionCategory.KANA.ordinal,
    val testType: Int,
    var wordID: Int?
)
