/*
 * Returns the activity's ViewModelStore when invoked, so view models obtained through it are
 * scoped to that activity.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class GenerateCalenderQuestionToTrainStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
