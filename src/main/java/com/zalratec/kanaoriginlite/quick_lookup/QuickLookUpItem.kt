/*
 * Lists the quick-lookup pages, and their declaration order sets their pager positions.
 */
package com.zalratec.kanaoriginlite.quick_lookup

enum class QuickLookUpItem {
    NUMBER_DATE, WORD_BOOK
}
