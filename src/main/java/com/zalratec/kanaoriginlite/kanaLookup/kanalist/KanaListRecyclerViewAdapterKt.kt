package com.zalratec.kanaoriginlite.kanaLookup.kanalist

import android.graphics.Color

/**
 * Colour of the katakana part when both scripts are shown together.
 */
const val dimGrayColor = Color.GRAY
