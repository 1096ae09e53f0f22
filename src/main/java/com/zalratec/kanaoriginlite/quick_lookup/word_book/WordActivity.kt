/*
 * Shows a single word as a learning-mode impression question on a green-styled screen with the
 * action bar hidden. On a fresh start, onCreate reads the "wordID" extra and observes the view
 * model's word for that id. Each emitted word is turned into an impression Question, wrapped in an
 * ImpressionFragment that is added to the container, and logged as an analytics event. When the
 * fragment reports an answer through the callback, the activity finishes.
 */
package com.zalratec.kanaoriginlite.quick_lookup.word_book

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.KanaOriginUtils.KOStyle
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.databinding.ActivityWordBinding
import com.zalratec.kanaoriginlite.memo.Answer
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.OnQuestionAnsweredFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.QuestionCategory
import com.zalratec.kanaoriginlite.memo.QuestionType
import com.zalratec.kanaoriginlite.memo.impression.ImpressionFragment

class WordActivity : AppCompatActivity(), OnQuestionAnsweredFragmentInteractionListener {
    private lateinit var binding: ActivityWordBinding

    private val viewModel: WordbookViewModel by viewModels()

    lateinit var style: KOStyleTheme


    // - Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        configStyle(KOStyle.GREEN.theme(this))

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment that was already added.
        if (savedInstanceState == null) {
            val wordID = intent.getIntExtra("wordID", -1)
            // A missing extra defaults to -1, so no word loads and only the styled background
            // shows.
            if (wordID > -1) {
                viewModel.getWordWithID(this@WordActivity, wordID)
                    .observe(this@WordActivity, Observer { word ->
                        configFragmentWithWord(word)
                    })
            }
        }
    }

    // - Style

    fun configStyle(style: KOStyleTheme) {
        // Stored in the lateinit field, so reading style before this first call throws.
        this.style = style

        binding.backgroundImageView.setImageDrawable(style.backgroundImage)

        window.statusBarColor = this.style.statusBarColor
        window.navigationBarColor = this.style.bottomBarColor
    }

    /**
     * Every answer, whatever its status, closes the screen.
     */
    override fun moveToNextQuestion(question: Question, time: Double, status: AnswerStatus) {
        finish()
    }

    fun configFragmentWithWord(word: Word) {

        val type: QuestionType = QuestionType.IMPRESSION
        val category: QuestionCategory = QuestionCategory.WORD
        val subCategory: QuestionCategory? = null
        val maskLangKind: LangKind = LangKind.ROMAJI
        val targetKind: LangKind = LangKind.HIRAGANA
        // The question masks romaji, targets hiragana and carries a fixed answer string.
        val answer = Answer("NO NEED")
        val question = Question(answer, type, questionData = word, sourceKind = maskLangKind, targetKind = targetKind, category = category)

        addFragment(
            ImpressionFragment(
                question,
                KOStyle.GREEN.theme(this),
                KanaOriginUtils.MemoMode.LEARNING
            )
        )

        AnalyzeEventTrack.trackEvent("wordbook", hashMapOf("word" to word.romaji))

    }

    fun addFragment(frag: ImpressionFragment) {
        // Uses add, not replace, under the tag "WordImpression" in wordContainer.
        supportFragmentManager.beginTransaction().add(R.id.wordContainer, frag, "WordImpression")
            .commit()
    }
}
