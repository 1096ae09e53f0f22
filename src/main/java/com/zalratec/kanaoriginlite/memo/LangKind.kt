/*
 * Scripts and languages a question asks from or answers in; ordinals are saved in training and
 * status records and read back by index, so the order of constants must stay fixed.
 */
package com.zalratec.kanaoriginlite.memo

enum class LangKind {
    ROMAJI,    // 罗马音
    HIRAGANA,  // 日语平假名
    CHINESE,  // 日语汉字
    ENGLISH,   // 英文
    PHONETICSYMBOL, // 音标
    KATAKANA,
    PINYIN, // 汉语拼音
    SOURCE; // 来源

    val spellName: String get() {
        return when (this) {
            ROMAJI -> "romaji"
            ENGLISH -> "romaji"
            HIRAGANA -> "hiragana"
            CHINESE -> "kanji"
            PHONETICSYMBOL -> "pinyin"
            KATAKANA -> "katakana"
            PINYIN -> "pinyin"
            SOURCE -> "significance"
        }
    }
}
