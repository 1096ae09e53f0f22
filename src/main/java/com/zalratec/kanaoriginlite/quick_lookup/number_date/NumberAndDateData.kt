package com.zalratec.kanaoriginlite.quick_lookup.number_date

/**
 * One row of the number-and-date list: its type picks the cell, and text is the header title.
 */
class NumberAndDateData(val type: NumberAndDateSectionType, val text: String)
