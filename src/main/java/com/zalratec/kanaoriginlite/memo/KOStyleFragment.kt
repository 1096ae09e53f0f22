/*
 * Base fragment that carries the color theme and memo mode its subclasses style themselves with.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.fragment.app.Fragment

import com.zalratec.kanaoriginlite.KOStyleTheme
import com.zalratec.kanaoriginlite.KanaOriginUtils

open class KOStyleFragment(open val style: KOStyleTheme, open val mode: KanaOriginUtils.MemoMode) : Fragment() {

}
