package com.zalratec.kanaoriginlite.quick_lookup

import android.content.Context

import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.R

/**
 * The when is exhaustive, so a new enum entry will not compile until it gets a title.
 */
fun QuickLookUpItem.description(context: Context): String =
    when (this) {
        QuickLookUpItem.NUMBER_DATE -> context.localizedString(R.string.number_and_date)
        QuickLookUpItem.WORD_BOOK -> context.localizedString(R.string.wordbook)
    }

private const val ARG_OBJECT = "object"
