/*
 * Composable lambdas kept as values, giving the certificate update view its centred secondary
 * message and a busy spinner.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.color_darkish_blue

/**
 * Uses the firmware update sub message resource, so both flows show the same wording.
 */
internal val certificateUpdateSubMessage = @Composable {
    DefaultSemiBoldText(
        text = stringResource(R.string.firmware_update_sub_message),
        textAlign = TextAlign.Center,
    )
}

/**
 * No progress value is passed, so the spinner runs indeterminately in darkish blue.
 */
internal val certificateUpdateProgressIndicator = @Composable {
    CircularProgressIndicator(
        color = color_darkish_blue,
    )
}
