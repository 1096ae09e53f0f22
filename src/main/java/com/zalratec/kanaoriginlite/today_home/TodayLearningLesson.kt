/*
 * Holds the lesson to learn today, its kana group and its progress value.
 */
package com.zalratec.kanaoriginlite.today_home

import com.zalratec.kanaoriginlite.KanaPresent

class TodayLearningLesson(val kanaGroup: Int, val lesson: KanaPresent, val process: Float) {

}
