package com.welvovia.claire.feature.calendars.calendardaysurvey

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.feature.calendars.R

// Section header shown above the trackings that are still open
internal val trackingsNotDoneTitle: @Composable LazyItemScope.() -> Unit = {
    DefaultSemiBoldText(
        text = stringResource(R.string.trackings_not_done),
        color = Color.White
    )
}

// Section header shown above the completed trackings
internal val trackingsDoneTitle: @Composable LazyItemScope.() -> Unit = {
    DefaultSemiBoldText(
        text = stringResource(R.string.trackings_done),
        color = Color.White
    )
}
