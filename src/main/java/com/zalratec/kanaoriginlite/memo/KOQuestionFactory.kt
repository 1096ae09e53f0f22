package com.zalratec.kanaoriginlite.memo

import java.text.NumberFormat
import java.util.Locale

/**
 * Uses Japanese locale grouping: 12345 gives "12,345".
 */
fun numberToKanji(number: Int): String {
    val format = NumberFormat.getInstance(Locale("ja", "JP")).format(number)
    return format
}
