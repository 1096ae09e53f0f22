package com.zalratec.kanaoriginlite

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MethodResult

/**
 * README example: plays the Dart side of HomeTab. It calls each channel method through the
 * stand-in Flutter engine and prints the replies. Run: mvn -B -q test -Dtest=DartSideExample
 */
@RunWith(RobolectricTestRunner::class)
class DartSideExample {
    @Test fun callEachMethod() {
        val home = Robolectric.buildActivity(HomeTab::class.java).setup().get()
        val messenger = home.flutterFragment.engine.dartRunner.messenger
        fun call(channel: String, method: String, args: Any? = null) =
            messenger.invokeMethod("com.example.kanaoriginlite/$channel", method, args, object : MethodResult {
                override fun success(result: Any?) = println("$channel.$method -> $result")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    println("$channel.$method -> error $errorCode: $errorMessage")
                override fun notImplemented() = println("$channel.$method -> not implemented")
            })
        call("legacy", "appVersion")
        call("legacy", "distributionChannel")
        call("legacy", "writePreference", mapOf("key" to "lesson1Done", "value" to true))
        call("legacy", "writePreference", mapOf("key" to "", "value" to true))
        call("legacy", "resetLearningPreferences", mapOf("keys" to listOf("lesson1Done")))
        call("legacy", "readPreferences")
        call("legacy", "databasePath", mapOf("name" to "kana_database"))
        call("legacy", "updateWidgets")
        call("purchase", "openCheckout", mapOf("url" to "https://example.com/pay"))
        call("purchase", "openCheckout", mapOf("url" to "https://pay.miaojiandao.com/trades/web?order=1"))
        // The reply comes when the checkout screen returns; here the user backs out of it.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        call("widgets", "isPinSupported")
        call("widgets", "requestPin", mapOf("style" to "word"))
    }
}
