package com.zalratec.kanaoriginlite

import android.util.Base64

/**
 * The web pay page takes the stored Authorization value without its scheme word ("Bearer abc"
 * gives "abc"), base64 encoded.
 */
fun getLastPart(token: String): String = token.substringAfterLast(' ')

fun getBase64(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
