package com.welvovia.claire.feature.tracking.ovulation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint
import java.time.LocalDate

// Transparent top bar showing the flow intensity title
internal val flowIntensityTopBar: @Composable () -> Unit = {
    AppBar(
        title = stringResource(R.string.flow_intensity_title),
        backgroundColor = Color.Transparent
    )
}

// Screen with a default view state and no-op callbacks
internal val `lambda-2`: @Composable () -> Unit = {
    FlowIntensityScreen(
        LocalDate.now(),
        FlowIntensityViewState(),
        { _: Int -> },
        { _: FemaleHealthComplaint -> },
        { _: Boolean -> },
        { },
        null,
        { },
        { },
        { }
    )
}
