/*
 * Returns the activity's default view model provider factory each time it is invoked, for callers
 * expecting a factory-producing function.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class NormalViewModelProviderFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
