/*
 * Holds single, reusable instances of the composable lambdas that make up the delete-account
 * screen: a title, labels for the confirm and cancel buttons, and a full-size backdrop around
 * DeleteAccountView. Each lambda is built once by composableLambdaInstance from a fixed integer
 * key and then cast back to its function type. The two button labels take a RowScope receiver,
 * which is the content slot type of Material buttons. lambda_5 takes lambda_4 as its content, so
 * composing lambda_5 draws the whole screen.
 */
package com.zalratec.kanaoriginlite.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalratec.kanaoriginlite.R

/**
 * Singleton composable lambdas used by the delete-account screen.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$DeleteAccountViewKt` {
    /**
     * Delete-account title text, limited to two lines.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-2006082915, false) @Composable {
            // Titles longer than two lines are clipped, because Text overflows with Clip by
            // default.
            Text(stringResource(R.string.delete_account), maxLines = 2)
        } as @Composable () -> Unit

    /**
     * Label of the confirm button.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(-91035151, false) @Composable { _: RowScope ->
            Text(
                stringResource(R.string.confirm),
                color = MaterialTheme.colors.onError
            )
        } as @Composable RowScope.() -> Unit

    /**
     * Label of the cancel button.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit =
        composableLambdaInstance(323606362, false) @Composable { _: RowScope ->
            Text(
                stringResource(R.string.cancel),
                color = MaterialTheme.colors.onSecondary
            )
        } as @Composable RowScope.() -> Unit

    /**
     * Content of the [Surface] in [lambda_5].
     */
    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(-1479210743, false) @Composable {
            // DeleteAccountView is called with no arguments.
            DeleteAccountView()
        } as @Composable () -> Unit

    /**
     * Full-size [Surface] in the secondary color hosting the delete-account view.
     */
    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(1243592653, false) @Composable {
            // The text colour inside defaults to contentColorFor(secondary), which is onSecondary.
            Surface(
                Modifier.fillMaxSize(),
                color = MaterialTheme.colors.secondary,
                content = lambda_4
            )
        } as @Composable () -> Unit
}
