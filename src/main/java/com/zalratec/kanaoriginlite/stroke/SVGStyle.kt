package com.zalratec.kanaoriginlite.stroke

/**
 * The styles SVGLoader puts in the page head: the SVG fills the WebView, centred, on a clear background.
 */
object SVGStyle {
    const val declarationCSS = "svg { display: block; width: 100%; height: 100%; }"
    const val resetCSS = "html, body { margin: 0; padding: 0; width: 100%; height: 100%; overflow: hidden; background: transparent; }"
}
