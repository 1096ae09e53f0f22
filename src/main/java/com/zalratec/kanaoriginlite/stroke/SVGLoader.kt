/*
 * Wraps raw SVG markup in a minimal UTF-8 HTML page whose style block inlines the reset and
 * declaration CSS from SVGStyle.
 */
package com.zalratec.kanaoriginlite.stroke

class SVGLoader(val svg: String) {
    val html: String

    init {
        html = """
        <!doctype html>
        <html>
        <head>
            <meta charset="utf-8"/>
            <style>
                ${SVGStyle.declarationCSS}
               ${SVGStyle.resetCSS}
            </style>
        </head>

        <body>
           $svg
        </body>

        </html>
        """
    }
}
