package com.zalratec.kanaoriginlite.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.zalratec.kanaoriginlite.R

/**
 * Singleton composable lambdas used by the settings list.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$SettingListKt` {
    /**
     * Settings title text, limited to two lines.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(1208872881, false) @Composable {
            // A longer settings title is clipped after its second line.
            Text(stringResource(R.string.settings), maxLines = 2)
        } as @Composable () -> Unit

    /**
     * [TopAppBar] showing [lambda_1] on the background color.
     */
    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1016170229, false) @Composable {
            // No contentColor is given, so TopAppBar uses contentColorFor(background) and the
            // title draws in onBackground.
            TopAppBar(
                title = lambda_1,
                backgroundColor = MaterialTheme.colors.background
            )
        } as @Composable () -> Unit
}
