/*
 * Shows one page: it inflates a layout and, if its arguments hold an integer under the "object"
 * key, writes that number into the demoText view.
 */
package com.zalratec.kanaoriginlite.quick_lookup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zalratec.kanaoriginlite.R

class DemoObjectFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.demo_fragment_pager_pbject, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there are no arguments or no "object" key, the text view keeps the content set in its
        // layout.
        arguments?.takeIf { it.containsKey("object") }?.apply {
            val demoText: TextView = view.findViewById(R.id.demoText)
            demoText.text = getInt("object").toString()
        }
    }
}
