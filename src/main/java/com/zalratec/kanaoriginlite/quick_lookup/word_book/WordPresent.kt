/*
 * Row entry for the wordbook list; type picks the layout and word may be null.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

import com.zalratec.kanaoriginlite.database.Word

class WordPresent constructor(val type: WordPresentType, val word: Word?) {

}
