/*
 * Lists the two WebView modes, File and URL.
 */
package com.zalratec.kanaoriginlite

enum class WebViewMode {
    File,
    URL
}
