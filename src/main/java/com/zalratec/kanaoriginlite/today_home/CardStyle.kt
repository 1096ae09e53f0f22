/*
 * Chooses whether a big card shows a learning lesson or a review.
 */
package com.zalratec.kanaoriginlite.today_home

enum class CardStyle {
    LEARNING,
    REVIEW
}
