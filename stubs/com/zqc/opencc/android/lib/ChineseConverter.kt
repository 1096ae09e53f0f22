// Stand-in for android-opencc's ChineseConverter (not served): hands the conversion on to the
// served Java converter opencc4j. Only the members the app calls.
package com.zqc.opencc.android.lib

import android.content.Context
import com.github.houbb.opencc4j.util.ZhTwConverterUtil

enum class ConversionType { S2TW }

object ChineseConverter {
    /** Simplified to Traditional (Taiwan) text. */
    fun convert(text: String, type: ConversionType, context: Context): String =
        ZhTwConverterUtil.toTraditional(text)
}
