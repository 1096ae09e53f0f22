/*
 * Shows History records as cards in a RecyclerView and passes a tapped card's record to the
 * listener. onCreateViewHolder inflates the card binding and keeps the parent's context.
 * onBindViewHolder uses that context to fill the time, title and description texts. It also tags
 * the card root with its record and attaches one shared click listener, which reads the record
 * back from that tag. The owner replaces the public mTodayData list and must then notify the
 * adapter so the cards are redrawn.
 */
package com.zalratec.kanaoriginlite.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalratec.kanaoriginlite.database.History
import com.zalratec.kanaoriginlite.database.historyTimeLocalized
import com.zalratec.kanaoriginlite.database.nameLocalized
import com.zalratec.kanaoriginlite.database.shortDescLocalized
import com.zalratec.kanaoriginlite.databinding.FragmentHistoryBinding

class HistoryAllRecyclerViewAdapter(
    var mTodayData: List<History>,
    private val mListener: OnHistoryListFragmentInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mOnHistoryClickListener: View.OnClickListener
    /**
     * Set in onCreateViewHolder; binding always follows creation of a holder, so the localized
     * getters in onBindViewHolder find it initialized.
     */
    private lateinit var context: Context

    init {
        // One listener serves every card; it relies on the tag set during binding, so the record
        // it reports is the one the card shows now.
        mOnHistoryClickListener = View.OnClickListener { v ->
            val item = v.tag as History
            // Notify the listener that an item has been selected.
            mListener?.onHistoryListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        val cardBinding =
            FragmentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(cardBinding)
    }

    override fun getItemCount(): Int {
        return mTodayData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mTodayData[position]
        (holder as HistoryViewHolder).mTimeView.text = item.historyTimeLocalized(context)
        holder.mTitleView.text = item.nameLocalized(context)
        holder.mDescView.text = item.shortDescLocalized(context)

        with(holder.cardBinding.root) {
            // Holders are recycled, so the tag is reset on every bind to keep taps matched to the
            // record currently at this position.
            tag = item
            setOnClickListener(mOnHistoryClickListener)
        }
    }

    /**
     * Caches the card's three text views so binding doesn't look them up again.
     */
    inner class HistoryViewHolder(
        val cardBinding: FragmentHistoryBinding
    ) : RecyclerView.ViewHolder(cardBinding.root) {

        val mTitleView: TextView = cardBinding.historyTitle
        val mDescView: TextView = cardBinding.historyDesc
        val mTimeView: TextView = cardBinding.historyAge
    }
}
