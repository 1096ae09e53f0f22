/*
 * Holds a kana ID together with a target language kind.
 */
package com.zalratec.kanaoriginlite.memo

class PracticeKana(val kanaID: Int, val targetLangType: LangKind)
