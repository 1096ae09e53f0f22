/*
 * Room row recording one item's learning progress, with its review cycle, timestamps and skill
 * level, keyed by id.
 */
package com.zalratec.kanaoriginlite.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.QuestionCategory

/**
 * Category and both kinds are stored as enum ordinals, so reordering those enums changes the
 * meaning of saved rows.
 */
@Entity(tableName = "kana_status")
class KanaStatus(
    @PrimaryKey
    var id: Int,
    val createdAt: Long,
    val kanaRow: String,
    val kanaSection: String,
    var cycle: Int,
    var lastLearningDate: Long,
    var nextLearningDate: Long,
    var skillLevel: Int,
    var questionCategory: Int = QuestionCategory.KANA.ordinal,
    var sourceKind: Int = LangKind.ROMAJI.ordinal,
    var targetKind: Int = LangKind.HIRAGANA.ordinal,
    var wordID: Int?
)
