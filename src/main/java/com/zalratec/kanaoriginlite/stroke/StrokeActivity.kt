/*
 * Shows the stroke-order animation for one kana and gives a canvas on which to practise writing
 * it. The activity reads a start id and a mode index from its intent and sets up the WebView. It
 * then observes the kana list from the view model and loads the starting kana. Switching script or
 * moving between neighbours calls updateWithKana. That call clears the canvas, reads an SVG asset
 * from a hex-encoded name, wraps it in HTML and loads it into the WebView.
 */
package com.zalratec.kanaoriginlite.stroke

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.divyanshu.draw.widget.DrawView
import com.zalratec.kanaoriginlite.AnalyzeEventTrack
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.database.KanaData
import com.zalratec.kanaoriginlite.hexString
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import com.zalratec.kanaoriginlite.kanaLookup.kanalist.KanaListViewModel
import com.zalratec.kanaoriginlite.localizedString

class StrokeActivity : AppCompatActivity() {
    /**
     * Replaced on each LiveData emission. The prev and next buttons look up neighbours here by id.
     */
    var allKanas: List<KanaData> = emptyList()
    /**
     * Stays null until the first non-digraph kana is shown, and both navigation buttons do nothing
     * while it is null.
     */
    var currentKana: KanaData? = null

    var isShowKatakana = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.stroke_activity)

        val kanaID = intent.getIntExtra("kanaId", 0)
        val kanaType = intent.getStringExtra("kanaType")
        val kanaMode = intent.getIntExtra("kanaMode", 0)

        // The extra indexes the enum directly, so a missing extra means the first constant, and an
        // index out of range throws.
        val mode = KanaLookUpItem.values()[kanaMode]

        // Katakana is shown for every mode except HIRAGANA and ALL.
        isShowKatakana = mode != KanaLookUpItem.HIRAGANA && mode != KanaLookUpItem.ALL

        println("kanaID $kanaID kanaType $kanaType")

        // The WebView is configured before any data can arrive and load an SVG into it.
        // isShowKatakana is set before configActionBar reads it for the switch.
        configWebview()
        prepareData(kanaID)
        configActionBar()
        configDrawView()
    }

    fun configDrawView() {
        val drawView = findViewById<DrawView>(R.id.draw_view)
        // Converts 6 dp to pixels, so a density of 2.0 gives a 12 px stroke.
        drawView.setStrokeWidth(resources.displayMetrics.density * 6f)
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only night mode draws in white. Day mode and an undefined mode both fall back to black.
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES
            -> drawView.setColor(Color.WHITE)
            Configuration.UI_MODE_NIGHT_NO -> {
                drawView.setColor(Color.BLACK)
            }
            else ->
                drawView.setColor(Color.BLACK)
        }

        val clearButton =
            findViewById<ImageButton>(R.id.eraseButton)
        clearButton.setOnClickListener {
            drawView.clearCanvas()
        }

        val prevButton =
            findViewById<ImageButton>(R.id.prevKanaButton)

        prevButton.setOnClickListener {
            val cK = currentKana
            if (cK != null) {
                // Neighbours are found by id ± 1, which only works while the ids are consecutive.
                // When none matches, the user gets a toast, whereas the next button stays silent.
                val nextKana = allKanas.firstOrNull { it.id == (cK.id - 1) }
                nextKana?.let {
                    updateWithKana(it)
                }
                    ?: run {
                        Toast.makeText(
                            applicationContext,
                            localizedString(this,R.string.no_more_prev), Toast.LENGTH_SHORT
                        )
                            .show()
                    }
            }
        }

        val nextButton =
            findViewById<ImageButton>(R.id.nextKanaButton)
        nextButton.setOnClickListener {
            val cK = currentKana
            if (cK != null) {
                val nextKana = allKanas.firstOrNull { it.id == (cK.id + 1) }
                nextKana?.let {
                    updateWithKana(it)
                }
            }
        }
    }

    fun configActionBar() {
        val actionBar: ActionBar? = supportActionBar

        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.stroke_mode_control, null)
        actionBar?.customView = customView
        val kanaMode = customView.findViewById<Switch>(R.id.kanaMode)
        kanaMode.isChecked = isShowKatakana

        // Flipping the switch reloads the current kana in the other script, which also clears the
        // canvas.
        kanaMode.setOnCheckedChangeListener { buttonView, isChecked ->
            println(isChecked)

            isShowKatakana = isChecked
            currentKana?.let {
                updateWithKana(it)
            }
        }
    }

    fun loadSVGToWebview(name: String) {
        val webview = findViewById<WebView>(R.id.webview)
        // The hex name is prefixed with "0", so a name "abcd" opens "kanaStrokes/0abcdd_anim.svg";
        // AssetManager.open throws if that asset does not exist.
        val svgContent = readAsset(applicationContext, "kanaStrokes/0${name}_anim.svg")
        val htmlString = SVGLoader(svgContent).html
        // With the asset base URL, relative references inside the page resolve against the app's
        // assets folder.
        webview.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "utf-8", null)
    }

    fun prepareData(initKanaID: Int) {
        // The view model is scoped to the activity, so it survives configuration changes.
        val viewModel: KanaListViewModel by viewModels()
        viewModel.getKanas(this)
            .observe(this, Observer { kanas ->
                this.allKanas = kanas
                // Every emission selects initKanaID again, so a later update to the list jumps
                // back to the starting kana.
                kanas.firstOrNull { it.id == initKanaID }?.let {
                    updateWithKana(it)
                }
            })
    }

    fun updateWithKana(kana: KanaData) {

        // The event is tracked before the digraph check, so it fires even when the kana is then
        // not shown.
        AnalyzeEventTrack.trackEvent("stroke", hashMapOf("kana" to kana.romaji))

        val drawView = findViewById<DrawView>(R.id.draw_view)
        drawView.clearCanvas()

        // For a digraph, the method shows a toast and returns early, leaving currentKana
        // unchanged. Navigation that reaches a digraph therefore stays on the previous kana.
        if (kana.type == "digraph") {
            Toast.makeText(
                applicationContext,
                localizedString(this,R.string.no_more_next),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        currentKana = kana

        val romajiTextView =
            findViewById<TextView>(R.id.romajiTextView)

        // The script is chosen when the value is first read, which reflects the value of
        // isShowKatakana at that moment.
        val targetText  by lazy {
            if (isShowKatakana) {
                kana.katakana
            } else {
                kana.hiragana
            }
        }

        romajiTextView.text = kana.romaji

        loadSVGToWebview(targetText.hexString)
    }

    fun configWebview() {
        val webview =
            findViewById<WebView>(R.id.webview)

        // Setting even an empty client keeps page navigation inside this WebView instead of
        // handing it to another app.
        webview.webViewClient = object : WebViewClient() {
        }

        webview.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(
                message: String,
                lineNumber: Int,
                sourceID: String
            ) {
                // Page console output goes to logcat under a fixed tag, and the source ID is
                // dropped.
                Log.d(
                    "MyApplication",
                    "$message -- From line $lineNumber"
                )
            }
        }

        webview.setBackgroundColor(Color.TRANSPARENT)
        webview.setVerticalScrollBarEnabled(false)
        webview.setHorizontalScrollBarEnabled(false)


        val settings = webview.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

    }

    fun readAsset(context: Context, fileName: String): String {
        val inputStream = context.assets.open(fileName)
        // use closes the reader after the whole asset has been read into one string.
        return inputStream.bufferedReader().use {
            it.readText()
        }
    }
}
