/*
 * Row kinds whose ordinals the adapter uses as view types; EMPTY is 0.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

enum class WordPresentType {
    EMPTY, WORD
}
