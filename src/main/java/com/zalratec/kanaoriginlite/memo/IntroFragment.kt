/*
 * Shows the intro screen of a question sequence with one button that, when tapped, reports the
 * wrapped question to the host activity as answered RIGHT with zero response time. The host must
 * implement OnQuestionAnsweredFragmentInteractionListener; this is checked in onAttach and the
 * reference is cleared in onDetach, so taps after detach report nothing. The layout binding is
 * created in onCreateView and the button's colors are applied in onStart, which the fragment
 * lifecycle runs after the view exists.
 */
package com.zalratec.kanaoriginlite.memo

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.databinding.FragmentIntroBinding

class IntroFragment(
    var question: Question,
    override val style: KOStyleTheme,
    override val mode: KanaOriginUtils.MemoMode
) : KOStyleFragment(style, mode) {
    private lateinit var binding: FragmentIntroBinding

    private var listener: OnQuestionAnsweredFragmentInteractionListener? = null

    override fun onStart() {
        super.onStart()
        configStyle()
    }

    private fun configStyle() {
        // Pressed and default states map to the same highlight color, so the tint does not change
        // on press.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed), // pressed
            intArrayOf() // default
        )

        val colors = intArrayOf(
            style.highlightColor,
            style.highlightColor
        )

        binding.nextButton.setTextColor(style.highlightColor)
        binding.nextButton.backgroundTintList = ColorStateList(states, colors)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentIntroBinding.inflate(inflater, container, false)

        val view = binding.root
        binding.nextButton.setOnClickListener {
            // Disabled before reporting so repeated taps cannot advance the sequence more than
            // once; nothing in this fragment re-enables it.
            binding.nextButton.isEnabled = false
            onButtonPressed()
        }
        return view
    }

    fun onButtonPressed() {
        listener?.moveToNextQuestion(question, 0.0, AnswerStatus.RIGHT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnQuestionAnsweredFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    companion object {
        @JvmStatic
        fun newInstance(
            question: Question,
            style: KOStyleTheme,
            mode: KanaOriginUtils.MemoMode
        ) =
            IntroFragment(question, style, mode)
    }
}
