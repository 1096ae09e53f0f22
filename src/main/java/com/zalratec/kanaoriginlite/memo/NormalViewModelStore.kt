/*
 * Returns the given activity's view model store each time it is invoked.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NormalViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
