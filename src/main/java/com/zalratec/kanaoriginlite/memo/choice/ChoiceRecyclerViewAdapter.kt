/*
 * Binds each Answer in the shared list to a row with a text label and a circle image, and sends
 * every row tap through one click listener. The first tap locks the adapter, disables the tapped
 * row, marks it right or wrong by comparing its text with the question's answer, and then passes
 * that Answer to the listener. A row's look comes entirely from setting
 * AnswerViewHolder.answerStatus, whose setter swaps the circle drawable, its tint and the text
 * color. The setter draws with the context captured in onCreateViewHolder, so a holder must have
 * been created before any status is set on it.
 */
package com.zalratec.kanaoriginlite.memo.choice

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.databinding.FragmentChoiceItemBinding
import com.zalratec.kanaoriginlite.memo.Answer
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.Question

/**
 * [RecyclerView.Adapter] that displays [Answer] choices and reports the picked one
 * to an [OnAnswerListFragmentInteractionListener].
 */
class ChoiceRecyclerViewAdapter(
    private val mValues: List<Answer>,
    private val mListener: OnAnswerListFragmentInteractionListener?,
    private val style: KOStyleTheme,
    private val question: Question
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured from the parent when a holder is made; the status setter needs it to load
     * drawables, and binding sets a status right after creation.
     */
    private lateinit var context: Context

    /**
     * Fixed when the adapter is built; taps are judged against this answer's text.
     */
    val rightAnswer = question.answer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return AnswerViewHolder(
            FragmentChoiceItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    private val mOnClickListener: View.OnClickListener
    /**
     * Once true it stays true for this adapter, so each adapter accepts exactly one answer.
     */
    private var answered = false

    init {
        // One listener serves all rows; it finds the row's holder through the view tag set in
        // onBindViewHolder.
        mOnClickListener = View.OnClickListener { v ->
            val holder = v.tag as AnswerViewHolder
            // Only the first tap answers: the session moves on once, after a delay, so a second
            // pick in between is ignored. Disabling the tapped row shows it was picked.
            if (answered) return@OnClickListener
            answered = true
            v.isEnabled = false

            // The status is set before the listener is told, so the tapped row is already colored
            // when the fragment plays its sound.
            if (holder.answer.text == rightAnswer.text) {
                holder.answerStatus = AnswerStatus.RIGHT
            } else {
                holder.answerStatus = AnswerStatus.WRONG
            }

            mListener?.onAnswerFragmentInteraction(holder.answer)
        }
    }

    /**
     * Every bind resets the row to NONE with its new answer, so a recycled holder does not keep an
     * earlier row's colors.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnswerViewHolder
        val answer = mValues[position]
        holder.mKanaName.text = answer.text

        holder.mKanaName.setTextColor(style.mainColor)
        holder.answer = answer
        holder.answerStatus = AnswerStatus.NONE
        with(holder.mView) {
            // Storing the holder in the tag is what lets the shared click listener reach the row's
            // answer.
            root.tag = holder
            root.setOnClickListener(mOnClickListener)
        }

        when (question.targetKind) {
            LangKind.KATAKANA -> {

            }
            LangKind.HIRAGANA -> {

            }
            LangKind.CHINESE -> {

            }
            else -> {

            }
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Inner, so the status setter can read the adapter's style and captured context.
     */
    inner class AnswerViewHolder(val mView: FragmentChoiceItemBinding) :
        RecyclerView.ViewHolder(mView.root) {
        val mKanaName: TextView
        val mCircleImageView: ImageView

        lateinit var answer: Answer

        init {
            mKanaName = mView.answerTextLabel
            mCircleImageView = mView.circleImageView
        }

        /**
         * The setter restyles on every assignment, even when the value is unchanged.
         */
        var answerStatus = AnswerStatus.NONE
            set(value) {
                field = value
                println("answer status $value")
                when (value) {
                    AnswerStatus.NONE -> {
                        // Pressed and default states get the same color, so the circle's tint does
                        // not change on press; the other branches follow the same pattern.
                        val states =
                            arrayOf(
                                intArrayOf(
                                    android.R.attr.state_pressed
                                ), intArrayOf()
                            )
                        val colors = intArrayOf(
                            style.borderColor,
                            style.borderColor
                        )

                        mCircleImageView.setImageDrawable(
                            KanaOriginUtils(context).getDrawable(R.drawable.choice_rounded_circle)
                        )

                        // SRC_IN keeps the outline drawable's shape and paints it in the border
                        // color.
                        mCircleImageView.imageTintMode = PorterDuff.Mode.SRC_IN
                        mCircleImageView.imageTintList =
                            ColorStateList(states, colors)

                        mKanaName.setTextColor(style.mainColor)
                    }
                    AnswerStatus.WRONG -> {
                        val states =
                            arrayOf(
                                intArrayOf(
                                    android.R.attr.state_pressed
                                ), intArrayOf()
                            )
                        val colors = intArrayOf(
                            style.decentColor,
                            style.decentColor
                        )

                        mCircleImageView.setImageDrawable(
                            KanaOriginUtils(context).getDrawable(R.drawable.choice_rounded_circle_solid_gray)
                        )
                        mCircleImageView.imageTintList =
                            ColorStateList(states, colors)
                        mCircleImageView.imageTintMode = PorterDuff.Mode.SRC

                        mKanaName.setTextColor(style.mainColor)
                    }
                    // RIGHT and SELECTED share the filled highlight circle, with the text switched
                    // to highlightInvertColor to sit on it.
                    AnswerStatus.RIGHT, AnswerStatus.SELECTED -> {
                        val states =
                            arrayOf(
                                intArrayOf(
                                    android.R.attr.state_pressed
                                ), intArrayOf()
                            )
                        val colors = intArrayOf(
                            style.highlightColor,
                            style.highlightColor
                        )

                        mCircleImageView.setImageDrawable(
                            KanaOriginUtils(context).getDrawable(R.drawable.choice_rounded_circle_solid)
                        )
                        mCircleImageView.imageTintList =
                            ColorStateList(states, colors)

                        mCircleImageView.imageTintMode = PorterDuff.Mode.SRC
                        mKanaName.setTextColor(style.highlightInvertColor)
                    }
                }
            }
    }
}
