/*
 * Shows each calendar row in a RecyclerView card and plays its sound when the card is tapped. Each
 * holder keeps the generated binding, so bind only fills its views. The row is stored as the
 * root's tag, which lets one shared click listener find the tapped entry and build the sound path
 * from its id.
 */
package com.zalratec.kanaoriginlite.quick_lookup.number_date

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.kanjiLocalized
import com.zalratec.kanaoriginlite.database.significanceLocalized
import com.zalratec.kanaoriginlite.databinding.NumberAndDateWeekdayBinding

class WeekdayListAdapter(
    private val mWeekdays: List<KOCalender>
) : RecyclerView.Adapter<WeekdayListAdapter.WeekdayCellHolder>() {

    /**
     * Set from the parent in onCreateViewHolder. Binding and the click listener both read it, so
     * neither can run before a holder has been created.
     */
    private lateinit var context: Context

    private val mOnClickListener = View.OnClickListener { view ->
        val calender = view.tag as KOCalender
        val koUtils = KanaOriginUtils(context)
        // The path comes from the row id, e.g. id 3 plays calender/calender_3.mp3.
        koUtils.playSound("calender/calender_${calender.id}.mp3")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekdayCellHolder {
        context = parent.context
        return WeekdayCellHolder(NumberAndDateWeekdayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: WeekdayCellHolder, position: Int) {
        val weekday = mWeekdays[position]
        val koUtils = KanaOriginUtils(context)

        // Drawable names come from the row's romaji, e.g. romaji abc gives ic_card_abc here and
        // ic_bubble_abc for the bubble below.
        holder.mImageView.setImageResource(koUtils.getDrawableID("ic_card_${weekday.romaji}"))
        holder.mKanaTextView.text = weekday.hiragana
        holder.mTitleTextView.text = weekday.kanjiLocalized(context)
        holder.mChineseTextView.text = weekday.significanceLocalized(context)
        holder.mBubbleView.setBackgroundResource(koUtils.getDrawableID("ic_bubble_${weekday.romaji}"))

        with(holder.mView) {
            // Recycled holders get the new row as their tag, so a tap always plays the row shown
            // now.
            root.tag = weekday
            root.setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mWeekdays.size

    inner class WeekdayCellHolder(
        val mView: NumberAndDateWeekdayBinding
    ) : RecyclerView.ViewHolder(mView.root) {
        val mImageView: ImageView = mView.cardLogoImageView
        val mTitleTextView: TextView = mView.cardTitleTextView
        val mKanaTextView: TextView = mView.cardHiraganaTextView
        val mChineseTextView: TextView = mView.cardChineseTextView

        val mBubbleView: LinearLayout = mView.cardLayout
    }
}
