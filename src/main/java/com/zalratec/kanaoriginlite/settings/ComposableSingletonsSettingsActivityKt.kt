package com.zalratec.kanaoriginlite.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * Singleton composable lambdas used by the settings activity.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$SettingsActivityKt` {
    /**
     * Settings list backed by a [SettingsViewModel] built from the current context.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-1647915381, false) @Composable {
            // LocalContext can only be read during composition, so the context is taken here when
            // the lambda runs.
            val context = LocalContext.current
            // Nothing remembers this, so each recomposition of the lambda builds a fresh
            // SettingsViewModel.
            SettingItemsList(SettingsViewModel(context))
        } as @Composable () -> Unit

    /**
     * Full-size [Surface] in the secondary color hosting [lambda_1].
     */
    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1694856263, false) @Composable {
            // Surface fills the available space and gives lambda_1 the onSecondary content color
            // by default.
            Surface(
                Modifier.fillMaxSize(),
                color = MaterialTheme.colors.secondary,
                content = lambda_1
            )
        } as @Composable () -> Unit
}
