/*
 * Builds the two selectable list pages for the selection screen. Positions follow KanaLookUpItem
 * order, and each new page is created in select mode with the listener for its script. The
 * listeners must be assigned before the pager first asks for an item, or new pages get null.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanaSelect

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.description
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListFragment

class KanaSelectPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    lateinit var context: Context
    var mHiraganaListener: OnKanaSelectedListenerInterface? = null
    var mKatakanaListener: OnKanaSelectedListenerInterface? = null

    override fun getItem(i: Int): Fragment {
        return when (KanaLookUpItem.values()[i]) {
            KanaLookUpItem.HIRAGANA -> KanaListFragment.newInstance(KanaLookUpItem.HIRAGANA, true, mHiraganaListener)
            KanaLookUpItem.KATAKANA -> KanaListFragment.newInstance(KanaLookUpItem.KATAKANA, true, mKatakanaListener)
            KanaLookUpItem.ALL -> KanaListFragment.newInstance(KanaLookUpItem.ALL, true)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return KanaLookUpItem.values()[position].description(context)
    }

    override fun getCount(): Int {
        // The count is fixed at 2, so positions reach only HIRAGANA and KATAKANA, and the ALL
        // branch is never used through the pager.
        return 2
    }
}
