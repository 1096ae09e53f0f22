/*
 * Runs one memo session: the "mode" extra picks a question loader, a theme and labels, and the
 * questions are then shown one at a time as pages pushed onto the pager. Each page reports back
 * through moveToNextQuestion. That call records the response time and, on a wrong answer, inserts
 * an impression page and a copy of the question right after the current one. It then shows the
 * next question, or the summary once the list runs out. The summary answers through
 * continueNextStep, which either closes the activity or, after the first-time test, loads a normal
 * lesson. The shared questions list is filled by the loaders, grown by moveToNextQuestion, and
 * read by the progress bar and the summary.
 */
package com.zalratec.kanaoriginlite.memo

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.KanaPresent
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.custom_view.BottomBarAdapter
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.databinding.ActivityMemoControlBinding
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListViewModel
import com.zalratec.kanaoriginlite.memo.choice.ChoiceFragment
import com.zalratec.kanaoriginlite.memo.impression.ImpressionFragment
import com.zalratec.kanaoriginlite.memo.spell.SpellFragment
import com.zalratec.kanaoriginlite.memo.spell.SpellWordFragment
import com.zalratec.kanaoriginlite.memo.spell.hideKeyboard
import com.zalratec.kanaoriginlite.memo.summery.SummeryFragment
import com.zalratec.kanaoriginlite.memo.summery.calAverageResponseTime
import com.zalratec.kanaoriginlite.today_home.TodayHomeViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Question pages reach this activity through moveToNextQuestion, and the summary page reaches it
 * through continueNextStep.
 */
class MemoControlActivity : AppCompatActivity(), OnQuestionAnsweredFragmentInteractionListener, OnSummeryFragmentInteractionListener {

    lateinit var binding: ActivityMemoControlBinding
    /**
     * Setting a non-null lesson retitles the screen as learning and shows that kana's hiragana or
     * katakana in the subtitle, chosen by its langType; other kinds keep the current subtitle, and
     * setting null only stores the value.
     */
    var lesson: KanaPresent? = null
        set(value) {
            field = value
            value?.let {
                binding.memoTitletextView.text = MemoMode.LEARNING.description(this)

                when (it.langType) {
                    LangKind.HIRAGANA -> {
                        binding.memoSubtitleTextView.text = getString(R.string.kana_row_learn, it.kana.hiragana)
                    }
                    LangKind.KATAKANA -> {
                        binding.memoSubtitleTextView.text = getString(R.string.kana_row_learn, it.kana.katakana)
                    }
                    else -> {

                    }
                }
            }
        }
    /**
     * Set from the intent in onCreate before anything reads it, and the loaders, labels, progress
     * saving and summary all branch on it.
     */
    lateinit var mode: MemoMode

    private lateinit var pagerAdapter: BottomBarAdapter
    /**
     * Runs on the Default dispatcher under its own Job, so the normal and practice loads launched
     * here run off the main thread until onDestroy cancels them.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Order matters, because moveToNextQuestion finds the answered question by its index id and
     * inserts after that position.
     */
    var questions = mutableListOf<Question>()
    var questionRespond = mutableListOf<Question>()


    lateinit var style: KOStyleTheme

    /**
     * Must run after binding is inflated; the stored style is also passed to every page that
     * showQuestion and prepareSummery create.
     */
    fun configStyle(value: KOStyleTheme) {
        this.style = value


        val color = value.mainColor
        binding.memoTitletextView.setTextColor(color)
        binding.memoSubtitleTextView.setTextColor(value.secondaryColor)

        // A single empty state set matches every view state, so the progress bar is always tinted
        // with the highlight colour.
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(
                style.highlightColor
        )
        binding.memoProgressBar.progressTintList = ColorStateList(states, colors)
        binding.memoBackgroundImageVIew.setImageDrawable(value.backgroundImage)

        window.statusBarColor = style.statusBarColor

        window.navigationBarColor = style.bottomBarColor
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The session pages take their question in their constructors, so the framework cannot
        // re-create saved ones; a recreated activity builds its session again from the intent.
        super.onCreate(null)
        binding = ActivityMemoControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Clearing the translucent status flag and asking to draw system bar backgrounds lets the
        // status and navigation bar colours set in configStyle show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        pagerAdapter = BottomBarAdapter(supportFragmentManager)
        binding.memoControlViewPager.adapter = pagerAdapter
        // Nor does the pager keep page state that would name the pages left out above.
        binding.memoControlViewPager.isSaveEnabled = false
        binding.memoControlViewPager.swiperEnabled = false

        // The ordinal indexes MemoMode.values() directly, so a missing extra means LEARNING and an
        // ordinal outside the enum throws.
        val ordinal = this.intent.getIntExtra("mode", MemoMode.LEARNING.ordinal)
        mode = MemoMode.values()[ordinal]

        AnalyzeEventTrack.trackEvent("memo", hashMapOf("mode" to mode.toString()))

        binding.memoTitletextView.text = mode.description(this)
        binding.memoSubtitleTextView.text = mode.subtitle(this)

        binding.memoCloseButton.setOnClickListener {
            hideKeyboard()
            finish()
        }

        // Night mode overrides the mode's own style, so a REVIEW session at night uses the DARK
        // theme.
        val theme = if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            KanaOriginUtils.KOStyle.DARK.theme(this)
        } else {
            mode.style(this)
        }

        configStyle(theme)

        // LEARNING and INTRO both start with the first-time test while the stored flag is still
        // true, and load a normal lesson once it is false; modes reaching the else branch load
        // nothing.
        when(mode) {
            MemoMode.LEARNING, MemoMode.INTRO -> {
                if (firstTimeTrainning) {
                    firstTimeMotherLanguageTest()
                } else {
                    normalQuestionGenerate()
                }
            }

            MemoMode.REVIEW -> {
                generateReviewQuestions()
            }

            MemoMode.SPELL -> {
                generateKanaToSpell()
            }

            MemoMode.NUMBER -> {
                generateNumbersQuestionToTrain()
            }

            MemoMode.CALENDER -> {
                generateCalenderQuestionToTrain()
            }

            MemoMode.PRACTICE -> {
                // Both id arrays must be present or nothing loads; hiragana entries come before
                // katakana in the combined list.
                val hiragana = intent.getIntArrayExtra("selectedHiragana")
                val katakana = intent.getIntArrayExtra("selectedKatakana")

                println("selectedHiragana $hiragana")
                println("selectedKatakana $katakana")

                if (hiragana != null && katakana != null) {
                    val practiceHiragana = hiragana.map { id -> PracticeKana(id, LangKind.HIRAGANA) }
                    val practiceKatakana = katakana.map { id -> PracticeKana(id, LangKind.KATAKANA) }
                    generateNormalQuestionWithKanaIdAndTargetLangType(practiceHiragana + practiceKatakana)
                }
            }

            else -> {

            }
        }
    }

    /**
     * Kept in private shared preferences under a string-resource key, so it reads true until
     * continueNextStep stores false; apply writes in the background.
     */
    var firstTimeTrainning: Boolean
        get() {
            val prefs = getSharedPreferences("com.zalratec.kanaorigin.prefs", MODE_PRIVATE)
            return prefs.getBoolean(getString(R.string.ko_first_time_train), true)
        }
        set(value) {
            val prefs = getSharedPreferences("com.zalratec.kanaorigin.prefs", MODE_PRIVATE) ?: return
            with(prefs.edit()) {
                putBoolean(getString(R.string.ko_first_time_train), value)
                apply()
            }
        }

    /**
     * The calendar, number and spell loaders work the same way: clear the list, then on each list
     * the LiveData delivers, append it and show its first question, which throws if the list is
     * empty.
     */
    private fun generateCalenderQuestionToTrain() {
        questions.clear()
        val todayHomeVM by viewModels<TodayHomeViewModel>()
        todayHomeVM.getCalenderToTrain(this).observe(this, Observer { calenderQuestions ->
            questions.addAll(calenderQuestions)
            showQuestion(questions.first())
        })
    }

    private fun generateNumbersQuestionToTrain() {
        questions.clear()
        val todayHomeVM by viewModels<TodayHomeViewModel>()
        todayHomeVM.getNumbersToTrain(this).observe(this, Observer { numbersQuestion ->
            questions.addAll(numbersQuestion)
            showQuestion(questions.first())
        })
    }

    private fun generateKanaToSpell() {
        questions.clear()
        val todayHomeVM by viewModels<TodayHomeViewModel>()
        todayHomeVM.getKanasToSpell(this).observe(this, Observer { spellKanas ->
            questions.addAll(spellKanas)
            showQuestion(questions.first())
        })
    }

    /**
     * The observer only starts the factory; the generated review questions reach the activity
     * through ReviewQuestionsLoadedCallback, which holds the activity and the kana list.
     */
    private fun generateReviewQuestions() {
        questions.clear()
        val kanaListVM by viewModels<KanaListViewModel>()
        kanaListVM.getKanas(this).observe(this, Observer { list ->
            val factory = KOQuestionFactory(this)
            factory.generateReviewQuestions(list, ReviewQuestionsLoadedCallback(this, list))
        })

    }

    override fun onStop() {
        super.onStop()

        println("stop MemoControlActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Question loading belongs to this activity and stops with it.
        scope.cancel()
    }

    /**
     * Progress runs on a 0 to 1000 scale: after the fourth of 12 questions newIndex is 4, giving 4
     * / 12 × 1000 = 333. Because wrong answers grow the list, the next step may be smaller, for
     * example 5 / 14 = 357.
     */
    fun updateProgressWithQuestionIndex(newIndex: Int) {
        val argumentProgress = (newIndex.toFloat() / questions.size) * 1000
        if (!binding.memoProgressBar.isHardwareAccelerated) {
            binding.memoProgressBar.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // Animates from the bar's current value to the new one over 500 ms, slowing down toward
        // the end.
        val progressAnimator = ObjectAnimator.ofInt(binding.memoProgressBar, "progress", binding.memoProgressBar.progress, argumentProgress.toInt())
        progressAnimator.duration = 500
        progressAnimator.setInterpolator(DecelerateInterpolator())
        progressAnimator.start()
    }

    override fun moveToNextQuestion(question: Question, time: Double, status: AnswerStatus) {
        println("move to next question")

        // get current Question index, -1 if not found
        val index = questions.indexOfFirst { it.index == question.index }

        updateProgressWithQuestionIndex(index + 1)

        // Only choice questions in LEARNING or REVIEW sessions are saved as kana training results,
        // and they are saved whether the answer was right or wrong.
        if (mode == MemoMode.LEARNING || mode == MemoMode.REVIEW) {
            if (question.type == QuestionType.CHOICE) {
                val factory = KOQuestionFactory(this)
                factory.saveKanaTrain(question, time, status)
            }
        }

        // if right response time should be recorded
        // if wrong show an impression of the kana or word, then repeat the current question
        if (status == AnswerStatus.RIGHT) {
            // SPELL keeps the time of any right answer, while other modes keep it only for choice
            // questions, matching what prepareSummery lists.
            when(mode) {
                MemoMode.SPELL -> {
                    question.responseTime = time
                }

                else -> {
                    if (question.type == QuestionType.CHOICE) {
                        question.responseTime = time
                    }
                }
            }
        }
        else if (status == AnswerStatus.WRONG) {
            // Answering position 2 wrong puts an impression page at 3 and a copy of the question
            // at 4, then shows position 3 next; answer statuses other than RIGHT or WRONG skip
            // both branches.
            when(question.category) {
                QuestionCategory.KANA -> {
                    // A kana question must carry KanaData, otherwise the session stops with an
                    // exception.
                    val kana = question.questionData as? KanaData ?: throw IllegalStateException("Kana should not be null")
                    val impressionQ = Question(Answer("NO NEED"), QuestionType.IMPRESSION, questionData = kana,
                            sourceKind = question.sourceKind, targetKind = question.targetKind)
                    impressionQ.showOrigin = true
                    questions.add(index + 1, impressionQ)
                    // duplicate question
                    val newQ = question.copy()
                    // A fresh id keeps the copy distinct, so answering it makes indexOfFirst find
                    // the copy itself rather than the earlier original.
                    newQ.index = UUID.randomUUID().toString()
                    questions.add(index + 2, newQ)
                }
                QuestionCategory.WORD -> {
                    // A word question needs its Word with kanaData, and the !! below also requires
                    // both sourceKind and targetKind to be set.
                    val word = question.questionData as? Word
                    val kana = word?.kanaData
                    if (word == null || kana == null) {
                        throw IllegalStateException("Word should not be null")
                    }
                    println("ready to prepare" + word.katakana + word.hiragana + "to remind word")
                    val factory = KOQuestionFactory(this)
                    val impressionQuestion = factory.createWordImpressionQuestion(kana, word, question.sourceKind!!, question.targetKind!!)
                    questions.add(index + 1, impressionQuestion)
                    // duplicate question
                    val newQ = question.copy()
                    newQ.index = UUID.randomUUID().toString()
                    questions.add(index + 2, newQ)
                }

                QuestionCategory.CALENDER, QuestionCategory.NUMBER -> {
                    // Unlike the KANA branch, this impression page keeps the question's category.
                    val impressionQ = Question(Answer("NO NEED"), QuestionType.IMPRESSION, questionData = question.questionData,
                            sourceKind = question.sourceKind, targetKind = question.targetKind, category = question.category)
                    impressionQ.showOrigin = true
                    questions.add(index + 1, impressionQ)
                    // duplicate question
                    val newQ = question.copy()
                    newQ.index = UUID.randomUUID().toString()
                    questions.add(index + 2, newQ)
                }

                else -> {

                }

            }

        }


        // After a wrong answer this is the inserted impression page; past the end of the list the
        // session moves to the summary.
        val newQ = questions.getOrNull(index + 1)

        if (newQ != null) {
            showQuestion(newQ)
        } else {
            prepareSummery()
        }


    }

    /**
     * The whole kana list is loaded first, then the practice questions are built from the chosen
     * ids on the background scope.
     */
    private fun generateNormalQuestionWithKanaIdAndTargetLangType(practiceKanas: List<PracticeKana>) {
        val kanaListVM by viewModels<KanaListViewModel>()
        kanaListVM.getKanas(this).observe(this, Observer { lists ->
            scope.launch {
                loadPracticeQuestions(lists, this@MemoControlActivity, practiceKanas)
            }
        })
    }

    private fun normalQuestionGenerate() {
        val kanaRow = this.intent.getStringExtra("kanaRow")
        val kanaSection = this.intent.getStringExtra("kanaSection")
        val kanaType = this.intent.getStringExtra("kanaType")
        // Only the language kind has a default (HIRAGANA); the row, section and type extras may be
        // null and are passed on as they are.
        val kanaLangType = LangKind.values()[this.intent.getIntExtra("kanaLangType", LangKind.HIRAGANA.ordinal)]
        println("train $kanaRow $kanaSection $kanaLangType")

        val kanaListVM by viewModels<KanaListViewModel>()
        kanaListVM.getKanas(this).observe(this, Observer { lists ->
            scope.launch {
                loadNormalQuestions(lists, kanaSection, kanaRow, this@MemoControlActivity, kanaLangType, kanaType)
            }
        })
    }

    /**
     * Labels the screen as INTRO whatever the mode is, and fills the list at once from the factory
     * rather than waiting on a LiveData.
     */
    private fun firstTimeMotherLanguageTest() {
        binding.memoTitletextView.text = MemoMode.INTRO.description(this)
        binding.memoSubtitleTextView.text = MemoMode.INTRO.subtitle(this)

        questions.clear()
        questions.addAll(KOQuestionFactory(this).firstTimeMotherLanguageTest())
        showQuestion(questions.first())
    }

    /**
     * The page class follows the question type, and spelling splits kana questions from all other
     * categories; other types, such as HEADER and FOOTER, are only printed, so the current page
     * stays.
     */
    fun showQuestion(q: Question) {
        when (q.type) {
            QuestionType.CHOICE -> {
                val choiceFragment = ChoiceFragment.newInstance(q, style, mode)
                binding.memoControlViewPager.pushToFragment(choiceFragment)
            }

            QuestionType.INTRO -> {
                val fragment = IntroFragment.newInstance(q, style, mode)
                binding.memoControlViewPager.pushToFragment(fragment)
            }

            QuestionType.IMPRESSION -> {
                val fragment = ImpressionFragment.newInstance(q, style, mode)
                binding.memoControlViewPager.pushToFragment(fragment)
            }

            QuestionType.SPELL -> {
                when(q.category) {
                    QuestionCategory.KANA -> {
                        val spellFragment = SpellFragment.newInstance(q, style, mode)
                        binding.memoControlViewPager.pushToFragment(spellFragment)
                    }
                    else -> {
                        val spellFragment = SpellWordFragment.newInstance(q, style, mode)
                        binding.memoControlViewPager.pushToFragment(spellFragment)
                    }
                }
            }

            else -> {
                println("no others")
            }
        }
    }


    private fun prepareSummery() {
        val lesson = this.lesson
        val ordinal = this.intent.getIntExtra("mode", MemoMode.LEARNING.ordinal)
        // A learning session's summary is labelled INTRO while the first-time flag is still set.
        // The flag is cleared only in continueNextStep, after this summary is shown.
        val mod by lazy { if (firstTimeTrainning && mode == MemoMode.LEARNING) MemoMode.INTRO else MemoMode.values()[ordinal]  }
        // mod is read only here, so the lazy wrapper just computes the label once at this point.
        val fragment = SummeryFragment(lesson, style, mod)
        // The header and footer rows bracket the listed questions inside the summary.
        val header = Question(Answer("Header"), QuestionType.HEADER)
        val footer = Question(Answer("Footer"), QuestionType.FOOTER)

        fragment.questions.add(header)

        // Outside SPELL only choice questions are listed, so intro and impression pages are left
        // out, while copies made after wrong answers appear as rows of their own.
        fun getCompleteQuestions(): List<Question> {
            return when(mode) {
                MemoMode.SPELL -> {
                    questions
                }

                else -> {
                    questions.filter { it.type == QuestionType.CHOICE }
                }
            }
        }

        fragment.questions.addAll(getCompleteQuestions())
        fragment.questions.add(footer)
        binding.memoControlViewPager.pushToFragment(fragment)
    }


    override fun continueNextStep(type: SummeryNextStepType) {
        println("summery finished")

        // After the first-time test the flag is cleared, and the average response time over this
        // session's questions is stored as whole seconds (2.7 becomes 2). A normal lesson then
        // loads in the same activity.
        if (type == SummeryNextStepType.MOTHER_LAN_TEST_FINISHED) {
            firstTimeTrainning = false
            val responseTime = calAverageResponseTime(questions)
            setMotherLanguageResponseTimeInSeconds(this@MemoControlActivity, responseTime.toLong())
            normalQuestionGenerate()
        } else if (type == SummeryNextStepType.LESSON_FINISHED) {
            finish()
        }
    }
}
