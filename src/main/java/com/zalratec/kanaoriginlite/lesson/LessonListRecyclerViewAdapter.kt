/*
 * Shows a list of LessonPresent items in a RecyclerView, with header rows as plain titles and kana
 * rows as styled titles plus a progress bar and lock icon. getItemViewType picks the row kind by
 * testing kana.type against "header", onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the holder back by the same test, so those two checks must keep agreeing.
 * Clicking a kana row hands its LessonPresent to the optional listener. The top-level
 * findLearnedInListData works out the learned fraction for one kana's section and type.
 */
package com.zalratec.kanaoriginlite.lesson

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.databinding.LessonHeaderBinding
import com.zalratec.kanaoriginlite.databinding.LessonItemBinding
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListType
import com.zalratec.kanaoriginlite.memo.LangKind

class LessonListRecyclerViewAdapter(
    private val mValues: List<LessonPresent>,
    private val mListener: OnLessonFragmentInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mOnClickListener: (LessonPresent) -> Unit
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind that uses
     * it.
     */
    lateinit var context: Context
    lateinit var mAllKanas: List<KanaData>

    init {
        mOnClickListener = { lesson ->
            // Notify the listener that a lesson has been selected.
            mListener?.onKanaListFragmentInteraction(lesson)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // View types are KanaListType ordinals, and any type other than KANA gets the header
        // layout.
        return if(viewType == KanaListType.KANA.ordinal){
            val binding = LessonItemBinding.inflate(inflater)
            KanaViewHolder(binding)
        } else {
            val binding = LessonHeaderBinding.inflate(inflater)
            HeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val presentItem = mValues[position]

        if (presentItem.kana.type == "header"){

            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.mHeaderTitle.text = presentItem.kana.romaji
            headerViewHolder.mView.root.tag = presentItem


        } else {
            val mHolder = holder as KanaViewHolder

            // Hiragana or katakana is formatted through the kana_row string, and any other
            // LangKind gives an empty title.
            val titleString by lazy {

                when(presentItem.langType){
                    LangKind.HIRAGANA -> context.getString(R.string.kana_row, presentItem.kana.hiragana)
                    LangKind.KATAKANA -> context.getString(R.string.kana_row, presentItem.kana.katakana)
                    else -> { "" }
                }

            }

            val ss = SpannableString(titleString)

            val isDigraph = presentItem.kana.type == "digraph"

            // Both branches split the title at the hiragana length, even in katakana mode. For
            // example, with a hiragana length of 2 and a title of length 5, the larger style
            // covers 0..2 and the smaller style covers 2..5.
            if (isDigraph){

                ss.setSpan(
                    TextAppearanceSpan(context, R.style.LessonItemFontStyleCompact),
                    0,
                    presentItem.kana.hiragana.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ss.setSpan(
                    TextAppearanceSpan(context, R.style.LessonItemFontStyleSmaller),
                    presentItem.kana.hiragana.length,
                    titleString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else {

                ss.setSpan(
                    TextAppearanceSpan(context, R.style.LessonItemFontStyle),
                    0,
                    presentItem.kana.hiragana.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                ss.setSpan(
                    TextAppearanceSpan(context, R.style.LessonItemFontStyleSmall),
                    presentItem.kana.hiragana.length,
                    titleString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            mHolder.mKanaName.setText(ss, TextView.BufferType.SPANNABLE)

            // The Int progress from LessonPresent is written straight to the bar, with no scaling
            // here.
            mHolder.mProgressBar.progress = presentItem.progress


            // Both branches set visibility because views are recycled. INVISIBLE keeps the icon's
            // space so the layout does not shift.
            if (presentItem.locked) {

                mHolder.mLockPadImageView.visibility = View.VISIBLE
            } else {
                mHolder.mLockPadImageView.visibility = View.INVISIBLE
            }

            System.out.println(mHolder.mKanaName.text.toString() + " " + presentItem.progress)

            mHolder.mView.root.tag = presentItem

            // The listener is registered again on every bind so that a recycled row reports the
            // item it now shows.
            mHolder.mView.root.setOnClickListener {

                mOnClickListener(presentItem)

            }

        }


    }

    override fun getItemCount(): Int = mValues.size

    inner class KanaViewHolder(val mView: LessonItemBinding) : RecyclerView.ViewHolder(mView.root) {

        val mKanaName: TextView = mView.lessonTitle
        val mProgressBar: ProgressBar = mView.progressBar
        val mLockPadImageView: ImageView = mView.lockpadImageView
        var isLocked: Boolean = false
            private set
    }

    inner class HeaderViewHolder(val mView: LessonHeaderBinding) :
        RecyclerView.ViewHolder(mView.root) {
        val mHeaderTitle: TextView = mView.headerTitle
    }

    /**
     * This must match the header test in onBindViewHolder, or the cast there fails.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mValues[position].kana.type == "header") {
            KanaListType.HEADER.ordinal
        } else {
            KanaListType.KANA.ordinal
        }
    }
}

/**
 * Takes every kana sharing this kana's section and type, adds the "nn" section and row entries for
 * the "origin" section, and returns learned/total as a Float. For example, 3 learned of 5 gives
 * 0.6, and an empty match gives 0f/0f, which is NaN.
 */
fun findLearnedInListData(kana: KanaData, kanas: List<KanaData>, kanaType: LangKind, context: Context): Float {

    var kLine =  kanas
        .filter { kanaData -> kanaData.section == kana.section && kanaData.type == kana.type }

    if (kana.section == "origin") {

        kLine = kLine.plus(kanas.filter { kanaData ->
            kanaData.section == "nn" && kanaData.row == "nn"
        })
    }

    // Any LangKind other than hiragana or katakana counts as nothing learned.
    val kanaLearned by lazy {

        when(kanaType){
            LangKind.HIRAGANA -> kLine.filter { it.getHiraganaLearned(context) }
            LangKind.KATAKANA -> kLine.filter { it.getKatakanaLearned(context) }
            else -> { emptyList() }
        }
    }

    val totalCount = kLine.count()
    val learnedCount = kanaLearned.size

    val progress =  (learnedCount.toFloat()/ totalCount.toFloat())

    System.out.println(kana.hiragana + " " + learnedCount + " " + totalCount + " " + progress)
    return progress
}
