/*
 * Names the two small header kinds: training and history.
 */
package com.zalratec.kanaoriginlite.today_home

enum class SmallHeaderType {
    TRAINING,
    HISTORY
}
