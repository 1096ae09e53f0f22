/*
 * Row kinds of the number-and-date list, including section headers.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

enum class NumberAndDateSectionType {
    WEEKDAY, NUMBER, DATE, HEADER
}
