/*
 * Pairs one KanaData entry with the LangKind to present it in.
 */
package com.zalratec.kanaoriginlite

import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.memo.LangKind

class KanaPresent(val kana: KanaData, val langType: LangKind){



}
