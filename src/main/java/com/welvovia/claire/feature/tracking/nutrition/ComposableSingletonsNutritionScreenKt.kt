/*
 * Holds one shared composable lambda for the nutrition screen's top bar, built once when the
 * object is initialised rather than on each use.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.AppBar

object ComposableSingletonsNutritionScreenKt {

    // Transparent app bar showing the nutrition title
    internal val topBar: @Composable () -> Unit = {
        AppBar(stringResource(R.string.nutrition_title), Color.Transparent)
    }
}
