/*
 * Lists the cell kinds of the today list; TodayData emits them in a fixed order.
 */
package com.zalratec.kanaoriginlite.today_home

enum class TodayType {
    BIG_HEADER,
    BIG_CARD,
    SMALL_HEADER,
    TRAINING_CELL,
    HISTORY,
    PENGDU,
    SETTINGS,
    FEEDBACK,
    VERSION
}
