/*
 * Shows the end-of-session summary as a list with a header row, one row per question and a footer
 * button, choosing each row's layout from the Question's type. getItemViewType turns that type
 * into a SummeryListType ordinal, onCreateViewHolder inflates the matching binding and keeps the
 * parent's context, and onBindViewHolder casts the holder back using the same type. summeryMode
 * must be assigned before any row is bound, because both header and item binding branch on it;
 * lesson is read by the LEARNING header and by the footer click. Binding an item row in LEARNING
 * or REVIEW mode can also save the kana as learned, so binding writes state as well as drawing it.
 */
package com.zalratec.kanaoriginlite.memo.summery

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.databinding.FragmentSummeryBinding
import com.zalratec.kanaoriginlite.databinding.FragmentSummeryFooterBinding
import com.zalratec.kanaoriginlite.databinding.FragmentSummeryHeaderBinding
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.OnSummeryFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.QuestionType
import com.zalratec.kanaoriginlite.memo.SkillLevel
import com.zalratec.kanaoriginlite.memo.SummeryNextStepType
import com.zalratec.kanaoriginlite.memo.description

/**
 * mValues holds the header and footer as Question entries alongside the real questions, so list
 * positions map one-to-one onto rows.
 */
class MySummeryRecyclerViewAdapter(
    private val mValues: List<Question>,
    private val mListener: OnSummeryFragmentInteractionListener?,
    private val style: KOStyleTheme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null outside a lesson; the LEARNING header dereferences it with !!, so it must be set
     * before binding in that mode.
     */
    var lesson: KanaPresent? = null

    /**
     * lateinit, so binding a header or item row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summeryMode: MemoMode

    /**
     * Filled in by onCreateViewHolder, so every binding method relies on at least one holder
     * having been created first.
     */
    lateinit var context: Context

    private val mOnClickListener = View.OnClickListener { view ->
        view.isEnabled = false
        // Only INTRO with no lesson reports MOTHER_LAN_TEST_FINISHED; every other case, INTRO with
        // a lesson included, reports LESSON_FINISHED.
        if (lesson == null && MemoMode.INTRO == summeryMode) {
            mListener?.continueNextStep(SummeryNextStepType.MOTHER_LAN_TEST_FINISHED)
        } else {
            mListener?.continueNextStep(SummeryNextStepType.LESSON_FINISHED)
        }
    }

    /**
     * Passes the whole list, header and footer included, and relies on calAverageResponseTime to
     * keep only choice and spell questions.
     */
    fun getAverangeReponseTime(): Double {
        return calAverageResponseTime(mValues)
    }

    inner class SummeryHeaderViewHolder(val mView: FragmentSummeryHeaderBinding) :
        RecyclerView.ViewHolder(mView.root) {

        val mSummeryTitleLabel: TextView = mView.summeryTitle
        val mSummeryDescLabel: TextView = mView.summeryDesc

    }

    inner class SummeryFooterViewHolder(val mView: FragmentSummeryFooterBinding) :
        RecyclerView.ViewHolder(mView.root) {

        val mSummeryButton: Button = mView.summeryButton

    }

    inner class SummeryItemViewHolder(val mView: FragmentSummeryBinding) :
        RecyclerView.ViewHolder(mView.root) {

        val mTitleLabel: TextView = mView.titleLabel
        val mTimeLabel: TextView = mView.timeLabel
        val mLevelLabel: TextView = mView.levelLabel

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each created holder overwrites the stored context with its parent's context.
        context = parent.context

        // viewType is an ordinal produced by getItemViewType; any value that is neither ITEM nor
        // HEADER is built as a footer.
        when (viewType) {
            SummeryListType.ITEM.ordinal -> {
                val binding = FragmentSummeryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return SummeryItemViewHolder(binding)
            }
            SummeryListType.HEADER.ordinal -> {
                val binding = FragmentSummeryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return SummeryHeaderViewHolder(binding)
            }
            else -> {
                val binding = FragmentSummeryFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return SummeryFooterViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Question
        val item = mValues[position]

        when (item.type) {
            QuestionType.HEADER -> {
                // The cast holds only because getItemViewType mapped HEADER to the header layout;
                // a mismatch throws ClassCastException.
                val holder = holder as SummeryHeaderViewHolder
                // Summery Header
                holder.mSummeryTitleLabel.setTextColor(style.mainColor)
                holder.mSummeryDescLabel.setTextColor(style.mainColor)
                holder.mSummeryDescLabel.alpha = 0.6f

                when (summeryMode) {
                    MemoMode.LEARNING -> {
                        val summeryText =
                            lazy {
                                // The lazy block runs at once when .value is read, picking the
                                // hiragana or katakana form of the lesson's kana for the title.
                                if (lesson!!.langType == LangKind.HIRAGANA) {
                                    context.getString(R.string.summery_of_row, lesson!!.kana.hiragana)
                                } else {

                                    context.getString(R.string.summery_of_row, lesson!!.kana.katakana)
                                }
                            }

                        holder.mSummeryTitleLabel.text = summeryText.value
                        // Formats the average to two decimals with a seconds suffix, for example
                        // 1.5 becomes "1.50s".
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"

                    }
                    MemoMode.REVIEW -> {
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.REVIEW.description(context))
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"

                    }
                    MemoMode.INTRO -> {
                        println("not lesson")
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.INTRO.description(context))
                        // INTRO places the average inside the mother_language_desc template
                        // instead of after the average-reaction-time label.
                        holder.mSummeryDescLabel.text = context.getString(R.string.mother_language_desc, "%.2fs".format(getAverangeReponseTime()))
                    }
                    MemoMode.SPELL -> {
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.SPELL.description(context))
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"

                    }
                    MemoMode.NUMBER -> {
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.NUMBER.description(context))
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"

                    }
                    MemoMode.CALENDER -> {
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.CALENDER.description(context))
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"

                    }
                    MemoMode.PRACTICE -> {
                        holder.mSummeryTitleLabel.text = context.getString(R.string.summery_of, MemoMode.PRACTICE.description(context))
                        val avgTime = "%.2fs".format(getAverangeReponseTime())
                        holder.mSummeryDescLabel.text = "${context.localizedString(R.string.average_reaction_time)} $avgTime"
                    }
                }
            }
            QuestionType.FOOTER -> {
                val holder = holder as SummeryFooterViewHolder
                // Summery Footer
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf()
                )

                // Pressed and default states use the same colour, so the tint does not change when
                // the button is pressed.
                val colors = intArrayOf(
                    style.highlightColor,
                    style.highlightColor
                )

                val colorList = ColorStateList(states, colors)

                holder.mSummeryButton.backgroundTintList = colorList
                // SRC_IN keeps the button background's shape and paints it with the tint colour.
                holder.mSummeryButton.backgroundTintMode = PorterDuff.Mode.SRC_IN

                holder.mSummeryButton.setTextColor(style.highlightColor)

                with(holder.mSummeryButton) {
                    // The question is stored as the tag, but mOnClickListener does not read it.
                    tag = item
                    setOnClickListener(mOnClickListener)
                }
            }
            else -> {
                val holder = holder as SummeryItemViewHolder

                holder.mTitleLabel.text = item.mainText

                holder.mTitleLabel.setTextColor(style.mainColor)
                holder.mTimeLabel.setTextColor(style.mainColor)
                holder.mLevelLabel.setTextColor(style.mainColor)

                // A recycled row is cleared first, so a question without a time or level shows none.
                holder.mTimeLabel.text = ""
                holder.mLevelLabel.text = ""
                item.responseTime?.let {
                    println("response time $it")
                    // responseTime is in milliseconds, so 1500.0 is divided to 1.5 and shown as
                    // "1.50s".
                    holder.mTimeLabel.text = "%.2fs".format(it / 1000)
                }


                // Learned
                val kind = item.targetKind ?: return
                // Rows without a target kind or kana data return here, so their level label stays
                // empty.
                val data = item.questionData as? KanaData ?: return

                // LEARNING and REVIEW both save progress and show the level, INTRO always shows
                // the HIGH text, and every other mode only shows the level.
                when (summeryMode) {
                    MemoMode.LEARNING, MemoMode.REVIEW -> {
                        var skillLv = item.skillLevel(context)
                        when (skillLv) {
                            // HIGH or MEDIUM marks the kana learned; a LOW level leaves the stored
                            // flag as it was and never clears it.
                            SkillLevel.HIGH, SkillLevel.MEDIUM -> markLearned(kind, data)
                            else -> {
                            }
                        }

                        updateLevelLabel(holder, item)
                    }
                    MemoMode.INTRO -> {
                        // Only the text is set here, so the colour and alpha already on a recycled
                        // row are kept.
                        holder.mLevelLabel.text = SkillLevel.HIGH.description(context)
                    }
                    else -> {
                        updateLevelLabel(holder, item)
                    }
                }

            }
        }


    }

    /**
     * Sets the level text and styles it: HIGH is shown in the main colour at 0.85 alpha, LOW in
     * the highlight colour at full alpha, and anything else in the main colour at 0.53 alpha.
     */
    private fun updateLevelLabel(
        holder: RecyclerView.ViewHolder,
        item: Question
    ) {
        val holder = holder as SummeryItemViewHolder

        holder.mLevelLabel.text = item.skillLevel(context).description(context)

        // skillLevel is computed again here rather than reused from the text above.
        when (item.skillLevel(context)) {
            SkillLevel.HIGH -> {
                holder.mLevelLabel.setTextColor(style.mainColor)
                holder.mLevelLabel.alpha = 0.85f
            }
            SkillLevel.LOW -> {
                holder.mLevelLabel.alpha = 1.0f
                holder.mLevelLabel.setTextColor(style.highlightColor)
            }
            else -> {
                holder.mLevelLabel.setTextColor(style.mainColor)
                holder.mLevelLabel.alpha = 0.53f
            }
        }
    }

    private fun markLearned(kind: LangKind, data: KanaData) {
        // Any kind other than HIRAGANA is saved as katakana progress.
        if (kind == LangKind.HIRAGANA) {
            data.setHiraganaLearned(context, true)
        } else {
            data.setKatakanaLearned(context, true)
        }
    }

    /**
     * The count includes the header and footer entries.
     */
    override fun getItemCount(): Int = mValues.size

    override fun getItemViewType(position: Int): Int {

        val item = mValues[position]

        // Every type other than HEADER and FOOTER is treated as an ordinary question row.
        return when (item.type) {
            QuestionType.HEADER -> {
                SummeryListType.HEADER.ordinal
            }
            QuestionType.FOOTER -> {
                SummeryListType.FOOTER.ordinal
            }
            else -> {
                SummeryListType.ITEM.ordinal
            }
        }

    }
}

// Average response time in seconds over the answered choice and spell questions
fun calAverageResponseTime(questions: List<Question>): Double {
    // Keeps only CHOICE and SPELL questions and drops those without a response time.
    val times = questions
        .filter { it.type == QuestionType.CHOICE || it.type == QuestionType.SPELL }
        .mapNotNull { it.responseTime }
    // Adds the milliseconds, divides by the count and then by 1000; 1200.0 and 1800.0 give 3000 /
    // 2 / 1000 = 1.5 seconds, and an empty list gives 0.0 / 0, which is NaN.
    return times.sum() / times.size / 1000
}
