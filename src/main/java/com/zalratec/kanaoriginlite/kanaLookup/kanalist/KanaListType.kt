/*
 * Row kinds whose ordinals serve as the adapter's view type codes.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanalist

enum class KanaListType {
    KANA,
    HEADER
}
