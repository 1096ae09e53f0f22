/*
 * Shows one study card for a kana, word, calendar or number entry, with its source text, target
 * text and origin notes, and reports the card as answered right when the impress button is tapped.
 * onCreateView picks the layout: the Sceneform layout only for a WORD whose has_scene is 1,
 * otherwise the plain one. It records that choice in hasScene, and the view getters switch on it.
 * onViewCreated then wires the buttons, fills the views through configImpressionByQuestion and
 * applies colours in configStyle. For scene words, setupSceneView loads a 3D model asynchronously,
 * lets horizontal drags rotate it and reveals the scene after a run of frames. The scene view
 * follows the fragment's resume and pause, and is destroyed on answer or on destroy. The card's
 * sound plays through a Timer after a per-category delay.
 */
package com.zalratec.kanaoriginlite.memo.impression

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.KanaOriginUtils.MemoMode
import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KOCalender
import com.zalratec.kanaoriginlite.database.KONumber
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.database.Word
import com.zalratec.kanaoriginlite.database.kanjiLocalized
import com.zalratec.kanaoriginlite.database.meaningLocalized
import com.zalratec.kanaoriginlite.database.significanceLocalized
import com.zalratec.kanaoriginlite.databinding.FragmentImpressionBinding
import com.zalratec.kanaoriginlite.databinding.FragmentImpressionSceneformBinding
import com.zalratec.kanaoriginlite.getStyleColor
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.memo.AnswerStatus
import com.zalratec.kanaoriginlite.memo.KOStyleFragment
import com.zalratec.kanaoriginlite.memo.LangKind
import com.zalratec.kanaoriginlite.memo.OnQuestionAnsweredFragmentInteractionListener
import com.zalratec.kanaoriginlite.memo.Question
import com.zalratec.kanaoriginlite.memo.QuestionCategory
import com.zalratec.kanaoriginlite.memo.description

import java.util.Timer
import java.util.TimerTask

/**
 * Holds the question, theme and mode as constructor properties; newInstance passes them straight
 * through, with no arguments bundle.
 */
class ImpressionFragment(var question: Question, override val style: KOStyleTheme, override val mode: MemoMode) : KOStyleFragment(style, mode) {
    /**
     * Set in onAttach and cleared in onDetach; the safe call in onButtonPressed reports nothing
     * once detached.
     */
    private var listener: OnQuestionAnsweredFragmentInteractionListener? = null

    lateinit var impressionBinding: FragmentImpressionBinding
    lateinit var impressionSceneformBinding: FragmentImpressionSceneformBinding

    /**
     * Set in onCreateView before any getter below is read; it also tells which of the two lateinit
     * bindings has been initialized.
     */
    var hasScene: Boolean = false


    /**
     * This getter and the similar ones below return the view from whichever binding onCreateView
     * inflated.
     */
    val impressButton: Button
        get() {
            return if (hasScene) {
                impressionSceneformBinding.impressButton
            } else {
                impressionBinding.impressButton
            }
        }

    val speakerButton: ImageButton
        get() {
            return if (hasScene) {
                impressionSceneformBinding.speakerButton
            } else {
                impressionBinding.speakerButton
            }
        }



    val romajiTextView: TextView
        get() {
            return if (hasScene) {
                impressionSceneformBinding.romajiTextView
            } else {
                impressionBinding.romajiTextView
            }
        }

    val sourceLabel: TextView
        get() {
            return if (hasScene) {
                impressionSceneformBinding.sourceLabel
            } else {
                impressionBinding.sourceLabel
            }
        }

    val sourceDescLabel: TextView
        get() {
            return if (hasScene) {
                impressionSceneformBinding.sourceDescLabel
            } else {
                impressionBinding.sourceDescLabel
            }
        }


    /**
     * Reads impressionBinding in every case, so it is only usable when hasScene is false; the
     * scene paths of configStyle and configImpressionByQuestion never touch it.
     */
    val targetLabel: TextView
        get() {
            return impressionBinding.targetLabel
        }

    val targetDescLabel: TextView
        get() {
            return impressionBinding.targetDescLabel
        }

    val originLabel: TextView
        get() {
            return if (hasScene) {
                impressionSceneformBinding.originLabel
            } else {
                impressionBinding.originLabel
            }
        }

    val originContentTextView: TextView
        get() {
            return if (hasScene) {
                impressionSceneformBinding.originContentTextView
            } else {
                impressionBinding.originContentTextView
            }
        }

    /**
     * scene and transformationSystem are assigned only in setupSceneView; modelNode stays null
     * until the model has loaded and addNodeToScene runs.
     */
    lateinit var scene: Scene
    lateinit var transformationSystem: TransformationSystem
    var modelNode: TransformableNode? = null

    /**
     * Called after configImpressionByQuestion, so it colours views whose text and visibility are
     * already set.
     */
    private fun configStyle() {
        romajiTextView.setTextColor(style.highlightColor)

        sourceLabel.setTextColor(style.mainColor)
        sourceDescLabel.setTextColor(style.decentColor)

        // The scene layout has no target views, and the getters would read the uninitialized plain
        // binding.
        if (!hasScene) {
            targetLabel.setTextColor(style.mainColor)
            targetDescLabel.setTextColor(style.decentColor)
        }

        originLabel.setTextColor(style.highlightInvertColor)
        // ColorStateList takes the first state set that matches, so the pressed entry wins and the
        // empty set matches every other state.
        val states1 = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
        // Both entries are the same, so originLabel and impressButton get highlightColor whether
        // pressed or not.
        val colors1 = intArrayOf(style.highlightColor, style.highlightColor)
        originLabel.backgroundTintList = ColorStateList(states1, colors1)


        originContentTextView.setTextColor(style.decentColor)


        impressButton.setTextColor(style.highlightColor)
        impressButton.backgroundTintList = ColorStateList(states1, colors1)

        // The speaker button turns highlightColor when pressed and uses the speaker colours
        // otherwise.
        val colors2 = intArrayOf(style.highlightColor, style.speakerBackgroundColor)
        val colors3 = intArrayOf(style.highlightColor, style.speakerTintColor)
        speakerButton.backgroundTintList = ColorStateList(states1, colors2)
        speakerButton.imageTintList = ColorStateList(states1, colors3)
    }

    /**
     * Builds the scene for a word that has a model: hidden start, background colour from the
     * theme, drag rotation, camera pose, delayed reveal, then the model load and a resume.
     */
    private fun setupSceneView(word: Word) {
        impressionSceneformBinding.sceneView.alpha = 0.0f
        val displayMetrics = resources.displayMetrics
        transformationSystem = TransformationSystem(displayMetrics, FootprintSelectionVisualizer())
        scene = impressionSceneformBinding.sceneView.scene

        val renderer = impressionSceneformBinding.sceneView.renderer!!
        val color = getStyleColor(requireContext(), style.sceneViewBackground)
        renderer.setClearColor(Color(color))

        // Horizontal drags rotate the model around the vertical axis
        var lastX = 0f
        var deltaX = 0f
        // Peek listeners see touches before the nodes do. ACTION_DOWN only records the start x.
        // Each move adds the leftward step to deltaX and sets an absolute rotation of -deltaX
        // degrees about the Y axis. Example: lastX 100, rawX 130 gives stepX -30, so deltaX is -30
        // and the angle is 30 degrees. deltaX is never reset, so a new drag continues from the
        // last angle.
        scene.addOnPeekTouchListener { hitTestResult, event ->
            val rawX = event.rawX
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = rawX
                }
                MotionEvent.ACTION_MOVE -> {
                    val stepX = lastX - rawX
                    deltaX += stepX
                    lastX = rawX
                    modelNode?.let {
                        it.localRotation =
                            Quaternion.axisAngle(Vector3(0f, 1f, 0f), -deltaX)
                    }
                }
            }
        }

        // The camera is raised 0.5 units and tilted down 27 degrees toward the model, which sits
        // one unit ahead at z -1. The narrow 20-degree field of view frames the model closely.
        scene.camera.apply {
            localPosition = Vector3(0f, 0.5f, 0f)
            localRotation = Quaternion.axisAngle(Vector3.left(), 27f)
            verticalFovDegrees = 20.0f
        }

        // Keep the scene hidden for the first frames, then show it
        var frameLifeCount = 0
        scene.addOnUpdateListener {
            // The check runs before the increment, so updates with counts 0 to 11 leave alpha at
            // 0. The view becomes opaque on the thirteenth update and is set again on each update
            // after it.
            if (frameLifeCount > 11) {
                if (impressionSceneformBinding.sceneView != null) {
                    impressionSceneformBinding.sceneView.alpha = 1f
                }
            }
            frameLifeCount++
        }

        // The model source is a relative URI built from scene_name with ".sfb" appended.
        val uri = Uri.parse(word.scene_name + ".sfb")
        renderObject(uri)
        // Starts rendering right away, since the scene is built inside onViewCreated.
        impressionSceneformBinding.sceneView.resume()
    }

    override fun onResume() {
        super.onResume()
        println("resume sceneview")
        // The hasScene guard keeps the uninitialized Sceneform binding from being read for plain
        // cards.
        if (hasScene && impressionSceneformBinding.sceneView != null) {
            impressionSceneformBinding.sceneView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        println("pause sceneview")
        // Pauses rendering while the fragment is not in the foreground; onResume resumes it.
        if (hasScene && impressionSceneformBinding.sceneView != null) {
            impressionSceneformBinding.sceneView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        println("Stop sceneview")
    }

    override fun onDestroy() {
        println("Destory sceneview")
        super.onDestroy()
        // Releases the scene view if the impress button has not already done so.
        stopSceneView()
    }

    /**
     * exceptionally returns null, so the last thenAccept runs on success and failure alike. After
     * a failure modelNode is still null and the scaling is skipped.
     */
    private fun renderObject(uri: Uri) {
        // The build is asynchronous, so the callbacks below run after setupSceneView has returned.
        ModelRenderable.builder()
            .setSource(requireContext(), uri)
            .build()
            .thenAccept {
                addNodeToScene(it)
            }
            .exceptionally {
                // Shows the load error's message in a dialog; requireContext throws if the
                // fragment has detached before the load fails.
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(it.message).setTitle("error!")
                val dialog = builder.create()
                dialog.show()
                return@exceptionally null
            }
            .thenAccept {
                modelNode?.let {
                    // The model's collision Box gives its unscaled size.
                    val box = it.renderable?.collisionShape as Box
                    // Scale the model so its larger side is 0.25 units
                    val scale = 0.25f / if (box.size.x > box.size.y) box.size.x else box.size.y
                    println("new box size ${box.size.y * scale} ${box.size.x * scale}")
                    // Example: a box 0.5 wide and 1.0 tall gives scale 0.25 / 1.0 = 0.25, so the
                    // model ends 0.125 wide and 0.25 tall.
                    it.localScale = Vector3(scale, scale, scale)
                    // Moves the model down by half its scaled height, -0.125 in the example, and
                    // keeps the depth set in addNodeToScene.
                    it.worldPosition =
                        Vector3(0f, -box.size.y * scale / 2.0f, it.worldPosition.z)
                }
            }
    }

    private fun addNodeToScene(model: ModelRenderable?) {
        // A null model leaves modelNode null, which disables drag rotation and scaling.
        if (model == null) {
            return
        }

        // Tying the node to transformationSystem lets its controllers and the footprint visualizer
        // act on it; only rotation is left on.
        val node = TransformableNode(transformationSystem)
        node.setParent(node.scene)
        node.rotationController.isEnabled = true
        node.scaleController.isEnabled = false
        node.translationController.isEnabled = false
        // Places the model one unit ahead of the origin, inside the camera's downward view.
        node.localPosition = Vector3(0f, 0f, -1.0f)

        node.name = "peach"
        node.renderable = model

        // Set before the node joins the scene, so the drag listener and the scaling step can find
        // it.
        modelNode = node


        scene.addChild(node)

        // Selecting the node shows the footprint visualizer under it.
        transformationSystem.selectNode(node)
    }

    /**
     * Fills the text views for each category and schedules the sound. soundDelay stays 0 except
     * for scene words, which wait 500 ms while the scene starts up.
     */
    private fun configImpressionByQuestion(question: Question) {
        val context = requireContext()
        var soundDelay:Long = 0
        when (question.category) {
            QuestionCategory.KANA -> {
                val kana = question.questionData as KanaData
                val target = question.targetKind!!
                val context = requireContext()
                println("targetKind to impression" + target.description(context))

                sourceLabel.text = kana.romaji
                romajiTextView.text = null
                // Collapses the romaji view to zero size, since sourceLabel already shows the
                // romaji for kana.
                val layoutParams = romajiTextView.layoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                romajiTextView.layoutParams = layoutParams

                when (target) {
                    LangKind.HIRAGANA -> {
                        targetLabel.text = kana.hiragana
                        targetDescLabel.text = LangKind.HIRAGANA.description(requireContext())

                        // Origin text is built only for ids below 47; for other ids this branch
                        // leaves originContentTextView unset.
                        if (kana.id < 47) {

                            val  context = requireContext()
                            // string1 ends with an opening bracket and string2 starts with a
                            // space. That space, at index string1.length, is the slot the first
                            // image replaces.
                            val string1 = context.getString(R.string.originated, kana.hiraganaOrigin, context.localizedString(R.string.cursive_script_short)) + "「"
                            val string2 = " 」" + context.localizedString(R.string.cursive_script_write_as) + "「 」"
                            val originContent = string1 + string2

                            val spannableString: SpannableString = SpannableString(originContent)
                            val d1 = KanaOriginUtils(requireContext()).getTintedDrawable(KanaOriginUtils(requireContext()).getDrawableIntWithName(kana.romaji + "_kanji_cao_svg") , style.mainColor)
                            spannableString.setSpan(ImageSpan(d1, ImageSpan.ALIGN_BASELINE), string1.length, string1.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            val d2 = KanaOriginUtils(requireContext()).getTintedDrawable(KanaOriginUtils(requireContext()).getDrawableIntWithName(kana.romaji + "_hiragana_svg") , style.mainColor)
                            // The second slot is the space inside the final bracket pair, two
                            // characters from the end. Example: if the write-as text has 3 chars,
                            // string2 is 8 long and the slot is its index 6.
                            spannableString.setSpan(ImageSpan(d2, ImageSpan.ALIGN_BASELINE), string1.length + string2.length - 2, string1.length + string2.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            originContentTextView.text = spannableString
                        }
                    }
                    LangKind.KATAKANA -> {
                        targetLabel.text = kana.katakana
                        targetDescLabel.text = LangKind.KATAKANA.description(requireContext())
                        if (kana.id < 47) {
                                // REVIEW mode picks the drawable whose name has the extra "_red"
                                // part.
                                val katakanaKanjiName = if (mode == MemoMode.REVIEW) {kana.romaji + "_katakana_kanji_red_svg" } else { kana.romaji + "_katakana_kanji_svg" }

                            val  context = requireContext()
                            val string1 = context.getString(R.string.originated, kana.katakanaOrigin, context.localizedString(R.string.regular_script_short)) + "「"
                            // One placeholder space at string1.length takes the kanji image.
                            val string2 = " 」"
                            val originContent = string1 + string2

                            val spannableString = SpannableString(originContent)
                            val d = KanaOriginUtils(requireContext()).getTintedDrawable(KanaOriginUtils(requireContext()).getDrawableIntWithName(katakanaKanjiName))
                            spannableString.setSpan(ImageSpan(d, ImageSpan.ALIGN_BASELINE), string1.length, string1.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            originContentTextView.text = spannableString
                        }
                    }
                    else -> {
                        println("we dont have others now")
                    }
                }

                // Entries whose type is not "kana" keep the origin views invisible, so the layout
                // does not shift.
                if (kana.type != "kana") {
                    originLabel.visibility = View.INVISIBLE
                    originContentTextView.visibility = View.INVISIBLE
                }
            }

            QuestionCategory.WORD -> {
                val word = question.questionData as Word
                val target = question.targetKind!!

                romajiTextView.text = word.romaji
                // Must agree with the has_scene test in onCreateView, because the scene path reads
                // the Sceneform binding. The target views are skipped there, as the scene layout
                // lacks them.
                if (word.has_scene == 1) {
                    println("we shuld show 3d model")
                    setupSceneView(word)
                    soundDelay = 500
                } else {
                    targetLabel.text = word.meaningLocalized(context)
                    targetDescLabel.text = requireContext().localizedString(R.string.meaning)
                }

                // Falls back from kanji with its kana reading, to hiragana, to katakana; if all
                // three are null, sourceLabel gets null text.
                if (word.kanji != null) {
                    sourceLabel.text = word.kanji
                    sourceDescLabel.text = word.hiragana ?: word.katakana
                } else if (word.hiragana != null) {
                    sourceLabel.text = word.hiragana
                    sourceDescLabel.text = LangKind.HIRAGANA.description(requireContext())
                } else {
                    sourceLabel.text = word.katakana
                    sourceDescLabel.text = LangKind.KATAKANA.description(requireContext())
                }
                if (word.significance != null) {
                    if (word.has_scene == 1) {
                        println("we shuld show 3d model")
                        // Scene cards have no target label, so the meaning is joined to the
                        // significance with a comma in the origin text.
                        originContentTextView.text = word.meaningLocalized(context) + "，" + word.significanceLocalized(context)
                    } else {
                        originContentTextView.text = word.significanceLocalized(context)
                    }

                } else {
                    originLabel.visibility = View.INVISIBLE
                    originContentTextView.visibility = View.INVISIBLE
                }
            }

            QuestionCategory.CALENDER -> {
                val calender = question.questionData as KOCalender
                romajiTextView.text = calender.romaji

                targetLabel.text = calender.kanjiLocalized(context)

                sourceLabel.text = calender.kanji
                sourceDescLabel.text = calender.hiragana
                targetDescLabel.text = requireContext().localizedString(R.string.meaning)

                // A traditional name fills the origin text, with the significance appended when
                // present. Without one, a significance replaces the target label's localized kanji
                // and the origin views are hidden.
                if (calender.traditional_name != null) {
                    originContentTextView.text = calender.traditional_name
                    if (calender.significance != null) {
                        originContentTextView.text = calender.traditional_name + " " + calender.significanceLocalized(context)
                    }
                } else if (calender.significance != null) {
                    targetLabel.text = calender.significanceLocalized(context)
                    originLabel.visibility = View.INVISIBLE
                    originContentTextView.visibility = View.INVISIBLE
                } else {
                    originLabel.visibility = View.INVISIBLE
                    originContentTextView.visibility = View.INVISIBLE
                }
            }

            // Numbers show their digits as the target and have no origin notes.
            QuestionCategory.NUMBER -> {
                val number = question.questionData as KONumber
                val context = requireContext()

                romajiTextView.text = number.romaji
                targetLabel.text = number.number.toString()

                sourceLabel.text = number.hiragana
                sourceDescLabel.text = LangKind.HIRAGANA.description(context)
                targetDescLabel.text = requireContext().localizedString(R.string.meaning)

                originLabel.visibility = View.INVISIBLE
                originContentTextView.visibility = View.INVISIBLE
            }
            else -> {
            }
        }

        // Each call makes a new Timer, so speak runs on the Timer's thread after soundDelay
        // milliseconds.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                speak()
            }
        }, soundDelay)

    }

    /**
     * Does nothing when question.sound is null; the speaker button calls it again on demand.
     */
    private fun speak() {
        // The Timer fires after soundDelay: a card that was already answered and left has no context.
        val context = context ?: return
        question.sound?.let {
            KanaOriginUtils(context).playSound(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        impressButton.setOnClickListener {
            // Disabling on the first tap stops a second tap from reporting the same card twice.
            impressButton.isEnabled = false
            onButtonPressed()
        }

        speakerButton.setOnClickListener {
          speak()
        }

        // Content goes first, then colours, and both run after the listeners are wired.
        configImpressionByQuestion(question)
        configStyle()
    }


    /**
     * Decides hasScene and inflates exactly one binding; the other lateinit binding is never
     * initialized.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        when (question.category) {
            QuestionCategory.WORD -> {
                val word = question.questionData as Word
                if (word.has_scene==1) {
                    hasScene = true
                    impressionSceneformBinding = FragmentImpressionSceneformBinding.inflate(inflater, container, false)
                    return impressionSceneformBinding.root
                } else {
                    hasScene = false
                    impressionBinding = FragmentImpressionBinding.inflate(inflater, container, false)
                    return impressionBinding.root
                }
            }
            else -> {
                hasScene = false
                impressionBinding = FragmentImpressionBinding.inflate(inflater, container, false)
                return impressionBinding.root
            }
        }
    }

    /**
     * Stops the scene before handing off, then reports the card with a score of 0.0 and status
     * RIGHT.
     */
    private fun onButtonPressed() {
        stopSceneView()
        listener?.moveToNextQuestion(question, 0.0, AnswerStatus.RIGHT)
    }

    private fun stopSceneView() {
        // Pause comes before destroy. The hasScene guard skips plain cards, whose Sceneform
        // binding does not exist.
        if (hasScene && impressionSceneformBinding.sceneView != null) {
            impressionSceneformBinding.sceneView.pause()
            impressionSceneformBinding.sceneView.destroy()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, or attaching throws a RuntimeException
        // naming the context.
        if (context is OnQuestionAnsweredFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnQuestionAnsweredFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Builds the fragment through its constructor, so the question, style and mode are not
         * saved in arguments.
         */
        @JvmStatic fun newInstance(question: Question, style: KOStyleTheme, mode: MemoMode) =
            ImpressionFragment(question, style, mode)
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
