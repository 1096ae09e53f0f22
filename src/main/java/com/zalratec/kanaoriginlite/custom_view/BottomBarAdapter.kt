/*
 * Backs a fragment pager with a list that grows in call order: each added fragment's index becomes
 * its page position, and the page count is the list's current size.
 */
package com.zalratec.kanaoriginlite.custom_view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BottomBarAdapter(fragmentManager: FragmentManager) : SmartFragmentStatePagerAdapter(fragmentManager) {

    val fragments: ArrayList<Fragment> = ArrayList()


    fun addFragments(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return  fragments.size
    }

    fun pushToFragment(fragment: Fragment){
    }

}
