/*
 * Holds one reusable composable lambda that draws the app bar, titled with the routine quiz title
 * string resource.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.feature.measurement.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    val topBar: @Composable () -> Unit =
        @Composable {
            AppBar(title = stringResource(R.string.quiz_routine_title))
        }
}
