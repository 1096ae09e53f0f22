/*
 * Holds a read-only integer index together with a character string.
 */
package com.zalratec.kanaoriginlite.memo.spell

class SpellAnswer (
    val index: Int,
    val character: String
)
