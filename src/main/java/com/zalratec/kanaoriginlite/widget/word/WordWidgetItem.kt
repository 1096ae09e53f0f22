/*
 * Mutable holder with the same five fields as WidgetItem, but a distinct type.
 */
package com.zalratec.kanaoriginlite.widget.word

data class WordWidgetItem(
    var image: Int,
    var title: String,
    var subtitle: String,
    var description: String,
    var background: Int
)
