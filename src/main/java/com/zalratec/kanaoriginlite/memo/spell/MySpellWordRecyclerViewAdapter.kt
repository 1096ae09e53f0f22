/*
 * Shows each character of a list as a tappable circle cell in a RecyclerView, coloured by the
 * given theme. One click listener is shared by every cell. It reads the ViewHolder stored in the
 * clicked root's tag and passes it to the optional selection listener, which can then set that
 * holder's answerStatus to redraw the cell. Binding always resets a cell to NONE, so a status set
 * on a holder lasts only until the holder is rebound.
 */
package com.zalratec.kanaoriginlite.memo.spell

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
import com.zalratec.kanaoriginlite.databinding.FragmentSpellwordBinding
import com.zalratec.kanaoriginlite.memo.AnswerStatus

/**
 * mValues supplies one cell per character, in order. mListener may be null, and then taps do
 * nothing.
 */
class MySpellWordRecyclerViewAdapter(
    private val mValues: List<Char>,
    private val mListener: OnWordSpellKanaSelectedListener?,
    private val style: KOStyleTheme): RecyclerView.Adapter<MySpellWordRecyclerViewAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder before any ViewHolder is built. The ViewHolder
     * status setter needs it to load drawables, so it is always set by the time a status is
     * applied.
     */
    private lateinit var context: Context
    private val mOnClickListener: View.OnClickListener
    init {

        // Built once and reused for every cell. The tag set in onBindViewHolder is what lets this
        // single listener know which holder was tapped.
        mOnClickListener = View.OnClickListener { v ->
            mListener?.cellDidSelected(v.tag as ViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = FragmentSpellwordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val kana = mValues[position].toString()
        holder.mContentView.text = kana
        holder.mContentView.setTextColor(style.mainColor)
        // Resets the circle and text to the unanswered look, because a recycled holder may still
        // show a status from another position.
        holder.answerStatus = AnswerStatus.NONE
        // Stored on the holder so the selection listener can tell which index of mValues was
        // tapped.
        holder.mPosition = position

        with(holder.mView) {
            root.tag = holder
            root.setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: FragmentSpellwordBinding) : RecyclerView.ViewHolder(mView.root) {
        val mContentView: TextView = mView.content
        val mCircleImageView: ImageView = mView.circleImageView
        var mPosition: Int = 0

        /**
         * The initializer writes the field without running the setter, so the first setter call
         * comes from onBindViewHolder. RIGHT and SELECTED draw the solid circle in highlightColor
         * with highlightInvertColor text. NONE draws the ghost circle in borderColor with
         * mainColor text. Any other status only updates the field and leaves the look unchanged.
         */
        var answerStatus: AnswerStatus = AnswerStatus.NONE
            set(value) {
                field = value
                println("answer status ${value}")
                when(value) {
                    AnswerStatus.NONE -> {
                        // The pressed state and the empty default state map to the same colour, so
                        // the tint does not change on press.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf()
                        )

                        val colors = intArrayOf(
                            style.borderColor,
                            style.borderColor
                        )

                        mCircleImageView.imageTintList = ColorStateList(states, colors)
                        mCircleImageView.imageTintMode = PorterDuff.Mode.SRC_IN
                        mCircleImageView.setImageDrawable(
                            KanaOriginUtils(context).getDrawable(R.drawable.ghost_circle))

                        mContentView.setTextColor(style.mainColor)
                    }
                    AnswerStatus.RIGHT, AnswerStatus.SELECTED -> {
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf()
                        )

                        val colors = intArrayOf(
                            style.highlightColor,
                            style.highlightColor
                        )

                        mCircleImageView.imageTintList = ColorStateList(states, colors)
                        mCircleImageView.imageTintMode = PorterDuff.Mode.SRC
                        mCircleImageView.setImageDrawable(
                            KanaOriginUtils(context).getDrawable(R.drawable.solid_circle))

                        mContentView.setTextColor(style.highlightInvertColor)
                    }
                    else -> {}
                }
            }

        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
