/*
 * Presents one spelling question. It shows the target kana in hiragana or katakana with its kind
 * label, plays the question's sound and takes a typed answer. Typing the exact answer or its
 * alternative reports RIGHT at once, while the check button reports RIGHT or WRONG for whatever
 * has been typed; the answered flag stops a question from being reported twice. Reports go to the
 * host activity's listener, which onAttach requires. Each report is posted after a delay, with the
 * elapsed time measured from the latest onResume to when the delayed callback runs.
 */
package com.zalratec.kanaoriginlite.memo.spell

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.databinding.FragmentSpellBinding
import com.zalratec.kanaoriginlite.timeDiffFromNow
import com.zalratec.kanaoriginlite.questionAnswerAwaitSeconds
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.KOStyleFragment
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.OnQuestionAnsweredFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.description
import java.util.Date
import kotlin.jvm.JvmStatic
import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText

class SpellFragment(val question: Question, override val style: KOStyleTheme, override val mode: KanaOriginUtils.MemoMode) : KOStyleFragment(style, mode) {

    lateinit var binding: FragmentSpellBinding
    private var listener: OnQuestionAnsweredFragmentInteractionListener? = null
    /**
     * Reset in every onResume, so time before the latest resume is not counted.
     */
    private lateinit var questionBeginTime: Date
    /**
     * Kept so that onDetach can remove the same watcher that was added.
     */
    private var textwatcher: TextWatcher? = null
    /** Set once the answer is reported, by the watcher or the check button; later ones are ignored. */
    private var answered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.spellCheckButton.setOnClickListener {  onButtonPressed() }
        binding.spellSpeakerButton.setOnClickListener {  speak() }
        configSpellByQuestion(question)
        configStyle()
        textwatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                println("check if answer is right ${content}");
                // Runs after every edit and needs an exact match with either accepted answer, so a
                // partial entry or one extra character does not count. After an answer has been
                // reported, later edits do nothing.
                if ((content == question.answer.text || content == question.answer.alterdAnswer) && !answered) {
                    answered = true
                    hideKeyboard()
                    KanaOriginUtils(requireContext()).playSound("Success5.mp3");

                    // questionBeginTime.timeDiffFromNow is read inside the callback, so the
                    // reported time includes the questionAnswerAwaitSeconds wait. If the fragment
                    // is detached by then, listener is null and nothing is reported.
                    Handler().postDelayed({
                        listener?.moveToNextQuestion(question, questionBeginTime.timeDiffFromNow, AnswerStatus.RIGHT)
                    }, questionAnswerAwaitSeconds)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
        binding.spellTextInput.addTextChangedListener(textwatcher)

    }

    fun configStyle() {
        binding.spellTargetLabel.setTextColor(style.mainColor)
        binding.spellTargetDescLabel.setTextColor(style.decentColor)

        // Index 0 covers the pressed state and index 1 is the empty fallback for all other states.
        // The speaker button therefore shows highlightColor while pressed and its speaker colours
        // otherwise, while the hint and the check button use one colour in both states.
        var states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf())

        var colors = intArrayOf(
            style.highlightColor,
            style.highlightColor)
        var backgroundcolors = intArrayOf(
            style.highlightColor,
            style.speakerBackgroundColor)
        var imagecolors = intArrayOf(
            style.highlightColor,
            style.speakerTintColor)

        binding.spellSpeakerButton.setBackgroundTintList(ColorStateList(states, backgroundcolors))
        binding.spellSpeakerButton.setImageTintList(ColorStateList(states, imagecolors))

        val hintcolors = intArrayOf(
            style.decentColor,
            style.decentColor)

        binding.spellTextInputLayout.setHintTextColor(ColorStateList(states, hintcolors))
        binding.spellTextInputLayout.setDefaultHintTextColor(ColorStateList(states, hintcolors))

        binding.spellTextInput.setHintTextColor(style.decentColor)
        binding.spellTextInput.setTextColor(style.highlightColor)

        binding.spellCheckButton.setTextColor(style.highlightColor)
        binding.spellCheckButton.setBackgroundTintList(ColorStateList(states, colors))
    }

    override fun onResume() {
        super.onResume()
        questionBeginTime = Date()

        // The focus request runs only once onCreateView has set binding. Focusing the input and
        // asking for the keyboard lets the user type straight away.
        if (this::binding.isInitialized) {
            binding.spellTextInput.requestFocus()
            showKeyboard(binding.spellTextInput)
        }
    }

    private fun configSpellByQuestion(question: Question) {
        val data = question.questionData as KanaData
        // targetKind is force-unwrapped and questionData is cast to KanaData, so a question
        // missing either throws here. Kinds other than HIRAGANA and KATAKANA leave both labels as
        // the layout set them.
        when (question.targetKind!!) {
            LangKind.HIRAGANA -> {
                binding.spellTargetLabel.text = data.hiragana
                binding.spellTargetDescLabel.text = LangKind.HIRAGANA.description(requireContext())
            }
            LangKind.KATAKANA -> {
                binding.spellTargetLabel.text = data.katakana
                binding.spellTargetDescLabel.text = LangKind.KATAKANA.description(requireContext())
            }
            else -> {
                println("we dont have others now")
            }
        }

        // Plays the sound each time the view is created, without waiting for the speaker button.
        speak()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpellBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun speak() {
        println("play sound ${question.sound}")

        question.sound?.let {
            KanaOriginUtils(requireContext()).playSound(it)
        }
    }

    private fun onButtonPressed() {
        // answered is set before the check, so a second press or a later matching edit cannot
        // report the same question again.
        if (answered) return
        answered = true
        val answer = binding.spellTextInput.text.toString()
        if (answer != question.answer.text &&
            answer != question.answer.alterdAnswer) {
            KanaOriginUtils(requireContext()).playSound("Error1.mp3")
            // A wrong answer moves on after a fixed 500 ms and a right one after
            // questionAnswerAwaitSeconds. In both cases the elapsed time is read when the delay
            // ends.
            Handler().postDelayed({
                listener?.moveToNextQuestion(question, questionBeginTime.timeDiffFromNow, AnswerStatus.WRONG)
            }, 500);
        } else {
            KanaOriginUtils(requireContext()).playSound("Success5.mp3")
            Handler().postDelayed({
                listener?.moveToNextQuestion(question, questionBeginTime.timeDiffFromNow, AnswerStatus.RIGHT)
            }, questionAnswerAwaitSeconds);
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host lacks the listener interface, so listener is non-null while the
        // fragment is attached.
        if (context is OnQuestionAnsweredFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing listener turns any delayed report still pending into a no-op.
        listener = null
        textwatcher?.let {
            binding.spellTextInput.removeTextChangedListener(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(question: Question, style: KOStyleTheme, mode: KanaOriginUtils.MemoMode): SpellFragment {
            return SpellFragment(question, style, mode)
        }
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Does nothing when the fragment has no view or no activity. Otherwise it hides the soft keyboard
 * using the window of the fragment's view.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Needs the fragment's view to exist, but requests the keyboard for textInput itself with
 * SHOW_IMPLICIT.
 */
fun Fragment.showKeyboard(textInput:TextInputEditText) {
    view?.let { activity?.showKeyboard(textInput) }
}

/**
 * Uses the focused view, or a new View created on the spot when nothing has focus.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Passes 0 as flags, so the request is not limited to keyboards that were shown implicitly.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(textInput:TextInputEditText) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)
}
