/*
 * Shows a bundled HTML asset or a remote URL in a web view, chosen by an integer mode extra
 * compared with WebViewMode ordinals. When the web view client reports a jump to WeChat, the
 * screen becomes a hidden purchase-confirmation layout and a flag is set. Later resumes and that
 * layout's button fetch the user's memberships with the stored token. A kana50 membership marks
 * the user paid and fades in thanks, and any successful fetch closes the activity two seconds
 * later.
 */
package com.zalratec.kanaoriginlite.custom_view

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.httpGet
import com.google.gson.Gson
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.WebViewMode
import com.zalratec.kanaoriginlite.databinding.ActivityKowebviewBinding
import com.zalratec.kanaoriginlite.databinding.PurcahseConfirmBinding
import com.zalratec.kanaoriginlite.miaojiandaoProduction
import com.zalratec.kanaoriginlite.purchase.XWebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.BufferedReader
import java.util.Timer
import kotlin.concurrent.schedule

class KOWebviewActivity : AppCompatActivity() {
    private lateinit var kowebviewBinding : ActivityKowebviewBinding
    /**
     * Assigned only inside the WeChat callback's UI-thread block; onResume reads it only once
     * wechatPading is true.
     */
    private lateinit var purchaseBinding: PurcahseConfirmBinding

    /**
     * Set by the WeChat callback and never cleared, so every later resume re-checks membership.
     */
    var wechatPading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kowebviewBinding = ActivityKowebviewBinding.inflate(layoutInflater)
        setContentView(kowebviewBinding.root)

        // Defaults to 0 when the extra is absent; a value matching neither the File nor the URL
        // ordinal loads nothing.
        val mode = intent.getIntExtra("webviewMode", 0)

        val xWebViewClient = XWebViewClient()
        // The layout swap is posted through runOnUiThread so the view work happens on the main
        // thread whichever thread delivers the callback.
        xWebViewClient.setJumpToWechatCallback {
            println("app has jump to wechat")
            wechatPading = true
            runOnUiThread {
                val thanksBinding = PurcahseConfirmBinding.inflate(layoutInflater)
                purchaseBinding = thanksBinding
                setContentView(thanksBinding.root)
                // All three views start transparent; onResume reveals the button and showThanks
                // fades in the image and text.
                thanksBinding.rainbowImageView.alpha = 0F
                thanksBinding.thanksTextView.alpha = 0F
                thanksBinding.purchaseButton.alpha = 0F
                thanksBinding.purchaseButton.setOnClickListener {
                    checkMembership()
                }
            }
        }
        kowebviewBinding.webview.webViewClient = xWebViewClient

        kowebviewBinding.webview.settings.javaScriptEnabled = true

        // AUTO is only the default here; the file branch switches to FORCE_DARK_ON in night mode.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(kowebviewBinding.webview.settings, WebSettingsCompat.FORCE_DARK_AUTO);
        }

        if (mode == WebViewMode.File.ordinal) {
            val filename = intent.getStringExtra("filename")
            title = intent.getStringExtra("name")
            // For a filename extra of "intro", the asset opened is "intro.html" from the assets
            // root.
            val filename_with_ext = "$filename.html"
            val input_stream = application.assets.open(filename_with_ext)
            var cssFilename = "style.css"

            val content = input_stream.bufferedReader().use(BufferedReader::readText)
            var adaptedContent = content
            // In night mode every "style.css" in the page text becomes "dark.css", so the page
            // links the dark stylesheet instead.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                WebSettingsCompat.setForceDark(kowebviewBinding.webview.settings, WebSettingsCompat.FORCE_DARK_ON)
                kowebviewBinding.webview.setBackgroundColor(Color.BLACK)
                cssFilename = "dark.css"
                adaptedContent = content.replace("style.css", cssFilename)
            } else {
                kowebviewBinding.webview.setBackgroundColor(Color.WHITE)
            }

            // The base URL makes relative links such as the stylesheet resolve inside
            // assets/historyHTML, although the HTML itself was read from the assets root.
            kowebviewBinding.webview.loadDataWithBaseURL("file:///android_asset/historyHTML/" , adaptedContent, "text/html", "utf-8", null);
        } else if (mode == WebViewMode.URL.ordinal) {
            val urlString = intent.getStringExtra("url")
            val titleName = intent.getStringExtra("name")
            if (titleName != null) {
                title = titleName
            }
            if (urlString != null) {
                kowebviewBinding.webview.loadUrl(urlString)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        println("check the order list yo")
        // Returning from WeChat reveals the confirmation button and checks membership at once; the
        // button repeats the check on demand.
        if (wechatPading) {
            purchaseBinding.purchaseButton.alpha = 1F
            checkMembership()
        }
    }

    /**
     * The image fades in over 500 ms and the text over 1500 ms, both linearly from the alpha 0 set
     * at inflation.
     */
    private fun showThanks() {
        purchaseBinding.rainbowImageView.let {
            it.animate().run {
                setInterpolator(LinearInterpolator())
                duration = 500
                alpha(1.0F)
                start()

            }
        }

        purchaseBinding.thanksTextView.let {
            it.animate().run {
                setInterpolator(LinearInterpolator())
                duration = 1500
                alpha(1.0F)
                start()

            }
        }
    }


    private fun checkMembership() {
        // A stored user ID and token are both required; if either is null the method returns
        // without sending a request.
        KanaOriginUtils(this).userID ?: return
        val authToken = KanaOriginUtils(this).userToken ?:return
        (miaojiandaoProduction + "/users")
            .httpGet()
            .header("Authorization", authToken)
            .response(MembershipDeserializer(Gson())) { _, _, result ->
                result.fold({
                    // On success, the paid flag is set and thanks are shown only if some
                    // membership has type kana50.
                    user ->
                    runOnUiThread {
                        val purchased50Kana = user.memberships.find { it -> it.membershipType == "kana50" }
                        if (purchased50Kana != null) {
                            KanaOriginUtils(this).isPaidUserFor50KanaLession = true
                            showThanks()
                        }

                        // The two-second timer finishes the activity whether or not kana50 was
                        // found, calling finish from the timer's thread.
                        Timer().schedule(2000) {
                            finish()
                        }

                    }
                }, {
                    // Request or parse failures are ignored, so the screen stays open and the
                    // button can retry.
                    error ->
                })
            }
    }
}
