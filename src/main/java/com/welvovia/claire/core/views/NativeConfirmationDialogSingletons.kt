/*
 * Holds one shared composable lambda that draws the localized general cancel string as semi-bold
 * text in the primary color. The RowScope parameter is received and ignored, so the text is placed
 * wherever the enclosing row puts it.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.theme.color_colorPrimary

object `ComposableSingletons$NativeConfirmationDialogKt` {
    // Content of the dialog's cancel TextButton.
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(979080940, false, @Composable { _: RowScope ->
        DefaultSemiBoldText(
            text = stringResource(R.string.general_cancel),
            color = color_colorPrimary,
        )
    }) as Function3<RowScope, Composer, Int, Unit>
}
