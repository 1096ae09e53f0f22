/*
 * Mutable data holder pairing two Int fields with three text strings.
 */
package com.zalratec.kanaoriginlite.widget.date

data class WidgetItem(
    var image: Int,
    var title: String,
    var subtitle: String,
    var description: String,
    var background: Int
)
