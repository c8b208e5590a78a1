/*
 * One routine step: drawable resource, Compose Color held in colorResId, and string resource.
 */
package com.welvovia.claire.feature.measurement.routine

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class RoutineStep(
    @DrawableRes val imageResId: Int,
    val colorResId: Color,
    @StringRes val textResId: Int,
)
