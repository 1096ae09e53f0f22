/*
 * Renders the home "today" list from mTodayData, where each TodayCellData pairs a TodayType with a
 * payload whose class depends on that type. getItemViewType returns the type's ordinal.
 * onCreateViewHolder maps that ordinal back to a view binding and holder. onBindViewHolder then
 * casts both the holder and the payload using the same type, so a cell whose payload class does
 * not match its type throws a ClassCastException while binding. Taps go through listeners built
 * once in init, and each forwards to the optional mListener, so a null mListener makes every tap a
 * no-op.
 */
package com.zalratec.kanaoriginlite.today_home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.database.History
import com.zalratec.kanaoriginlite.database.historyTimeLocalized
import com.zalratec.kanaoriginlite.database.nameLocalized
import com.zalratec.kanaoriginlite.database.shortDescLocalized
import com.zalratec.kanaoriginlite.databinding.AboutAppVersionBinding
import com.zalratec.kanaoriginlite.databinding.FeedbackCellBinding
import com.zalratec.kanaoriginlite.databinding.FragmentHistoryBinding
import com.zalratec.kanaoriginlite.databinding.PengduCellBinding
import com.zalratec.kanaoriginlite.databinding.TodayBigCardCellBinding
import com.zalratec.kanaoriginlite.databinding.TodayBigHeaderBinding
import com.zalratec.kanaoriginlite.databinding.TodaySmallHeaderBinding
import com.zalratec.kanaoriginlite.databinding.TodayTranningCellBinding

/**
 * mTodayData is public and mutable, but assigning a new list does not refresh anything by itself,
 * because no notify call is made here.
 */
class MyHistoryRecyclerViewAdapter(
    var mTodayData: List<TodayCellData>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read throughout binding, which works because
     * RecyclerView always creates a holder before binding one.
     */
    private lateinit var context: Context

    /**
     * Reads a History from the clicked view's tag, which the history branch of onBindViewHolder
     * stores just before attaching this listener.
     */
    private val mOnHistoryClickListener: View.OnClickListener

    private val mOnFeedbackClickListener: View.OnClickListener

    private val mOnPengduClickListener: View.OnClickListener

    private val mOnReviewListener: View.OnClickListener

    /**
     * Expects a KanaPresent in the view tag, which the LEARNING card branch stores as
     * todayLearning.lesson.
     */
    private val mOnBeginLearningListener: View.OnClickListener

    private val mOnSettingsClickListener: View.OnClickListener

    private val mOnShowAllHistoryListener: View.OnClickListener

    /**
     * Holds the same listener as mListener and is handed to each nested
     * TrainingCardsRecyclerViewAdapter.
     */
    private var smallCardListener: OnListFragmentInteractionListener? = null

    init {
        // The cast throws if the tag holds anything other than a History.
        mOnHistoryClickListener = View.OnClickListener { v ->
            val response = v.tag as History

            // When no listener was supplied, the click is silently ignored.
            mListener?.let { listener ->
                listener.onHistoryListFragmentInteraction(response)
            }
        }

        mOnFeedbackClickListener = View.OnClickListener {
            mListener?.onFeedbackInteraction()
        }

        mOnPengduClickListener = View.OnClickListener {
            mListener?.onPengduInteraction()
        }

        mOnReviewListener = View.OnClickListener {
            mListener?.onReviewShouldStart()
        }

        mOnBeginLearningListener = View.OnClickListener { v ->
            val kanaPresent = v.tag as KanaPresent
            mListener?.onLearningStart(kanaPresent)
        }

        mOnSettingsClickListener = View.OnClickListener {
            mListener?.onSettingsInteraction()
        }

        mOnShowAllHistoryListener = View.OnClickListener {
            mListener?.onShowAllHistory()
        }

        smallCardListener = mListener
    }

    /**
     * Maps the ordinal with an if/else chain, and any ordinal not matched falls through to the
     * history layout. For example, the SETTINGS ordinal yields a FeedbackViewHolder, which the
     * SETTINGS bind branch then relabels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val inflater = LayoutInflater.from(parent.context)

        if (viewType == TodayType.BIG_HEADER.ordinal) {
            val binding = TodayBigHeaderBinding.inflate(inflater, parent, false)
            return BigTodayHolder(binding)
        } else if (viewType == TodayType.BIG_CARD.ordinal) {
            val binding = TodayBigCardCellBinding.inflate(inflater, parent, false)
            return BigTodayCardHolder(binding)
        } else if (viewType == TodayType.SMALL_HEADER.ordinal) {
            val binding = TodaySmallHeaderBinding.inflate(inflater, parent, false)
            return SmallTodayHeaderHolder(binding)
        } else if (viewType == TodayType.TRAINING_CELL.ordinal) {
            val binding = TodayTranningCellBinding.inflate(inflater, parent, false)
            return TrainingCellHolder(binding)
        } else if (viewType == TodayType.PENGDU.ordinal) {
            val binding = PengduCellBinding.inflate(inflater, parent, false)
            return PengduViewHolder(binding)
        } else if (viewType == TodayType.FEEDBACK.ordinal || viewType == TodayType.SETTINGS.ordinal) {
            val binding = FeedbackCellBinding.inflate(inflater, parent, false)
            return FeedbackViewHolder(binding)
        } else if (viewType == TodayType.VERSION.ordinal) {
            val binding = AboutAppVersionBinding.inflate(inflater, parent, false)
            return VersionViewHolder(binding)
        } else {
            val binding = FragmentHistoryBinding.inflate(inflater, parent, false)
            return HistoryViewHolder(binding)
        }
    }

    /**
     * Branches on the cell's own type, the same value getItemViewType reported, so each holder
     * cast matches the holder that onCreateViewHolder built for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val todayCellData = mTodayData[position]

        when(todayCellData.type) {
            TodayType.BIG_HEADER -> {
                val bigTodayViewHolder = holder as BigTodayHolder
                val today = todayCellData.data as TodayTime
                bigTodayViewHolder.mDateTextView.text = today.monthAndDay
                bigTodayViewHolder.mWeekdayView.text = today.weekday
            }

            TodayType.BIG_CARD -> {

                val bigCardData = todayCellData.data as BigCardData

                // Card styles other than LEARNING and REVIEW leave the holder showing whatever it
                // was last bound with.
                when(bigCardData.cardStyle) {

                    CardStyle.LEARNING -> {

                        val bigTodayCardHolder = holder as BigTodayCardHolder
                        val todayLearning = bigCardData.todayLearning

                        // With no todayLearning, nothing is set, and a recycled card keeps its
                        // previous text, colours and click handler.
                        if (todayLearning != null) {
                            bigTodayCardHolder.mCardView.cardElevation = 36F
                            bigTodayCardHolder.mCardBackgroundImageView.setImageResource(R.drawable.ic_green_bg)
                            bigTodayCardHolder.mBigCardTitleView.setTextColor(ContextCompat.getColor(context, R.color.lightYellow))
                            // Only a process of exactly 0F shows "start"; any other value, such as
                            // 0.5F, shows "continue".
                            if (todayLearning.process == 0F) {
                                bigTodayCardHolder.mBigCardTitleView.text = localizedString(context, R.string.start_learning)
                            } else {
                                bigTodayCardHolder.mBigCardTitleView.text = localizedString(context, R.string.continue_learning)
                            }

                            val kana = todayLearning.lesson
                            // Every langType other than HIRAGANA shows the katakana form of the
                            // lesson's character.
                            val char = if (kana.langType == LangKind.HIRAGANA) {
                                kana.kana.hiragana
                            } else {
                                kana.kana.katakana
                            }

                            bigTodayCardHolder.mBigCardHintView.text = char
                            bigTodayCardHolder.mBigCardSubtitleView.setTextColor(ContextCompat.getColor(context, R.color.lightYellow))
                            // The kanaGroup value is formatted into the kana_group_index string
                            // resource.
                            bigTodayCardHolder.mBigCardSubtitleView.text = context.getString(R.string.kana_group_index, todayLearning.kanaGroup)
                            // Each style sets both the hint and the image visibility, in opposite
                            // ways, so a recycled card switching between LEARNING and REVIEW never
                            // shows both.
                            bigTodayCardHolder.mBigCardHintView.visibility = View.VISIBLE
                            bigTodayCardHolder.mCardImageView.visibility = View.INVISIBLE
                            // This tag is what mOnBeginLearningListener casts back to KanaPresent
                            // when the card is tapped.
                            bigTodayCardHolder.mView.root.tag = todayLearning.lesson
                            bigTodayCardHolder.mView.root.setOnClickListener(mOnBeginLearningListener)
                        }
                    }

                    CardStyle.REVIEW -> {
                        val bigTodayCardHolder = holder as BigTodayCardHolder
                        // The REVIEW style draws a flat card on a light grey background with black
                        // title text.
                        bigTodayCardHolder.mCardView.cardElevation = 0F
                        bigTodayCardHolder.mCardBackgroundImageView.setImageResource(R.drawable.ic_light_gray)
                        bigTodayCardHolder.mBigCardTitleView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                        bigTodayCardHolder.mBigCardTitleView.text = localizedString(context, R.string.review)
                        bigTodayCardHolder.mBigCardSubtitleView.setTextColor(ContextCompat.getColor(context, R.color.light35BlackWithAlpha))
                        // The subtitle is cleared first so that a recycled card does not keep a
                        // group index when kanasToReview is null. Otherwise the text is replaced
                        // with the list size, for example 3 kana to review.
                        bigTodayCardHolder.mBigCardSubtitleView.text = ""
                        bigTodayCardHolder.mBigCardHintView.visibility = View.INVISIBLE
                        bigTodayCardHolder.mCardImageView.visibility = View.VISIBLE

                        bigCardData.kanasToReview?.let {
                            bigTodayCardHolder.mBigCardSubtitleView.text = context.getString(R.string.kana_to_review, it.size)
                        }

                        // The review listener ignores the tag, so no tag is set here.
                        bigTodayCardHolder.mView.root.setOnClickListener(mOnReviewListener)
                    }

                    else -> {}
                }
            }

            TodayType.SMALL_HEADER -> {
                val smallTodayHeaderData = todayCellData.data as SmallHeaderData
                val smallTodayHeaderHolder = holder as SmallTodayHeaderHolder
                smallTodayHeaderHolder.mTitle.text = smallTodayHeaderData.title
                // The "details" area is hidden when there is nothing more to show. The show-all
                // click is attached only when details exist; a recycled header loses it.
                if (!smallTodayHeaderData.hasDetail) {
                    smallTodayHeaderHolder.mDetails.visibility = View.INVISIBLE
                    smallTodayHeaderHolder.mView.root.setOnClickListener(null)
                } else {
                    smallTodayHeaderHolder.mDetails.visibility = View.VISIBLE
                    smallTodayHeaderHolder.mView.root.setOnClickListener(mOnShowAllHistoryListener)
                }
            }

            // Builds a new nested adapter on every bind, passing smallCardListener so taps on the
            // inner cards reach the same listener.
            TodayType.TRAINING_CELL -> {
                val trainingCellHolder = holder as TrainingCellHolder
                val adapter = TrainingCardsRecyclerViewAdapter(smallCardListener)
                trainingCellHolder.mCardsRecyclerView.adapter = adapter
            }

            // FEEDBACK sets only the click handler and keeps the title, description and icon from
            // its layout.
            TodayType.FEEDBACK -> {
                val feedbackViewHolder = holder as FeedbackViewHolder
                feedbackViewHolder.mView.root.setOnClickListener(mOnFeedbackClickListener)
            }

            TodayType.SETTINGS -> {
                val feedbackViewHolder = holder as FeedbackViewHolder
                // SETTINGS overwrites the title, description and icon of the shared feedback
                // layout.
                feedbackViewHolder.mTitleView.text = localizedString(context, R.string.settings)
                feedbackViewHolder.mDescView.text = localizedString(context, R.string.settings_desc)
                feedbackViewHolder.mIconView.setImageResource(R.drawable.ic_cogwheel)
                feedbackViewHolder.mView.root.setOnClickListener(mOnSettingsClickListener)
            }

            TodayType.PENGDU -> {
                val pengduViewHolder = holder as PengduViewHolder
                pengduViewHolder.mView.root.setOnClickListener(mOnPengduClickListener)
            }

            TodayType.VERSION -> {

                val versionViewHolder = holder as VersionViewHolder

                val version = localizedString(context, R.string.version)
                // The localized "version" word is followed by a version number fixed in the code.
                versionViewHolder.mTitleView.text = "$version 1.6.17"
            }

            else -> {
                val history = todayCellData.data as History
                val historyHolder = holder as HistoryViewHolder
                historyHolder.mTimeView.text = history.historyTimeLocalized(context)
                historyHolder.mTitleView.text = history.nameLocalized(context)
                historyHolder.mDescView.text = history.shortDescLocalized(context)

                // mOnHistoryClickListener reads this tag back when the row is tapped.
                historyHolder.mView.root.tag = history
                historyHolder.mView.root.setOnClickListener(mOnHistoryClickListener)
            }
        }
    }

    /**
     * There is exactly one row per entry in mTodayData, and an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return mTodayData.size
    }

    /**
     * The ordinal must agree with the mapping in onCreateViewHolder. Both read the same TodayType
     * enum, so reordering its entries keeps them consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return mTodayData[position].type.ordinal
    }

    /**
     * Holds the big header. Binding fills only the date and weekday, so the title and subtitle
     * keep their layout text.
     */
    inner class BigTodayHolder(val mView: TodayBigHeaderBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTodayTitleView: TextView = mView.todayTitleTextView
        val mTodaySubtitleView: TextView = mView.todaySubtitleView
        val mDateTextView: TextView = mView.todayDateTextView
        val mWeekdayView: TextView = mView.todayWeekdayTextView
    }

    /**
     * Holds one history row. Its time, title and description are all rewritten on every bind.
     */
    inner class HistoryViewHolder(val mView: FragmentHistoryBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitleView: TextView = mView.historyTitle
        val mDescView: TextView = mView.historyDesc
        val mTimeView: TextView = mView.historyAge
    }

    inner class FeedbackViewHolder(val mView: FeedbackCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitleView: TextView = mView.feedbackTitle
        val mDescView: TextView = mView.feedbackDesc
        val mIconView: ImageView = mView.feedbackImageView
    }

    /**
     * Holds the Pengdu cell. Binding attaches only the click handler, so the description and icon
     * come from the layout.
     */
    inner class PengduViewHolder(val mView: PengduCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mDescView: TextView = mView.subtitleDesc
        val mIconView: ImageView = mView.iconImageView
    }

    inner class VersionViewHolder(val mView: AboutAppVersionBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitleView: TextView = mView.versionTextView
    }

    /**
     * Holds the large card shared by the LEARNING and REVIEW styles. Each style rewrites
     * elevation, background, colours and visibility so a recycled card shows no stale style.
     */
    inner class BigTodayCardHolder(val mView: TodayBigCardCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mCardView: CardView = mView.cardView
        val mBigCardTitleView: TextView = mView.bigCardTitleTextView
        val mBigCardSubtitleView: TextView = mView.bigCardSubtitleTextView
        val mBigCardHintView: TextView = mView.bigCardHintTextView
        val mCardBackgroundImageView: ImageView = mView.bigCardBackgroundImage
        val mCardImageView: ImageView = mView.bigCardImage
    }

    /**
     * mDetails is the container that is hidden or shown depending on the header's hasDetail flag.
     */
    inner class SmallTodayHeaderHolder(val mView: TodaySmallHeaderBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitle: TextView = mView.cardTitleTextView
        val mDetails: LinearLayout = mView.detailsContainer
    }

    /**
     * Hosts the nested horizontal list of training cards, whose adapter is replaced on each bind.
     */
    inner class TrainingCellHolder(val mView: TodayTranningCellBinding) : RecyclerView.ViewHolder(mView.root) {
        val mCardsRecyclerView: RecyclerView = mView.tranningCardsRecyclerView
    }

}
