/*
 * Holds one visual theme as a bundle of color values, an optional background drawable and a scene
 * background color that, unlike the other fields, can be reassigned after construction.
 */
package com.zalratec.kanaoriginlite

import android.graphics.drawable.Drawable

class KOStyleTheme(val mainColor: Int,
                   val secondaryColor: Int,
                   val decentColor: Int,
                   val highlightColor: Int,
                   val highlightInvertColor: Int,
                   val borderColor: Int,
                   val speakerBackgroundColor: Int,
                   val speakerTintColor: Int,
                   val backgroundImage: Drawable?,
                   val statusBarColor: Int,
                   val bottomBarColor: Int,
                   var sceneViewBackground: Int) {
}
