package com.zalratec.kanaoriginlite.kanaLookup.kanalist

/**
 * Compile-time constant, so callers inline the value; changing it requires recompiling them.
 */
const val KANA_ORIGIN_SHARED_PREF = "com.zalratec.kanaorigin.prefs"
