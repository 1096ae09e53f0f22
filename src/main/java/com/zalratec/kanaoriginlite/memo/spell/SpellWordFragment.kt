/*
 * Runs one spelling question: the user builds the answer by tapping kana cells in a grid, and the
 * fragment reports the result to its host. onAttach takes the host as the listener. onCreateView
 * builds the grid adapter over the shared `result` list. onViewCreated wires the buttons, fills
 * the labels and colours, and observes the view model's kana list to fill `result` with the
 * answer's characters plus padding. Each tap appends to `currentAnswer` and rewrites the text
 * field, and the text watcher or the check button then reports, with the shared `answered` flag
 * allowing only one report. Elapsed time is measured from `questionBeginTime`, which onResume
 * resets.
 */
package com.zalratec.kanaoriginlite.memo.spell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.databinding.FragmentSpellwordListBinding
import com.zalratec.kanaoriginlite.questionAnswerAwaitSeconds
import com.zalratec.kanaoriginlite.timeDiffFromNow
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.KOStyleFragment
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.OnQuestionAnsweredFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.description
import java.util.Date

/**
 * A fragment in which the user spells a word by picking kana from a grid.
 * Activities containing this fragment MUST implement the
 * [OnQuestionAnsweredFragmentInteractionListener] interface.
 */
class SpellWordFragment(
    var question: Question,
    override val style: KOStyleTheme,
    override val mode: MemoMode
) : KOStyleFragment(style, mode),
    OnWordSpellKanaSelectedListener {

    /**
     * The grid width; getRandomKanaCharacters pads the answer to whole rows of it.
     */
    private var columnCount = 4
    /**
     * Set in onAttach from the host context and cleared in onDetach; the delayed callbacks use a
     * safe call, so nothing is reported once it is null.
     */
    private var listener: OnQuestionAnsweredFragmentInteractionListener? = null
    /**
     * Points at this fragment from onCreateView on and is handed to the adapter, so cell taps come
     * back to cellDidSelected.
     */
    private var recycleViewListener: OnWordSpellKanaSelectedListener? = null
    private lateinit var binding: FragmentSpellwordListBinding
    private lateinit var kanaAdapter: MySpellWordRecyclerViewAdapter
    /**
     * Reset on every onResume, so the reported time counts from the most recent resume rather than
     * from creation.
     */
    private lateinit var questionBeginTime: Date
    /**
     * Kept as a field so onDetach can remove the same watcher instance.
     */
    private var textwatcher: TextWatcher? = null
    /** Set once the answer is reported, by the watcher or the check button; later ones are ignored. */
    private var answered = false


    /**
     * Loads the kana list through LiveData; onViewCreated observes it and then calls getKanas.
     */
    private val model: SpellWordViewModel by viewModels()

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * reassigned, followed by notifyDataSetChanged.
     */
    private val result: MutableList<Char> = mutableListOf()
    /**
     * Picks the word's hiragana when the target kind is HIRAGANA and its katakana for any other
     * target, computed once on first use; the chosen spelling must be non-null.
     */
    val rightAnswerText: String by lazy {
        val question_data = question.questionData as Word
        val answerText = if (question.targetKind == LangKind.HIRAGANA){
            question_data.hiragana
        } else {
            question_data.katakana
        }
        answerText!!
    }
    /**
     * Taps in order; each SpellAnswer pairs the tapped adapter position with its character so the
     * delete button can undo the last tap.
     */
    private var currentAnswer: MutableList<SpellAnswer> = mutableListOf()


    /**
     * Builds two-state colour lists for the labels, speaker, input, check and delete buttons from
     * the theme.
     */
    private fun configStyle(){
        binding.spellTargetLabel.setTextColor(style.mainColor)
        binding.spellTargetDescLabel.setTextColor(style.decentColor)

        // ColorStateList uses the first entry whose states match, so the pressed entry must come
        // first; the empty array matches any state and acts as the default.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val pressedColors = intArrayOf(
            style.highlightColor,
            style.highlightColor,
        )
        val normalBackgroundColors = intArrayOf(
            style.highlightColor,
            style.speakerBackgroundColor,
        )
        val normalColors = intArrayOf(
            style.highlightColor,
            style.speakerTintColor,
        )
        binding.spellSpeakerButton.backgroundTintList = ColorStateList(colorStates, normalBackgroundColors)
        binding.spellSpeakerButton.imageTintList = ColorStateList(colorStates, normalColors)

        val hintColors = intArrayOf(
            style.decentColor,
            style.decentColor,
        )
        binding.spellWordTextInputLayout.setHintTextColor(ColorStateList(colorStates, hintColors))
        binding.spellWordTextInputLayout.setDefaultHintTextColor(ColorStateList(colorStates, hintColors))
        binding.spellWordTextInputField.setHintTextColor(style.decentColor)
        binding.spellWordTextInputField.setTextColor(style.highlightColor)


        binding.spellCheckButton.setTextColor(style.highlightColor)
        binding.spellCheckButton.backgroundTintList = ColorStateList(colorStates, pressedColors)


        // Unlike the other pairs, the delete icon is decentColor while pressed and highlightColor
        // otherwise.
        val deleteButtonColors = intArrayOf(
            style.decentColor,
            style.highlightColor,
        )
        binding.deleteButton.imageTintList = ColorStateList(colorStates, deleteButtonColors)
        binding.deleteButton.imageTintMode = PorterDuff.Mode.SRC_IN

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.spellCheckButton.setOnClickListener {
            onButtonPressed();
        }

        binding.spellSpeakerButton.setOnClickListener {
            speak()
        }


        // Undoes the last tap: it finds that cell's view holder by the stored position, resets it
        // to NONE so it can be tapped again, and rebuilds the text.
        binding.deleteButton.setOnClickListener {
            if (currentAnswer.size > 0) {
                val answer = currentAnswer.last()
                val selectedViewHolder = binding.answersList.findViewHolderForAdapterPosition(answer.index)!! as MySpellWordRecyclerViewAdapter.ViewHolder

                // dropLast returns a new list, so currentAnswer is replaced by a shorter mutable
                // copy.
                currentAnswer = currentAnswer.dropLast(1).toMutableList()
                selectedViewHolder.answerStatus = AnswerStatus.NONE

                updateTextField()
            }
        }

        configSpellByQuestion(question)
        configStyle()

        // Each non-null kana list rebuilds the cells; the list is shuffled first so the padding
        // kana chosen vary.
        model.kanas.observe(viewLifecycleOwner, { kanas ->
            if (kanas != null) {
                result.clear()
                result.addAll(prepareAnswers(kanas.shuffled()))
                kanaAdapter.notifyDataSetChanged()
            }
        })
        model.getKanas(requireContext())

        // Only afterTextChanged acts; the other two callbacks are empty.
        textwatcher = object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every change to the field, including the text set by updateTextField after
            // each cell tap. Like the other answer paths it measures from questionBeginTime.
            override fun afterTextChanged(editable: Editable?) {
                val inputString = editable.toString()
                println("check if answer is right ${inputString}")

                // Both conditions are needed: after the check button has set `answered`, a later
                // matching text is ignored and no second report is sent.
                if (inputString == rightAnswerText && !answered) {
                    answered = true
                    hideKeyboard()

                    KanaOriginUtils(requireContext()).playSound("Success5.mp3")

                    // Waits questionAnswerAwaitSeconds before reporting RIGHT, so the success
                    // sound plays before the host moves on.
                    val handler = Handler()
                    handler.postDelayed(
                        {
                            // This method will be executed once the timer is over
                            listener?.moveToNextQuestion(question, questionBeginTime.timeDiffFromNow, AnswerStatus.RIGHT);
                        },
                        questionAnswerAwaitSeconds
                    )
                    return
                }
            }
        }

        binding.spellWordTextInputField.addTextChangedListener(textwatcher)
    }

    /**
     * Returns columnCount - size % columnCount kana that are not in the answer, so answer plus
     * padding fills whole rows. With 4 columns, three answer kana get 1 extra (4 cells); four get 4
     * extra (8 cells), so a full row is added rather than none. If kanas runs out of non-answer
     * kana, fewer are returned.
     */
    private fun getRandomKanaCharacters(kanas: List<KanaData>, current_kana: CharArray): List<Char> {

        // Pad the answer with distinct random kana up to the next full row of the grid
        val paddingCount = columnCount - current_kana.size % columnCount
        val mutableList = mutableListOf<Char>()
        for (kana_data in kanas) {
            // Only the first character of the kana's target-kind spelling is used; a kana whose
            // character is in the answer is skipped.
            val c1 = if (question.targetKind == LangKind.HIRAGANA){
                kana_data.hiragana
            } else {
                kana_data.katakana
            }.toCharArray().first()

            if (current_kana.contains(c1)) {
                continue
            }

            mutableList.add(c1)

            // Stops as soon as the padding count is reached, so later kana in the list are never
            // looked at.
            if (mutableList.size == paddingCount ) {
                break;
            }
        }
        return mutableList


    }

    /**
     * Worked case: a two-kana answer with 4 columns gets 2 padding kana, giving 4 cells. Repeated
     * answer characters stay as separate cells because every character of the answer is kept.
     */
    private fun prepareAnswers(kanas: List<KanaData>): List<Char>{
        val src = rightAnswerText.toCharArray().toMutableList()
        val current_kana = rightAnswerText.toCharArray()

        src.addAll(getRandomKanaCharacters(kanas, current_kana))

        return src.shuffled()
    }


    override fun onResume() {
        super.onResume()

        // Restarting the clock here means time spent paused is not counted.
        questionBeginTime = Date()

        if (binding != null) {
            binding.spellWordTextInputField.clearFocus()
        }

    }


    /**
     * Shows the word in the source kind with that kind's description and sets the input hint to
     * the target kind; for other kinds the label or hint is left as laid out.
     */
    private fun configSpellByQuestion(question: Question){
        val question_data = question.questionData as Word
        val data = question_data.kanaData!!

        val target = question.targetKind!!

        when (question.sourceKind) {
            LangKind.ROMAJI -> {
                binding.spellTargetLabel.text = question_data.romaji
                binding.spellTargetDescLabel.text = question.sourceKind!!.description(requireContext())
            }
            LangKind.HIRAGANA -> {
                binding.spellTargetLabel.text = question_data.hiragana
                binding.spellTargetDescLabel.text = question.sourceKind!!.description(requireContext())
            }
            LangKind.KATAKANA -> {
                binding.spellTargetLabel.text = question_data.katakana
                binding.spellTargetDescLabel.text = question.sourceKind!!.description(requireContext())
            }
            else -> {
            }
        }

        when (question.targetKind) {
            LangKind.HIRAGANA -> {
                binding.spellWordTextInputLayout.hint = resources.getString(R.string.hiragana_text)
            }
            LangKind.KATAKANA -> {
                binding.spellWordTextInputLayout.hint = resources.getString(R.string.katakana_text)
            }
            else -> {

            }
        }

    }


    /**
     * The adapter is created over the still-empty `result` list; cells appear once the observer in
     * onViewCreated fills it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSpellwordListBinding.inflate(inflater, container, false)

        val view = binding.root
        // Set the adapter
        if (binding.answersList is RecyclerView) {
            with(binding.answersList) {
                val mContext = this.context
                this@SpellWordFragment.recycleViewListener = this@SpellWordFragment
                this@SpellWordFragment.kanaAdapter = MySpellWordRecyclerViewAdapter(this@SpellWordFragment.result, this@SpellWordFragment.recycleViewListener, style)
                // A column count of 1 or less gives a plain vertical list; otherwise a grid of
                // columnCount columns.
                layoutManager = when {
                    this@SpellWordFragment.columnCount <= 1 -> LinearLayoutManager(mContext)
                    else -> GridLayoutManager(mContext, this@SpellWordFragment.columnCount)
                }
                adapter = this@SpellWordFragment.kanaAdapter
            }
        }
        return view
    }


    /**
     * Plays the question's sound only when one is set; otherwise the tap does nothing.
     */
    private fun speak(){
        println("play sound ${question.sound}")
        if (question.sound != null) {
            KanaOriginUtils(requireContext()).playSound(question.sound!!)
        }

    }


    /**
     * `answered` is set before checking, so a wrong answer also locks the question and later taps
     * or matches are ignored.
     */
    private fun onButtonPressed() {
        if (answered) return
        answered = true
        val text = binding.spellWordTextInputField.text


        // Compares with question.answer.text or alterdAnswer, not with rightAnswerText as the
        // watcher does, and accepts either exact match.
        if (text.toString() == question.answer.text || text.toString() == question.answer.alterdAnswer) {
            KanaOriginUtils(requireContext()).playSound("Success5.mp3")

            val handler = Handler()
            handler.postDelayed(
                {
                    // This method will be executed once the timer is over
                    listener?.moveToNextQuestion(question, this.questionBeginTime.timeDiffFromNow, AnswerStatus.RIGHT);
                },
                questionAnswerAwaitSeconds
            )

        } else {

            KanaOriginUtils(requireContext()).playSound("Error1.mp3")

            val handler = Handler()
            // A wrong answer is reported after 500 ms with WRONG, a shorter wait than for a right
            // one.
            handler.postDelayed(
                {

                    // This method will be executed once the timer is over
                    listener?.moveToNextQuestion(question, this.questionBeginTime.timeDiffFromNow, AnswerStatus.WRONG);

                },
                500
            )

        }
    }

    /**
     * Exact string equality with rightAnswerText; used only to set the tapped cell's status.
     */
    private fun checkAnswer(answerText: String): Boolean {
        return answerText == rightAnswerText
    }



    override fun cellDidSelected(cell: MySpellWordRecyclerViewAdapter.ViewHolder) {
        println("User select cell ${cell.mContentView.text}")

        // A cell already marked SELECTED cannot be added twice; a cell reset by the delete button
        // is accepted again.
        if (cell.answerStatus == AnswerStatus.SELECTED) {
            return
        }

        val currentCell = cell.mContentView.text.toString()
        // mPosition is stored so the delete button can later find this cell's view holder.
        currentAnswer.add(SpellAnswer(cell.mPosition, currentCell))
        // setText inside updateTextField runs the text watcher right away, so a full match is
        // reported before the cell status below is set.
        updateTextField()

        val answerText = binding.spellWordTextInputField.text.toString()
        if (answerText.length == 0) {
            return
        }

        // Only the tapped cell's status changes: RIGHT if the whole text now matches, otherwise
        // SELECTED.
        if (checkAnswer(answerText)) {
            // The text watcher, fired by updateTextField above, plays the sound and moves on.
            cell.answerStatus = AnswerStatus.RIGHT
        } else {
            cell.answerStatus = AnswerStatus.SELECTED
        }
    }

    /**
     * Rebuilds the whole field from currentAnswer in tap order, so taps and deletes always leave
     * the text equal to the joined characters.
     */
    private fun updateTextField() {
        val item = currentAnswer.map {
            x -> x.character
        }
        binding.spellWordTextInputField.setText(item.joinToString(""), TextView.BufferType.EDITABLE)
    }


    /**
     * The host must implement the listener; any other host makes attachment throw a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnQuestionAnsweredFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }    }

    /**
     * Clears both listeners and removes the text watcher from the field.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        recycleViewListener = null

        if (textwatcher != null) {
            binding.spellWordTextInputField.removeTextChangedListener(textwatcher)
        }
    }


    /**
     * newInstance just forwards its arguments to the constructor.
     */
    companion object {
        @JvmStatic
        fun newInstance(question: Question, style: KOStyleTheme, mode: MemoMode) =
            SpellWordFragment(question, style, mode)
    }
}
