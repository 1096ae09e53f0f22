/*
 * Shows the four training cards in a RecyclerView and reports taps to the listener. Each adapter
 * position maps to a TrainingType through its ordinal. Binding sets the card's images, texts and
 * colours from that type. It then tags the root view with the position. One click listener, built
 * in init, is shared by all cards. It reads that tag and passes it to onTrainingStart, so the
 * listener gets the TrainingType ordinal.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.databinding.TodaySmallCardBinding
import com.zalratec.kanaoriginlite.localizedString

class TrainingCardsRecyclerViewAdapter(private val mListener: OnListFragmentInteractionListener?)
    : RecyclerView.Adapter<TrainingCardsRecyclerViewAdapter.SmallTrainingCellHolder>() {

    /**
     * Shared by every holder, so taps are told apart only by each root view's tag.
     */
    private val mOnClickListener: View.OnClickListener
    /**
     * Set in onCreateViewHolder; RecyclerView always creates a holder before binding one, so
     * binding finds it set.
     */
    private lateinit var context: Context



    /**
     * Caches the four views from the binding so binding does not look them up again.
     */
    inner class SmallTrainingCellHolder(val mView: TodaySmallCardBinding) : RecyclerView.ViewHolder(mView.root) {
        val mBackgroundImage: ImageView
        val mHintImage: ImageView
        val mTitle: TextView
        val mSubtitle: TextView

        init {
            mBackgroundImage = mView.smallCardbackgroundImageView
            mHintImage = mView.smallCardHintimageView
            mTitle = mView.smallCardTitleTextView
            mSubtitle = mView.smallCardSubtitleTextView
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallTrainingCellHolder {
        context = parent.context
        val view = TodaySmallCardBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return SmallTrainingCellHolder(view)
    }

    override fun onBindViewHolder(holder: SmallTrainingCellHolder, position: Int) {

        // Each branch sets all six properties, so a recycled holder keeps nothing from the card it
        // showed before. For example, position 0 gets the red spell card and position 2 the blue
        // date card.
        when(position) {
            TrainingType.SPELL.ordinal -> {
                holder.mBackgroundImage.setImageResource(R.drawable.ic_red_bg)
                holder.mHintImage.setImageResource(R.drawable.ic_spell_hint)
                holder.mTitle.text = localizedString(context,R.string.train_spell)
                holder.mSubtitle.text = localizedString(context,R.string.train_spell_desc)
                holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.lightYellow))
                holder.mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.lightYellowWithAlpha))
            }
            TrainingType.NUMBER.ordinal -> {
                holder.mBackgroundImage.setImageResource(R.drawable.ic_yellow_bg)
                holder.mHintImage.setImageResource(R.drawable.ic_measure_17)
                holder.mTitle.text = localizedString(context,R.string.train_numbers)
                holder.mSubtitle.text = localizedString(context,R.string.train_numbers_desc)
                holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                holder.mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.light35BlackWithAlpha))
            }
            TrainingType.CALENDER.ordinal -> {
                holder.mBackgroundImage.setImageResource(R.drawable.ic_blue_bg)
                holder.mHintImage.setImageResource(R.drawable.ic_date_hint)
                holder.mTitle.text = localizedString(context,R.string.train_date)
                holder.mSubtitle.text = localizedString(context,R.string.train_date_desc)
                holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holder.mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteWith65Alpha))
            }
            TrainingType.PRACTICE.ordinal -> {
                holder.mBackgroundImage.setImageResource(R.drawable.ic_purple_bg)
                holder.mHintImage.setImageResource(R.drawable.ic_pantone)
                holder.mTitle.text = localizedString(context,R.string.train_practice)
                holder.mSubtitle.text = localizedString(context,R.string.train_practice_desc)
                holder.mTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holder.mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhiteWith65Alpha))
            }
        }

        with(holder.mView) {
            // Tagging at bind time, not at creation, keeps the tag correct when a holder is reused
            // at another position.
            root.tag = position
            root.setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int {
        // Fixed at four to match the four TrainingType entries whose ordinals onBindViewHolder
        // handles.
        return 4
    }


    init {
        // The tag is the bound position, so tapping the third card calls onTrainingStart(2), which
        // is CALENDER.ordinal.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as Int
            // Notify the active callbacks interface that an item has been selected.
            mListener?.onTrainingStart(item)
        }
    }
}
