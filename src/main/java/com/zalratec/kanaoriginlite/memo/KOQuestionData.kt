/*
 * Shared helpers for the memo screens: localized labels for LangKind and SkillLevel taken from
 * resource strings, and a read and write pair for a stored mother-language response time. Both
 * preference functions use the same private preferences file and the KOMotherLanguageResponseTime
 * key, so the getter returns what the setter last wrote.
 */
package com.zalratec.kanaoriginlite.memo

import android.content.Context

import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString

const val KOMotherLanguageResponseTime = "KOMotherLanguageResponseTime"

fun LangKind.description(context: Context): String {
    return when (this) {
        LangKind.ROMAJI -> context.localizedString(R.string.romaji)
        LangKind.HIRAGANA -> context.localizedString( R.string.hiragana)
        LangKind.CHINESE -> context.localizedString( R.string.kanji)
        LangKind.ENGLISH -> context.localizedString( R.string.english)
        LangKind.PHONETICSYMBOL -> context.localizedString( R.string.phonetic_symbol)
        LangKind.KATAKANA -> context.localizedString(R.string.katakana)
        LangKind.PINYIN -> context.localizedString(R.string.pinyin)
        LangKind.SOURCE -> context.localizedString(R.string.word_source)
    }
}

fun SkillLevel.description(context: Context): String {
    return when (this) {
        SkillLevel.LOW -> context.localizedString(R.string.memo_fade)
        SkillLevel.MEDIUM -> context.localizedString(R.string.memo_normal)
        SkillLevel.HIGH -> context.localizedString(R.string.memo_pro)
    }
}

fun getMotherLanguageResponseTimeInSeconds(context: Context): Long {
     val sharedPreferences = context.getSharedPreferences(
        "com.example.kanaorigin.prefs",
        Context.MODE_PRIVATE
    )
    // Returns 4000 when nothing has been stored yet.
    return sharedPreferences.getLong(KOMotherLanguageResponseTime, 4000L)
}

fun setMotherLanguageResponseTimeInSeconds(context: Context, value: Long) {
    context.getSharedPreferences(
        "com.example.kanaorigin.prefs",
        Context.MODE_PRIVATE
    )?.let {
        val editor = it.edit()
        editor.putLong(KOMotherLanguageResponseTime, value)
        // apply() writes to disk asynchronously, but the in-memory value is visible to the getter
        // right away.
        editor.apply()
    }
}
