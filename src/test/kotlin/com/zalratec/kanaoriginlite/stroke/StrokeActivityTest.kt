/*
 * Runs the stroke screen with native graphics so that views really draw into bitmaps. It then
 * checks the romaji label, the SVG page the web view was given and the tracing canvas. The single
 * test starts at kana 1 in hiragana, steps forward, switches to katakana and steps back past the
 * first kana. It then draws a stroke and erases it. The page is read from the shadow's last
 * loadDataWithBaseURL call, so each check sees the most recent load.
 */
package com.zalratec.kanaoriginlite.stroke

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.divyanshu.draw.widget.DrawView
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.kanaLookup.KanaLookUpItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The stroke screen as the kana card starts it: its SVG, previous/next kana, the script switch and the tracing canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StrokeActivityTest {
    /**
     * Idles the main looper every 20 ms until done() holds or 10 seconds pass. It does not assert
     * on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Draws the view into a fresh ARGB bitmap, which starts all zero, and counts the pixels whose
     * value is not zero. createBitmap throws on a zero width or height, so the view must already
     * be laid out, which visible() provides.
     */
    private fun inkedPixels(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.count { it != 0 }
    }

    @Test fun loadsTheKanaSvgStepsThroughKanaAndClearsTheCanvas() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), StrokeActivity::class.java)
            .putExtra("kanaId", 1).putExtra("kanaType", "kana").putExtra("kanaMode", KanaLookUpItem.HIRAGANA.ordinal)
        val activity = Robolectric.buildActivity(StrokeActivity::class.java, intent).setup().visible().get()
        val romaji = activity.findViewById<TextView>(R.id.romajiTextView)
        // A lambda, so each call reads whatever page was loaded most recently.
        val page = { shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data }
        // The first kana loads asynchronously. A filled romaji label marks that its page has been
        // loaded.
        idleUntil { romaji.text.isNotEmpty() }
        assertEquals("a", romaji.text.toString())
        assertTrue(page().contains("あ<animate"))

        // No idle runs after this click or after the switch, so the label and page must update
        // synchronously.
        activity.findViewById<View>(R.id.nextKanaButton).performClick()
        assertEquals("i", romaji.text.toString())
        assertTrue(page().contains("い<animate"))
        (activity.supportActionBar!!.customView.findViewById<Switch>(R.id.kanaMode)).isChecked = true
        // Checking the switch in the action bar's custom view redraws the same kana, い, as
        // katakana イ.
        assertTrue(page().contains("イ<animate"))

        // Two steps back from い: the first reaches あ, and the second has no earlier kana. The
        // label therefore stays a, and a no_more_prev toast is shown.
        activity.findViewById<View>(R.id.prevKanaButton).performClick()
        activity.findViewById<View>(R.id.prevKanaButton).performClick()
        assertEquals("a", romaji.text.toString())
        assertEquals(activity.getString(R.string.no_more_prev), ShadowToast.getTextOfLatestToast())

        val canvas = activity.findViewById<DrawView>(R.id.draw_view)
        val time = SystemClock.uptimeMillis()
        // Down, move and up share one timestamp and make one stroke from (10,10) through (60,40)
        // to (80,40). The last argument is the meta state.
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 80f, 40f, 0))
        assertTrue(inkedPixels(canvas) > 0)
        activity.findViewById<View>(R.id.eraseButton).performClick()
        // After erase, every pixel the canvas draws must be zero.
        assertEquals(0, inkedPixels(canvas))
    }
}
