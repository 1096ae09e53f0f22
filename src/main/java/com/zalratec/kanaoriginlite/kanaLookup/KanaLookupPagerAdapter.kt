/*
 * Supplies one kana list page per category to a view pager. A page position is used directly as an
 * index into KanaLookUpItem, so the enum order sets the tab order. Each page is a fresh
 * KanaListFragment for its category, and its tab title comes from the description extension.
 */
package com.zalratec.kanaoriginlite.kanaLookup

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListFragment
import com.zalratec.kanaoriginlite.localizedString

class KanaLookupPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Must be assigned before the pager asks for titles, or getPageTitle throws an
     * uninitialized-property error.
     */
    lateinit var context: Context
    override fun getItem(i: Int): Fragment {
        return when (KanaLookUpItem.values()[i]) {
            KanaLookUpItem.HIRAGANA -> KanaListFragment.newInstance(KanaLookUpItem.HIRAGANA)
            KanaLookUpItem.KATAKANA -> KanaListFragment.newInstance(KanaLookUpItem.KATAKANA)
            KanaLookUpItem.ALL -> KanaListFragment.newInstance(KanaLookUpItem.ALL)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return KanaLookUpItem.values()[position].description(context)
    }

    override fun getCount(): Int {
        return KanaLookUpItem.values().size
    }
}

/**
 * Maps each category to a localized tab label. ALL uses the comparison string rather than a name
 * of its own, and KanaSelectPagerAdapter shares this mapping.
 */
fun KanaLookUpItem.description(context: Context): String {
    return when (this) {
        KanaLookUpItem.HIRAGANA -> context.localizedString(R.string.hiragana)
        KanaLookUpItem.KATAKANA -> context.localizedString(R.string.katakana)
        KanaLookUpItem.ALL -> context.localizedString(R.string.kana_compare)
    }
}
