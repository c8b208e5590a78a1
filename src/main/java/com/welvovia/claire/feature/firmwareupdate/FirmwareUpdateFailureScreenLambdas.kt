/*
 * Composable values for the firmware update failure screen: the white label used inside its help
 * button, and a full screen instance.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.DefaultRegularText

// Content of the "need help" text button
internal val firmwareUpdateFailureNeedHelpLabel: @Composable RowScope.() -> Unit = {
    DefaultRegularText(
        text = stringResource(R.string.need_help),
        color = Color.White,
    )
}

/**
 * Empty text, the contact-us link as FAQ and two no-op callbacks, so neither action responds here.
 */
internal val firmwareUpdateFailureScreenContent = @Composable { FirmwareUpdateFailureScreen("", R.string.url_contact_us, {}, {}) }
