package com.zalratec.kanaoriginlite.memo.impression

/**
 * Bundle keys for fragment arguments; each must stay distinct so one value doesn't overwrite
 * another.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
