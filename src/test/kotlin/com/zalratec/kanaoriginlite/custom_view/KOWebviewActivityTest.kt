/*
 * Opens KOWebviewActivity on a bundled historyHTML article and checks the HTML went into the
 * WebView through loadDataWithBaseURL. The base URL is the historyHTML asset folder, so relative
 * links in the page, such as style.css, resolve against the bundled assets. The test also checks
 * the article heading and that the name extra became the activity title.
 */
package com.zalratec.kanaoriginlite.custom_view

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A history row's article opens in file mode from the bundled historyHTML assets. */
@RunWith(RobolectricTestRunner::class)
class KOWebviewActivityTest {
    @Test fun bundledArticleOpensInFileMode() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), KOWebviewActivity::class.java)
            .putExtra("filename", "historyHTML/$ARTICLE")
            .putExtra("name", "Man'yōgana")
        val activity = Robolectric.buildActivity(KOWebviewActivity::class.java, intent).setup().get()

        // This holds only the last loadDataWithBaseURL call. It is null if the page was loaded by
        // URL instead, and the dereferences below would then fail.
        val page = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/historyHTML/", page.baseUrl)
        assertTrue(page.data.contains("href=\"style.css\""))
        assertTrue(page.data.contains("<h1>Man'yōgana</h1>"))
        assertEquals("Man'yōgana", activity.title)
    }

    private companion object {
        const val ARTICLE = "history_2_en"
    }
}
