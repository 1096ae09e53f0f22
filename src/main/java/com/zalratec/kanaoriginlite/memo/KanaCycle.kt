/*
 * Review intervals from short to long; saveKanaTrain stores the ordinal as a status's cycle, steps
 * it by one per answer and multiplies timeIntervalInSecond by 1000 to get milliseconds.
 */
package com.zalratec.kanaoriginlite.memo

enum class KanaCycle {
    FIVEMINS, THIRTYMINS, HALFDAY, ONEDAY, TWODAY, FOURDAY, ONEWEEK, TWOWEEK;

    val timeIntervalInSecond: Int get() {
        return when (this) {
            FIVEMINS -> 300
            THIRTYMINS -> 1800
            HALFDAY -> 43200
            ONEDAY -> 3600 * 24
            TWODAY -> 3600 * 24 * 2
            FOURDAY -> 3600 * 24 * 4
            ONEWEEK -> 3600 * 24 * 7
            TWOWEEK -> 3600 * 24 * 15
        }
    }
}
