/*
 * Shows one multiple-choice question: the correct answer and its fake answers are merged, shuffled
 * and listed in a single-column RecyclerView, whose adapter calls back into
 * onAnswerFragmentInteraction when a row is picked. The fragment compares the pick's text with the
 * question's answer, plays a success or error sound, and after a delay tells the host activity to
 * move on, passing the question, the time since onResume and the status. The choice list is one
 * object shared with the adapter. The lifecycle sets things up in order: onAttach stores the host,
 * onCreateView builds the binding and adapter, onViewCreated fills the question, and onResume
 * starts the timer.
 */
package com.zalratec.kanaoriginlite.memo.choice

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.timeDiffFromNow
import com.zalratec.kanaoriginlite.questionAnswerAwaitSeconds
import com.zalratec.kanaoriginlite.databinding.FragmentChoiceBinding
import com.zalratec.kanaoriginlite.memo.Answer
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.KOStyleFragment
import com.zalratec.kanaoriginlite.memo.OnQuestionAnsweredFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.description
import java.util.Date

/**
 * A fragment showing a question with a list of answer choices.
 * Activities containing this fragment MUST implement the
 * [OnQuestionAnsweredFragmentInteractionListener] interface
 */
class ChoiceFragment(
    var question: Question, override val style: KOStyleTheme, override val mode: KanaOriginUtils.MemoMode
) : KOStyleFragment(style, mode), OnAnswerListFragmentInteractionListener {

    /**
     * The adapter holds this same list, so it is refilled in place rather than reassigned; that is
     * how the adapter sees new choices.
     */
    private val result: MutableList<Answer> = mutableListOf()
    /**
     * The host activity, set in onAttach and cleared in onDetach; delayed callbacks use a safe
     * call, so one that runs after detach reports nothing.
     */
    private var listener: OnQuestionAnsweredFragmentInteractionListener? = null
    /**
     * Reset on every onResume, so the reported time counts from the latest resume, not from first
     * display.
     */
    private lateinit var questionBeginTime: Date

    private lateinit var binding: FragmentChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentChoiceBinding.inflate(inflater)
        val view = binding.root
        val recyclerView = binding.answerList

        // Set the adapter
        if (recyclerView is RecyclerView) {
            // Passing this fragment as listener routes row taps back to
            // onAnswerFragmentInteraction; the adapter keeps this question for its own
            // right-answer check.
            answerAdapter = ChoiceRecyclerViewAdapter(result, this@ChoiceFragment, style, question)
            with(recyclerView) {
                // A span count of 1 lays the choices out as one vertical column.
                layoutManager = GridLayoutManager(this@ChoiceFragment.context, 1, GridLayoutManager.VERTICAL, false)
                adapter = answerAdapter
            }

            binding.speakerButton.setOnClickListener { playChoiceSound() }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and answerAdapter already exist when the list is
        // filled.
        setNewQuestion(question)

        // INVISIBLE hides the speaker but keeps its space in the layout; with a sound, it plays
        // once as the question appears.
        if (question.sound == null) {
            binding.speakerButton.visibility = View.INVISIBLE
        } else {
            playChoiceSound()
        }


        configStyle()
    }

    override fun onResume() {
        super.onResume()

        questionBeginTime = Date()
    }

    private lateinit var answerAdapter: ChoiceRecyclerViewAdapter

    private fun playChoiceSound() {
        question.sound?.let {
            KanaOriginUtils(requireContext()).playSound(it)
        }
    }

    private fun configStyle() {
        binding.mainLabel.setTextColor(style.mainColor)
        binding.subDescLabel.setTextColor(style.decentColor)

        // ColorStateList uses the first state set that matches, so a pressed button gets
        // highlightColor and the empty set is the fallback, e.g. speakerBackgroundColor for the
        // background when not pressed.
        val states =
            arrayOf(
                intArrayOf(
                    android.R.attr.state_pressed
                ), intArrayOf()
            )
        val colors = intArrayOf(
            style.highlightColor,
            style.speakerBackgroundColor
        )

        val tinters = intArrayOf(
            style.highlightColor,
            style.speakerTintColor
        )

        binding.speakerButton.backgroundTintList = ColorStateList(states, colors)
        binding.speakerButton.imageTintList = ColorStateList(states, tinters)
    }

    /**
     * Builds the choices as the fakes plus the answer, shuffled; 3 fakes give 4 rows in random
     * order. If sourceKind is null, the sub label keeps whatever text it had.
     */
    private fun setNewQuestion(q: Question) {
        question = q

        result.clear()
        binding.mainLabel.text = q.mainText
        val answer = q.answer
        val answers = q.fakeAnswers.toMutableList()
        answers.add(answer)
        answers.shuffle()
        result.addAll(answers)

        // The check lets this run before the adapter exists without throwing on the lateinit
        // property.
        if (this::answerAdapter.isInitialized) {
            answerAdapter.notifyDataSetChanged()
        }
        question.sourceKind?.let { sourceKind ->
            binding.subDescLabel.text = sourceKind.description(requireContext())
        }
    }


    /**
     * Throws unless the host implements the listener, so later calls can rely on it being set
     * while attached.
     */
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


    /**
     * Matches by text, so any choice whose text equals the answer counts as right. A right pick
     * waits questionAnswerAwaitSeconds, a wrong one 500, before reporting; timeDiffFromNow is read
     * inside the callback, so the reported time includes that wait.
     */
    override fun onAnswerFragmentInteraction(item: Answer) {
        val answer = question.answer
        if (item.text == answer.text) {
            KanaOriginUtils(requireContext()).playSound("Success5.mp3")
            Handler().postDelayed({
                listener?.moveToNextQuestion(
                    question,
                    questionBeginTime.timeDiffFromNow,
                    AnswerStatus.RIGHT
                )
            }, questionAnswerAwaitSeconds)
        } else {
            KanaOriginUtils(requireContext()).playSound("Error1.mp3")
            Handler().postDelayed({
                listener?.moveToNextQuestion(
                    question,
                    questionBeginTime.timeDiffFromNow,
                    AnswerStatus.WRONG
                )
            }, 500)

        }
    }

    companion object {

        /**
         * Builds the fragment directly through the constructor; nothing is put into arguments.
         */
        @JvmStatic
        fun newInstance(
            question: Question, style: KOStyleTheme, mode: KanaOriginUtils.MemoMode
        ) =
            ChoiceFragment(question, style, mode)
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
