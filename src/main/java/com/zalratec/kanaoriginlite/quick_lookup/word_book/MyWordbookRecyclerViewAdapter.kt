/*
 * Feeds a RecyclerView from a list of WordPresent entries and shows each one as either an
 * empty-hint row or a word row, chosen by the entry's type ordinal. getItemViewType returns that
 * ordinal. onCreateViewHolder inflates the matching binding and records the parent context.
 * onBindViewHolder fills word rows and tags each row root with its entry, so the shared click
 * listener can pass that entry to the optional listener.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.database.significanceLocalized
import com.zalratec.kanaoriginlite.databinding.FragmentWordbookBinding
import com.zalratec.kanaoriginlite.databinding.WordbookEmptyHintBinding

class MyWordbookRecyclerViewAdapter(private val mValues: List<WordPresent>, private val mListener: OnWordbookListFragmentInteractionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mOnClickListener: View.OnClickListener
    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any bind, because
     * onBindViewHolder and the speaker click read it.
     */
    private lateinit var context: Context

    init {

        // One listener serves every row and reads the entry back from the view's tag, so the tag
        // must hold a WordPresent or the cast throws.
        mOnClickListener = View.OnClickListener { v ->
            val present = v.tag as WordPresent
            // Notify the listener that an item has been selected.
            mListener?.onListFragmentInteraction(present)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so EMPTY (ordinal 0) gets the hint layout
        // and every other type gets the word layout.
        if (viewType == WordPresentType.EMPTY.ordinal) {
            val emptyDataBinding = WordbookEmptyHintBinding.inflate(inflater, parent, false)
            return EmptyHintViewHolder(emptyDataBinding)
        }
        val dataBinding = FragmentWordbookBinding.inflate(inflater, parent, false)
        return WordViewHolder(dataBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val present = mValues[position]
        // Empty-hint rows have no fields to fill and get no click listener.
        if (present.type == WordPresentType.EMPTY) {
            return
        }
        // The cast holds because onCreateViewHolder returns a WordViewHolder for every non-EMPTY
        // type.
        val holder = viewHolder as WordViewHolder

        present.word?.let { word ->
            word.kanji?.let {
                holder.mTitleLabel.text = word.kanji
                holder.mSubtitleLabel.text = word.hiragana
            } ?: run {
                holder.mTitleLabel.text = word.katakana
                holder.mSubtitleLabel.text = null
            }

            holder.mContentView.text = word.significanceLocalized(context)
            holder.mRomajiLabel.text = word.romaji

            holder.mSpeakerButton.setOnClickListener {
                val utils = KanaOriginUtils(context)
                // The file name comes from romaji, so romaji "neko" plays "word/word_neko.mp3".
                utils.playSound("word/word_${word.romaji}.mp3")
            }
        }

        // The tag and click listener are set even when the entry's word is null.
        holder.mView.let {
            with(it) {
                root.tag = present
                root.setOnClickListener(mOnClickListener)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val present = mValues[position]
        return present.type.ordinal
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class EmptyHintViewHolder(val mView: WordbookEmptyHintBinding) : RecyclerView.ViewHolder(mView.root) {

    }

    inner class WordViewHolder(val mView: FragmentWordbookBinding) : RecyclerView.ViewHolder(mView.root) {
        val mTitleLabel: TextView = mView.titleLabel
        val mSubtitleLabel: TextView = mView.subtitleLabel
        val mRomajiLabel: TextView = mView.romajiLabel
        val mContentView: TextView = mView.contentTextView
        val mSpeakerButton: ImageButton = mView.speakerButton

        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
