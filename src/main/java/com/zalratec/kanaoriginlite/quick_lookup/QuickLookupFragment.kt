/*
 * Builds the quick lookup screen. It inflates the layout and gives the pager an adapter that runs
 * on this fragment's child fragment manager, then links the tab layout to that pager.
 */
package com.zalratec.kanaoriginlite.quick_lookup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalratec.kanaoriginlite.databinding.FragmentQuickLookupBinding

/**
 * The quick lookup tab: numbers and dates, and the wordbook, in a tabbed pager.
 */
class QuickLookupFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuickLookupBinding.inflate(inflater, container, false)
        // With this behaviour only the visible page is resumed. Pages off screen stay at most in
        // the started state.
        val quickLookupPagerAdapter = QuickLookupPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        quickLookupPagerAdapter.context = binding.root.context
        binding.quickLookipViewpager.adapter = quickLookupPagerAdapter
        // The tabs are built from the adapter's pages, so the adapter has to be set on the pager
        // before this call.
        binding.tabLayout.setupWithViewPager(binding.quickLookipViewpager)
        return binding.root
    }
}
