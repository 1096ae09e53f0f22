@file:JvmName("ChoiceFragmentKt")

package com.zalratec.kanaoriginlite.memo.choice

/**
 * Private, so these are visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
