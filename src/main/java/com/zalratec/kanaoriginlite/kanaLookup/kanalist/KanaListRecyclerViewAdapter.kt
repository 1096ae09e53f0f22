/*
 * Binds one flat list of kana records to a RecyclerView, where records whose type is "header"
 * become title rows and all others become kana cells with optional top and left labels. The glyph
 * text is a coloured SpannableString built for the current script mode. In select mode a tap
 * toggles the record in selectedKanas, restyles the cell and reports the whole selection to the
 * select listener; otherwise the tap goes to the interaction listener. The context is captured in
 * onCreateViewHolder, so binding, styling and clicks all depend on a holder having been created
 * first.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanalist

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.databinding.FragmentKanaBinding
import com.zalratec.kanaoriginlite.databinding.KanaListHeaderBinding
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.kanaSelect.OnKanaSelectedListenerInterface

/**
 * Colour of the second script's glyph when both scripts share one cell.
 */
const val dimGrayColor = Color.GRAY

/**
 * [RecyclerView.Adapter] that displays kana cells and section headers, optionally in select mode.
 */
class KanaListRecyclerViewAdapter(
        private val mValues: List<KanaData>,
        private val mListener: OnKanaListFragmentInteractionListener?,
        private val mKanaMode: KanaLookUpItem,
        private val mSelectMode: Boolean,
        private val mKanaSelectUpdateListener: OnKanaSelectedListenerInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Also used to build KanaOriginUtils for the paid check and to show the limit toast.
     */
    lateinit var context: Context
    /**
     * Selected records, matched by id rather than object equality; kept across recycling and read
     * on every bind in select mode.
     */
    var selectedKanas: MutableList<KanaData> = mutableListOf()

    /**
     * Shared by all kana cells; it receives the tapped record and the binding it is currently
     * bound to, so the restyling lands on that cell.
     */
    private val mOnClickListener: (KanaData, FragmentKanaBinding) -> Unit = { kanadata, mView ->
        if (!mSelectMode) {
            mListener?.onKanaListFragmentInteraction(kanadata)
        } else {
            // Only the first 10 kana are selectable without the paid unlock
            if (kanadata.id <= 10 || KanaOriginUtils(context).isPaidUserFor50KanaLession) {
                // Matching by id makes a second tap remove the entry: tapping id 3 twice leaves
                // the selection as it was.
                val data = selectedKanas.find { it.id == kanadata.id }
                if (data != null) {
                    selectedKanas.remove(data)
                    deactiveKanaView(kanadata, mView)
                } else {
                    selectedKanas.add(kanadata)
                    activeKanaView(kanadata, mView)
                }
                // Called after every accepted toggle with the whole current selection, not just
                // the changed item.
                mKanaSelectUpdateListener?.onUpdate(selectedKanas)
            } else {
                // Locked kana leave both the selection and the cell unchanged; only the hint is
                // shown.
                Toast.makeText(context, context.localizedString(R.string.kana_select_limit_hint), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unselected style: primary text colour and a hidden highlight; INVISIBLE keeps the
     * highlight's layout space.
     */
    fun deactiveKanaView(item: KanaData, mView: FragmentKanaBinding) {
        mView.kanaName.text =
                getSpanStringWithColor(item,
                        ContextCompat.getColor(context, R.color.textColorPrimary),
                        dimGrayColor)
        mView.kanaSelectedBackgroundView.visibility = View.INVISIBLE
    }

    /**
     * Selected style: white glyph over the visible highlight.
     */
    fun activeKanaView(item: KanaData, mView: FragmentKanaBinding) {
        mView.kanaName.text = getSpanStringWithColor(item,
                Color.WHITE,
                dimGrayColor)
        mView.kanaSelectedBackgroundView.visibility = View.VISIBLE
    }


    /**
     * View type codes are KanaListType ordinals from getItemViewType; any code other than KANA
     * inflates a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        var viewholder: RecyclerView.ViewHolder
        when (viewType) {
            KanaListType.KANA.ordinal -> {
                val binding = FragmentKanaBinding.inflate(inflater, parent, false)
                viewholder = KanaViewHolder(binding)
            }
            else -> {
                val binding = KanaListHeaderBinding.inflate(inflater, parent, false)
                viewholder = HeaderViewHolder(binding)
            }
        }
        return viewholder
    }

    /**
     * Must use the same "header" test as getItemViewType, or the casts below throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val kanadata = mValues[position]

        if (kanadata.type == "header") {
            val headerViewHolder = holder as HeaderViewHolder
            // Header rows reuse the romaji field as their title text.
            headerViewHolder.mHeaderTitle.text = kanadata.romaji
            headerViewHolder.mView.root.tag = kanadata
        } else {
            val kanaViewHolder = holder as KanaViewHolder
            // Default style first; in select mode it is overridden further down.
            kanaViewHolder.mKanaName.text =
                    getSpanStringWithColor(kanadata,
                            ContextCompat.getColor(context, R.color.textColorPrimary),
                            dimGrayColor
                    )

            kanaViewHolder.mTopTitle.text = kanadata.row

            // The "origin" section is labelled with a dash instead of its name.
            if (kanadata.section == "origin") {
                kanaViewHolder.mLeftTitle.text = "-"
            } else {
                kanaViewHolder.mLeftTitle.text = kanadata.section
            }

            // Holders are recycled, so all three views are reset to visible before the rules below
            // hide some of them.
            kanaViewHolder.mTopTitle.visibility = View.VISIBLE
            kanaViewHolder.mKanaName.visibility = View.VISIBLE
            kanaViewHolder.mLeftTitle.visibility = View.VISIBLE

            // Row Headers
            if (listOf("origin", "g", "k").contains(kanadata.section)) {
                // Only sections origin, g and k keep the top label, and only rows a, n and ya keep
                // the left label, so a record in section g, row ka shows a top label but no left
                // label.
                kanaViewHolder.mTopTitle.visibility = View.VISIBLE
            } else {
                kanaViewHolder.mTopTitle.visibility = View.INVISIBLE
            }

            // Section Headers
            if (listOf("a", "n", "ya").contains(kanadata.row)) {
                kanaViewHolder.mLeftTitle.visibility = View.VISIBLE
            } else {
                kanaViewHolder.mLeftTitle.visibility = View.INVISIBLE
            }

            // Handle Special Kana
            if (kanadata.romaji == "xx") {
                // A romaji of "xx" marks an empty cell: the glyph is hidden while the labels
                // follow their own rules.
                kanaViewHolder.mKanaName.visibility = View.INVISIBLE
            } else if ((kanadata.section == "k" && kanadata.type == "kana")) {
                // Plain kana in section k and digraphs in section g hide the top label although
                // those sections otherwise show it.
                kanaViewHolder.mTopTitle.visibility = View.INVISIBLE
            } else if (kanadata.section == "g" && kanadata.type == "digraph") {
                kanaViewHolder.mTopTitle.visibility = View.INVISIBLE
            }

            // Reapplies the stored selection on every bind so a recycled cell does not keep the
            // previous item's highlight.
            if (mSelectMode) {
                val data = selectedKanas.find { it.id == kanadata.id }
                if (data != null) {
                    activeKanaView(kanadata, kanaViewHolder.mView)
                } else {
                    deactiveKanaView(kanadata, kanaViewHolder.mView)
                }
            }

            with(kanaViewHolder.mView) {
                // A new listener per bind captures the current record and binding, so a recycled
                // cell reports the item it now shows.
                this.root.setOnClickListener {
                    mOnClickListener.invoke(kanadata, this)
                }
            }
        }
    }

    /**
     * HIRAGANA or KATAKANA mode gives that one script in defaultColor; any other mode puts both
     * scripts side by side.
     */
    fun getSpanStringWithColor(item: KanaData, defaultColor: Int, secondaryColor: Int): SpannableString {

        val spanString: SpannableString by lazy {
            when (mKanaMode) {
                KanaLookUpItem.HIRAGANA -> {
                    SpannableString(item.hiragana).apply {
                        setSpan(ForegroundColorSpan(defaultColor), 0, item.hiragana.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                KanaLookUpItem.KATAKANA -> {
                    SpannableString(item.katakana).apply {
                        setSpan(ForegroundColorSpan(defaultColor), 0, item.katakana.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                else -> {
                    // Both scripts together: for "あ"+"ア" the hiragana takes defaultColor and the
                    // gray 0.8-size spans cover index 1 to 2.
                    val length = item.hiragana.length + item.katakana.length
                    SpannableString(item.hiragana + item.katakana).apply {
                        setSpan(ForegroundColorSpan(defaultColor), 0, item.hiragana.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(secondaryColor), item.hiragana.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(0.8f), item.hiragana.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return spanString
    }

    /**
     * Headers and kana share one list, so adapter positions index mValues directly.
     */
    override fun getItemCount(): Int = mValues.size

    inner class HeaderViewHolder(val mView: KanaListHeaderBinding) : RecyclerView.ViewHolder(mView.root) {
        val mHeaderTitle: TextView = mView.headerTitle
    }

    inner class KanaViewHolder(val mView: FragmentKanaBinding) : RecyclerView.ViewHolder(mView.root) {
        val mKanaName: TextView = mView.kanaName
        val mKanaActiveBackground: ImageView = mView.kanaSelectedBackgroundView
        val mLeftTitle: TextView = mView.leftTitle
        val mTopTitle: TextView = mView.topTitle
    }

    /**
     * Any other type, such as "kana" or "digraph", maps to a kana cell.
     */
    override fun getItemViewType(position: Int): Int {
        if (mValues[position].type == "header") {
            return KanaListType.HEADER.ordinal
        }
        return KanaListType.KANA.ordinal
    }
}
