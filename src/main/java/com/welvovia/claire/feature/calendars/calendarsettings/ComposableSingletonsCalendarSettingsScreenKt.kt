/*
 * Holds a composable lambda for a RowScope slot that draws the localized save label as white
 * semibold text, kept in one object so the same lambda instance can be reused.
 */
package com.welvovia.claire.feature.calendars.calendarsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.feature.calendars.R

object ComposableSingletonsCalendarSettingsScreenKt {
    // Label of the save text button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        DefaultSemiBoldText(
            text = stringResource(R.string.general_save),
            color = Color.White,
        )
    }
}
