/*
 * Inflates the kana lookup screen and connects its view pager to its tab layout. onCreateView
 * builds a KanaLookupPagerAdapter on the child fragment manager, gives it the inflated view's
 * context, attaches it to the pager and links the tabs to that pager.
 */
package com.zalratec.kanaoriginlite.kanaLookup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalratec.kanaoriginlite.databinding.FragmentKanaLookupBinding

/**
 * The kana lookup tab: the hiragana, katakana and both-scripts charts in a tabbed pager.
 */
class KanaLookupFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentKanaLookupBinding.inflate(inflater, container, false)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
        val kanaPagerAdapter = KanaLookupPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        kanaPagerAdapter.context = binding.root.context
        binding.kanalookupViewpager.adapter = kanaPagerAdapter
        // A limit of 2 keeps up to two pages on each side of the current one alive.
        binding.kanalookupViewpager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.kanalookupViewpager)
        return binding.root
    }
}
