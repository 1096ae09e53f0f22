/*
 * Sends method calls to HomeTab's legacy, purchase and widgets channels through the Flutter
 * fragment's messenger, and records each outcome in a Reply. JUnit creates a new test instance for
 * every test, so each test gets a fresh HomeTab and no pending checkout carries over. Most
 * handlers fill the Reply before call returns. openCheckout is different: its Reply stays empty
 * until the test hands HomeTab an activity result through shadowOf(home).receiveResult. The
 * WebSettingsCompat shadow lets the checkout screen set up its WebView under Robolectric.
 */
package com.zalratec.kanaoriginlite

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.test.core.app.ApplicationProvider
import com.zalratec.kanaoriginlite.purchase.MjdCheckoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.MethodResult

/** The three method channels of HomeTab, called the way the Dart side calls them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeTabChannelsTest.ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
class HomeTabChannelsTest {
    /** Robolectric's WebView has no provider APK behind it, so it cannot take WebView-only settings. */
    @Implements(WebSettingsCompat::class)
    class ShadowWebSettingsCompat {
        companion object {
            @JvmStatic @Implementation
            fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {}
        }
    }

    /**
     * A Reply keeps its defaults until the channel answers. A null value with a null code and
     * notImplemented false therefore looks the same whether the handler sent success(null) or has
     * not answered yet.
     */
    class Reply : MethodResult {
        var value: Any? = null
        var code: String? = null
        var notImplemented = false
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { code = errorCode }
        override fun notImplemented() { notImplemented = true }
    }

    private val home = Robolectric.buildActivity(HomeTab::class.java).setup().get()

    /**
     * The Reply is returned as soon as invokeMethod returns. It is complete only for handlers that
     * answer synchronously.
     */
    private fun call(channel: String, method: String, args: Any? = null) = Reply().also {
        home.flutterFragment.engine.dartRunner.messenger
            .invokeMethod("com.example.kanaoriginlite/$channel", method, args, it)
    }

    @Test fun appInfo() {
        // Both strings are fixed app values. An unknown method name takes the notImplemented path,
        // not an error code.
        assertEquals("2.0.2", call("legacy", "appVersion").value)
        assertEquals("cn", call("legacy", "distributionChannel").value)
        assertTrue(call("legacy", "noSuchMethod").notImplemented)
    }

    @Test fun writeAndReadPreferences() {
        assertNull(call("legacy", "writePreference", mapOf("key" to "name", "value" to "kana")).code)
        call("legacy", "writePreference", mapOf("key" to "count", "value" to 3))
        // The value 5_000_000_000 does not fit in an Int, so it is written and read back as a
        // Long, while 3 comes back as an Int.
        call("legacy", "writePreference", mapOf("key" to "big", "value" to 5_000_000_000L))
        call("legacy", "writePreference", mapOf("key" to "ratio", "value" to 0.5))
        call("legacy", "writePreference", mapOf("key" to "done", "value" to true))
        // Writing null removes the key, so "done" is missing from the expected map even though
        // true was written just before.
        call("legacy", "writePreference", mapOf("key" to "done", "value" to null))
        // This set is written directly into the same preferences file the channel reads.
        // readPreferences returns it as a list.
        home.getSharedPreferences("com.example.kanaorigin.prefs", 0).edit().putStringSet("tags", setOf("a")).commit()
        assertEquals(
            mapOf("name" to "kana", "count" to 3, "big" to 5_000_000_000L, "ratio" to 0.5, "tags" to listOf("a")),
            call("legacy", "readPreferences").value
        )
        // An empty key is rejected with invalid_key, and a list value with unsupported_value. Both
        // checks run after the read, so they leave the compared map unchanged.
        assertEquals("invalid_key", call("legacy", "writePreference", mapOf("key" to "", "value" to 1)).code)
        assertEquals("unsupported_value", call("legacy", "writePreference", mapOf("key" to "k", "value" to listOf(1))).code)
    }

    @Test fun resetLearningPreferences() {
        home.getSharedPreferences("com.example.kanaorigin.prefs", 0).edit().putBoolean("lesson1", true).commit()
        // Every listed key is set to false. lesson2 had no prior entry and is still created, as
        // the read below shows.
        assertNull(call("legacy", "resetLearningPreferences", mapOf("keys" to listOf("lesson1", "lesson2"))).code)
        assertEquals(mapOf("lesson1" to false, "lesson2" to false), call("legacy", "readPreferences").value)
    }

    @Test fun databasePath() {
        val path = call("legacy", "databasePath", mapOf("name" to "kana_database")).value as String
        assertEquals(home.getDatabasePath("kana_database").absolutePath, path)
        // A name containing a path such as "../" gets invalid_name, and so does a call with no
        // arguments at all.
        assertEquals("invalid_name", call("legacy", "databasePath", mapOf("name" to "../kana_database")).code)
        assertEquals("invalid_name", call("legacy", "databasePath").code)
    }

    @Test fun updateWidgetsAnswersAtOnce() {
        // The test expects a success with a null value and no error. As noted on Reply, this state
        // also matches a call that never answered.
        val reply = call("legacy", "updateWidgets")
        assertNull(reply.code)
        assertNull(reply.value)
        assertFalse(reply.notImplemented)
    }

    private fun openCheckout(url: String) = call("purchase", "openCheckout", mapOf("url" to url))

    /**
     * This is the only URL form the tests accept: https, the pay host, the path /trades/web and a
     * query. A trailing slash or http is rejected in checkoutBadUrl.
     */
    private val payUrl = "https://pay.miaojiandao.com/trades/web?order=1"

    /**
     * Full paid path: openCheckout starts the checkout activity for a result. The page hands off
     * to a payment app, and the user then returns. The checkout finishes with RESULT_OK, and only
     * after that result reaches HomeTab does the pending Reply become true.
     */
    @Test fun checkoutPaidRoundTrip() {
        val reply = openCheckout(payUrl)
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(MjdCheckoutActivity::class.java.name, started.component!!.className)
        // The checkout page hands the payment to a payment app; coming back from it pays.
        val checkout = Robolectric.buildActivity(MjdCheckoutActivity::class.java, started).setup()
        val webView = checkout.get().findViewById<WebView>(R.id.paymentWebView)!!
        assertEquals(payUrl, shadowOf(webView).lastLoadedUrl)
        // A page on the same host returns false, so the WebView loads it itself.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://pay.miaojiandao.com/trades/web/next")))
        // A non-web scheme returns true, meaning the client handled it by starting an external
        // activity, which the next line checks.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("alipays://platformapi/startapp?x=1")))
        assertEquals("alipays", shadowOf(checkout.get()).nextStartedActivity.scheme)
        // Pausing and then resuming stands for the return from the payment app. Because a handoff
        // already happened, the checkout finishes on resume.
        checkout.pause().resume()
        assertTrue(checkout.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(checkout.get()).resultCode)
        // Robolectric does not deliver the result between activities on its own, so the test
        // passes it to HomeTab.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null)
        assertEquals(true, reply.value)
    }

    @Test fun checkoutCancelledAndBusy() {
        val reply = openCheckout(payUrl)
        // A second call while the first is still pending is refused with checkout_in_progress. The
        // next started activity is still the one from the first call.
        assertEquals("checkout_in_progress", openCheckout(payUrl).code)
        val started = shadowOf(home).nextStartedActivityForResult.intent
        // Leaving the page before any payment app opened does not pay.
        val checkout = Robolectric.buildActivity(MjdCheckoutActivity::class.java, started).setup()
        // Without an earlier handoff to a payment app, the same pause and resume leaves the
        // checkout open.
        checkout.pause().resume()
        assertFalse(checkout.get().isFinishing)
        shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null)
        // RESULT_CANCELED completes the pending Reply with false and clears the busy state, which
        // is why the next call succeeds.
        assertEquals(false, reply.value)
        // The next checkout is accepted again.
        assertNull(openCheckout(payUrl).code)
    }

    @Test fun checkoutBadUrl() {
        assertEquals("invalid_checkout_url", openCheckout("https://pay.miaojiandao.com/trades/web/").code)
        assertEquals("invalid_checkout_url", openCheckout("http://pay.miaojiandao.com/trades/web").code)
        // Rejected URLs fail before any activity starts, so nothing waits for a result.
        assertNull(shadowOf(home).nextStartedActivityForResult)
        // The checkout screen itself refuses a page that is not the pay page.
        val intent = Intent(home, MjdCheckoutActivity::class.java)
            .putExtra("com.example.kanaoriginlite.purchase.CHECKOUT_URL", "https://example.com/trades/web")
        val checkout = Robolectric.buildActivity(MjdCheckoutActivity::class.java, intent).setup().get()
        // The checkout activity checks its own URL extra. A host other than the pay host makes it
        // finish at once with RESULT_CANCELED.
        assertTrue(checkout.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).resultCode)
    }

    @Test fun widgetPinning() {
        val manager = AppWidgetManager.getInstance(home)
        // Robolectric's AppWidgetManager reports pinning as unsupported until
        // setRequestPinAppWidgetSupported(true). Until then, requestPin answers
        // widget_pin_unavailable.
        assertEquals(false, call("widgets", "isPinSupported").value)
        assertEquals("widget_pin_unavailable", call("widgets", "requestPin", mapOf("style" to "date")).code)
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        assertEquals(true, call("widgets", "isPinSupported").value)
        for (style in listOf("date", "fullDate", "word")) {
            assertEquals(true, call("widgets", "requestPin", mapOf("style" to style)).value)
        }
        // This check runs after pinning is enabled, so the invalid_widget code comes from the
        // unknown style and not from pinning being unavailable.
        assertEquals("invalid_widget", call("widgets", "requestPin", mapOf("style" to "clock")).code)
    }

    /**
     * HomeTab clears glance-action data from the intent both at launch and in onNewIntent. The
     * scheme test ignores case, as the upper-case URI shows, and data with any other scheme is
     * kept.
     */
    @Test fun glanceActionDataIsStripped() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tap = Intent(context, HomeTab::class.java).setData(Uri.parse("glance-action://1/2"))
        val tab = Robolectric.buildActivity(HomeTab::class.java, tap).setup()
        assertNull(tab.get().intent.data)
        tab.newIntent(Intent(context, HomeTab::class.java).setData(Uri.parse("GLANCE-ACTION://3")))
        assertNull(tab.get().intent.data)
        val other = Uri.parse("https://example.com/a")
        tab.newIntent(Intent(context, HomeTab::class.java).setData(other))
        assertEquals(other, tab.get().intent.data)
    }

    /**
     * The request reports a main-frame GET with a gesture and no redirect, so the URL is the only
     * thing that changes between the two override checks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
