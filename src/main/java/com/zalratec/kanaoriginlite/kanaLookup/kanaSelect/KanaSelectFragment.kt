/*
 * Shows the hiragana and katakana lists as tabbed pages and keeps the current selection for the
 * hosting activity. Each list page reports through a listener that replaces selectedHiragana or
 * selectedKatakana with the list it passes. The listeners go to the pager adapter for pages it
 * creates. They are also set directly on pages the child fragment manager restored. Both steps
 * happen before the adapter is attached to the pager.
 */
package com.zalratec.kanaoriginlite.kanaLookup.kanaSelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListFragment

class KanaSelectFragment : Fragment() {
    lateinit var kanaPagerAdapter: KanaSelectPagerAdapter
    private lateinit var viewPager: ViewPager
    /**
     * Both lists stay empty until a page reports. The activity reads them when Start is pressed.
     */
    var selectedHiragana: List<KanaData> = listOf()
    var selectedKatakana: List<KanaData> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hiraganaListener = object : OnKanaSelectedListenerInterface {
            override fun onUpdate(kanas: List<KanaData>) {
                selectedHiragana = kanas
            }
        }

        val katakanaListener = object : OnKanaSelectedListenerInterface {
            override fun onUpdate(kanas: List<KanaData>) {
                selectedKatakana = kanas
            }
        }

        kanaPagerAdapter = KanaSelectPagerAdapter(childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        kanaPagerAdapter.context = view.context
        kanaPagerAdapter.mHiraganaListener = hiraganaListener
        kanaPagerAdapter.mKatakanaListener = katakanaListener
        // Pages the system restored after a recreation were not made by getItem, so they get
        // their select mode and listener here, before their views are created.
        childFragmentManager.fragments.filterIsInstance<KanaListFragment>().forEach {
            it.mSelectMode = true
            // Any restored page that is not hiragana gets the katakana listener, because the
            // adapter creates only those two pages.
            it.mKanaSelectUpdateListener = if (it.mKanaMode == KanaLookUpItem.HIRAGANA) hiraganaListener else katakanaListener
        }

        viewPager = view.findViewById(R.id.kanaselect_viewpager)
        viewPager.adapter = kanaPagerAdapter
        // With only two pages, a limit of 2 keeps both pages in place while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 2

        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
        // Tab titles come from the adapter's getPageTitle, which needs the context assigned above.
        tabs.setupWithViewPager(viewPager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_kana_select, container, false)
    }
}
