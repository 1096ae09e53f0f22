/*
 * Builds the home screen from four page fragments. They go into one pager adapter in a fixed
 * order, and the bottom navigation picks the page to show by matching the selected item's menu
 * position to the page index.
 */
package com.zalratec.kanaoriginlite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalratec.kanaoriginlite.custom_view.BottomBarAdapter
import com.zalratec.kanaoriginlite.databinding.ActivityHomeTabBinding
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookupFragment
import com.zalratec.kanaoriginlite.lesson.LessonFragment
import com.zalratec.kanaoriginlite.today_home.TodayHomeFragment
import com.zalratec.kanaoriginlite.quick_lookup.QuickLookupFragment

/**
 * The app's home: one page per bottom navigation item (Today, Lessons, Kana lookup, Quick lookup).
 */
class HomeTabActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeTabBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pages = listOf<Fragment>(
            TodayHomeFragment.newInstance(1),
            LessonFragment.newInstance(),
            KanaLookupFragment(),
            QuickLookupFragment(),
        )
        val adapter = BottomBarAdapter(supportFragmentManager)
        pages.forEach { adapter.addFragments(it) }
        binding.viewPager.adapter = adapter
        binding.viewPager.swiperEnabled = false
        // A limit equal to the page count keeps every created page alive beside the current one,
        // so moving between tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = pages.size
        // Page order must match menu order: the first menu item shows page 0 and the third shows
        // page 2. Returning true marks the tapped item as selected.
        binding.navigation.setOnItemSelectedListener { item ->
            binding.viewPager.currentItem = (0 until binding.navigation.menu.size()).first { binding.navigation.menu.getItem(it) == item }
            true
        }
    }
}
