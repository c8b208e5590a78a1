/*
 * Body of the firmware-update-available dialog: the title, the note, and the buttons to start the
 * update now or to postpone it.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.theme.sizing

/**
 * Holds no state and decides nothing: both buttons only hand control back through onStartUpdate or
 * onPostpone, so any dismissing or navigation is up to the caller.
 */
@Composable
fun FirmwareUpdateAvailableScreenContent(
    onStartUpdate: () -> Unit,
    onPostpone: () -> Unit,
) {
    // Padding and gaps come from the theme's sizing scale, so changing MaterialTheme.sizing
    // re-spaces the dialog.
    Column(
        modifier = Modifier.padding(MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center is needed as well, because the column's alignment centers only each
        // text's box, not the wrapped lines inside it.
        DefaultSemiBoldText(text = stringResource(R.string.firmware_update_available_title), textAlign = TextAlign.Center)
        DefaultRegularText(text = stringResource(R.string.firmware_update_sub_message), textAlign = TextAlign.Center)
        // The start action uses the general continue label and postponing uses the general cancel
        // label; neither string is specific to updates.
        PrimaryButton(text = stringResource(R.string.general_continue_button), onClick = onStartUpdate)
        SecondaryButton(text = stringResource(R.string.general_cancel), onClick = onPostpone)
    }
}
