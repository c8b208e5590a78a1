package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.TransparentAppBar
import java.time.LocalDate

/**
 * Kept as a composable lambda because stringResource reads from the current composition, so the
 * title resolves only when this runs inside a composable.
 */
private val TopBar: @Composable () -> Unit = {
    TransparentAppBar(title = stringResource(id = R.string.daysy_title))
}

// Sample screen with no-op callbacks
private val Preview: @Composable () -> Unit = {
    val date = LocalDate.now()
    DaysyTrackingScreen(
        dateOnCalendar = date,
        viewState = DaysyTrackingViewState(
            isDaysyConnected = true,
        ),
        onDateSelect = { _, _ -> },
        onDatePaste = {},
        onDatePasteLong = {},
        portalUrl = null,
        onBackClick = {},
        onResultInputClick = {},
        onTestInputClick = {},
    )
}
