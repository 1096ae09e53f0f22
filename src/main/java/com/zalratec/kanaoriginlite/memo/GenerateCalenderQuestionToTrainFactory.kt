/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * deferred factory producer.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class GenerateCalenderQuestionToTrainFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
