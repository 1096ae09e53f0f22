/*
 * Shows a summary list: onCreateView puts a vertical RecyclerView in place and hands its adapter
 * the questions list, the listener, the style, the lesson and the mode. onAttach requires the host
 * context to be an OnSummeryFragmentInteractionListener and keeps it until onDetach clears it.
 * onAttach runs before onCreateView, so the listener the adapter receives is set at that point.
 */
package com.zalratec.kanaoriginlite.memo.summery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.databinding.FragmentSummeryListBinding
import com.zalratec.kanaoriginlite.memo.KOStyleFragment
import com.zalratec.kanaoriginlite.memo.OnSummeryFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question

/**
 * The summary page: header, one row per answered question, footer with the next-step button.
 * The host fills [questions] before the fragment is shown.
 */
class SummeryFragment(
    val lesson: KanaPresent?,
    override val style: KOStyleTheme,
    override val mode: MemoMode
) : KOStyleFragment(style, mode) {

    /**
     * This same list object is passed to the adapter in onCreateView.
     */
    val questions = mutableListOf<Question>()
    private var listener: OnSummeryFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSummeryListBinding.inflate(inflater, container, false)
        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            // The listener is read once, here, so the adapter keeps whatever value it had when the
            // view was created.
            adapter = MySummeryRecyclerViewAdapter(questions, listener, style).also {
                it.lesson = lesson
                it.summeryMode = mode
            }
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSummeryFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener fails at attach time, before any view is
            // created.
            throw RuntimeException("$context must implement OnSummeryFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
