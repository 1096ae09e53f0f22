/*
 * Holds what one big card on the today list needs: its style and either a lesson or kanas to
 * review.
 */
package com.zalratec.kanaoriginlite.today_home

import com.zalratec.kanaoriginlite.database.KanaStatus

class BigCardData(val cardStyle:CardStyle, val todayLearning: TodayLearningLesson? = null, val kanasToReview: List<KanaStatus>? = null) {

}
