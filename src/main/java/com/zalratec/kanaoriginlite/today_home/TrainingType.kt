/*
 * The training kinds; their ordinals are the card positions and the values passed to
 * onTrainingStart, so reordering them changes both.
 */
package com.zalratec.kanaoriginlite.today_home

enum class TrainingType {
    SPELL,
    NUMBER,
    CALENDER,
    PRACTICE
}
