package com.zalratec.kanaoriginlite.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web pages inside the web view, but hands a weixin:// link (the pay page jumping to WeChat)
 * to the system and then calls the jump-to-WeChat callback.
 */
class XWebViewClient : WebViewClient() {

    private var jumpToWechatCallback: (() -> Unit)? = null

    fun setJumpToWechatCallback(callback: () -> Unit) {
        jumpToWechatCallback = callback
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme != "weixin") {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
            jumpToWechatCallback?.invoke()
        } catch (e: ActivityNotFoundException) {
            println(e)
        }
        return true
    }
}
