/*
 * Supplies a view pager with the two quick-lookup pages. Each position maps to a QuickLookUpItem
 * by enum order, which picks both the fragment and its localized title.
 */
package com.zalratec.kanaoriginlite.quick_lookup

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.quick_lookup.number_date.NumberAndDateFragment
import com.zalratec.kanaoriginlite.quick_lookup.word_book.WordbookFragment

class QuickLookupPagerAdapter (fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    /**
     * This must be assigned before getPageTitle runs, or reading it throws.
     */
    lateinit var context: Context

    override fun getItem(i:Int): Fragment {
        // Position 0 is NUMBER_DATE and position 1 is WORD_BOOK, following enum order.
        val currentItem = QuickLookUpItem.values()[i]
        return when (currentItem) {
            QuickLookUpItem.WORD_BOOK -> WordbookFragment()
            QuickLookUpItem.NUMBER_DATE -> NumberAndDateFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence = QuickLookUpItem.values()[position].description(context)

    /**
     * This must match the number of QuickLookUpItem values, because positions index values()
     * directly.
     */
    override fun getCount(): Int = 2
}

fun QuickLookUpItem.description(context: Context): String =
    when (this) {
        QuickLookUpItem.NUMBER_DATE -> context.localizedString(R.string.number_and_date)
        QuickLookUpItem.WORD_BOOK -> context.localizedString(R.string.wordbook)
    }

private const val ARG_OBJECT = "object"
