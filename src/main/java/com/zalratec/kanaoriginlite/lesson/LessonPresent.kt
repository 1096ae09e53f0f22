/*
 * Holds one lesson row: its kana, script, progress and changeable locked flag.
 */
package com.zalratec.kanaoriginlite.lesson

import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.memo.LangKind

class LessonPresent (val kana: KanaData, val langType: LangKind, val progress: Int = 0, var locked: Boolean = true)
