/*
 * Turns one day's data into the ordered list of cells that the today list shows. Every read of
 * items rebuilds the list from the constructor values, resolving the section titles through the
 * stored context each time. Some cells carry this whole object as their payload, not a slice of
 * it.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.History
import com.zalratec.kanaoriginlite.database.KanaStatus
import com.zalratec.kanaoriginlite.localizedString

class TodayData(val todayTime: TodayTime, val todayLearning: TodayLearningLesson?, val kanasToReview: List<KanaStatus>, val histories: List<History>, context: Context) {

    var context = context

    /**
     * Order: big header, optional learning card, optional review card, training, origin with up to
     * three histories, then four about rows. With a lesson, reviews and five histories that is 14
     * cells; with none of these it is 9.
     */
    val items: List<TodayCellData>
        get() {
            val items = mutableListOf<TodayCellData>()

            // header
            items.add(TodayCellData(TodayType.BIG_HEADER, this.todayTime))

            // cards
            todayLearning?.let { todayLearning ->
                items.add(TodayCellData(TodayType.BIG_CARD, BigCardData(CardStyle.LEARNING, todayLearning)))
            }

            // An empty review list adds no card, while a null lesson skips the learning card
            // above.
            if (kanasToReview.isNotEmpty()) {
                items.add(TodayCellData(TodayType.BIG_CARD, BigCardData(CardStyle.REVIEW, kanasToReview = kanasToReview)))
            }

            // training
            items.add(TodayCellData(TodayType.SMALL_HEADER, SmallHeaderData(localizedString(context,R.string.training), false)))
            // The training cell gets the whole TodayData, since it needs no single field.
            items.add(TodayCellData(TodayType.TRAINING_CELL, this))

            // origin
            items.add(TodayCellData(TodayType.SMALL_HEADER, SmallHeaderData(localizedString(context,R.string.origin), true)))
            // Adds the first three histories (or fewer) as origin rows; the header's hasDetail covers the
            // rest.
            this.histories.take(3).map {
                items.add(TodayCellData(TodayType.HISTORY, it))
            }

            // about
            items.add(TodayCellData(TodayType.SMALL_HEADER, SmallHeaderData(localizedString(context,R.string.about), false)))
            // The four about rows take no data of their own; they pass this object only to fill
            // the payload.
            items.add(TodayCellData(TodayType.PENGDU, this))
            items.add(TodayCellData(TodayType.SETTINGS, this))
            items.add(TodayCellData(TodayType.FEEDBACK, this))
            items.add(TodayCellData(TodayType.VERSION, this))

            return items
        }


}
