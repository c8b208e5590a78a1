/*
 * Composable lambdas kept as values, giving the firmware update view its centred secondary message
 * and a busy spinner.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.color_darkish_blue

/**
 * Semi-bold text centred within its bounds, read from resources on each composition.
 */
internal val firmwareUpdateSubMessage = @Composable {
    DefaultSemiBoldText(
        text = stringResource(R.string.firmware_update_sub_message),
        textAlign = TextAlign.Center,
    )
}

/**
 * With no progress argument this spinner never shows completion, only ongoing work, in darkish
 * blue.
 */
internal val firmwareUpdateProgressIndicator = @Composable {
    CircularProgressIndicator(
        color = color_darkish_blue,
    )
}
