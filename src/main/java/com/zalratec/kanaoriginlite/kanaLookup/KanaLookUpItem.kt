/*
 * Declaration order sets page order, since the pager adapters index values() by position.
 */
package com.zalratec.kanaoriginlite.kanaLookup

enum class KanaLookUpItem {
    HIRAGANA, KATAKANA, ALL
}
