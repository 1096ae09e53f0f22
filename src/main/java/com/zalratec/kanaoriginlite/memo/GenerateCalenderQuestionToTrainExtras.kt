/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one is passed,
 * otherwise the activity's default creation extras.
 */
package com.zalratec.kanaoriginlite.memo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class GenerateCalenderQuestionToTrainExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
