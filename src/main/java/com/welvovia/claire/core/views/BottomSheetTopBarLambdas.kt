/*
 * Two composable lambdas: one row content showing the general cancel string resource, and one
 * bottom sheet top bar.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val bottomSheetLambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.general_cancel))
}
/**
 * Passes null as the third argument and an empty lambda as the fourth, so that action does
 * nothing.
 */
internal val bottomSheetLambda2: @Composable () -> Unit = {
    BottomSheetTopBar("Some title", "Done", null, { })
}
