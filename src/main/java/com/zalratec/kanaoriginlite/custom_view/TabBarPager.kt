/*
 * A ViewPager whose swiping can be switched off and which can add a page and jump to it.
 */
package com.zalratec.kanaoriginlite.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

class TabBarPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * When false, both touch handlers return false, so swipes are ignored while setting
     * currentItem still changes pages.
     */
    var swiperEnabled = true
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swiperEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swiperEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    /**
     * Acts only when the adapter is a BottomBarAdapter; notifyDataSetChanged runs before
     * currentItem is set, so the pager knows the new page count.
     */
    fun pushToFragment(fragment: Fragment) {
        if (adapter is BottomBarAdapter) {
            println("try push")
            (adapter as BottomBarAdapter).addFragments(fragment)
            val index = (adapter as BottomBarAdapter).fragments.indexOf(fragment)
            (adapter as BottomBarAdapter).notifyDataSetChanged()
            currentItem = index
            println("change fragment")
        }
    }
}
