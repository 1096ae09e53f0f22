/*
 * Adds extension functions that pick the display text for KOCalender, Word and History in the
 * current language. Each function uses the app-level locale set through AppCompatDelegate if one
 * exists. Otherwise it uses the first locale in the resource configuration. It lowercases that
 * locale's language tag and tests it for "en" first, then "hant". A tag matching neither falls
 * through to the field with no suffix.
 */
package com.zalratec.kanaoriginlite.database

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import java.util.Locale

/**
 * 取得當前 Locale
 */
fun Context.getCurrentLocale(): Locale {
    return this.resources.configuration.locales.get(0)
}

/**
 * 根據 locale 取得當前語系的漢字
 */
fun KOCalender.kanjiLocalized(context: Context): String {
    // getApplicationLocales() is empty when no per-app language has been set, so the index yields
    // null and the system configuration's locale is used instead.
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    // Example: "zh-Hant-TW" lowercases to "zh-hant-tw" and matches "hant", and "en-US" matches
    // "en". In this function the "hant" and default cases both return kanji.
    return when {
        "en" in lang -> kanji_en
        "hant" in lang -> kanji
        else -> kanji
    }
}

/**
 * 根據 locale 取得當前語系的意涵
 */
fun KOCalender.significanceLocalized(context: Context): String? {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    // The "en" test comes first, so a tag containing both substrings resolves to English.
    return when {
        "en" in lang -> significance_en
        "hant" in lang -> significance_tc
        else -> significance
    }
}

fun Word.significanceLocalized(context: Context): String? {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> significance_en
        "hant" in lang -> significance_tc
        else -> significance
    }
}

fun Word.meaningLocalized(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> meaning_en
        "hant" in lang -> meaning_tc
        else -> meaning
    }
}

fun Word.getSignificance(context: Context): String {
    // A null localized significance yields an empty string. Otherwise the text gets a middle-dot
    // separator so it can be appended directly after other text, e.g. "x" becomes " · x".
    val sig = this.significanceLocalized(context) ?: return ""
    return " · $sig"
}

/**
 * Returns a resource name rather than content, built by suffixing html_name. For example, "intro"
 * becomes "intro_en" or "intro_tc", or stays "intro" for other languages.
 */
fun History.htmlNameLocalized(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> html_name + "_en"
        "hant" in lang -> html_name + "_tc"
        else -> html_name
    }
}

fun History.nameLocalized(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> name_en
        "hant" in lang -> name_tc
        else -> name
    }
}

fun History.shortDescLocalized(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> short_desc_en
        "hant" in lang -> short_desc_tc
        else -> short_desc
    }
}

fun History.historyTimeLocalized(context: Context): String {
    val locale = AppCompatDelegate.getApplicationLocales()[0] ?: context.getCurrentLocale()
    val lang = locale.toLanguageTag().lowercase()
    return when {
        "en" in lang -> history_time_en
        "hant" in lang -> history_time_tc
        else -> history_time
    }
}
