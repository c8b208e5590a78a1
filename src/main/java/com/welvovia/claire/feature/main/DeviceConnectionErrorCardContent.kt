/*
 * One composable fills a connection-error card from a ConnectionErrorInformation. It reads the
 * title, subtitle, image and optional body as resource ids, and it offers retry and cancel through
 * the two callbacks. When information is null, only an empty column is emitted.
 */
package com.welvovia.claire.feature.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.feature.home.ConnectionErrorInformation

/**
 * The card of DeviceConnectionErrorDialog: title, subtitle, the image on screens taller than 550dp,
 * the body and the retry and cancel buttons.
 */
@Composable
fun DeviceConnectionErrorCardContent(
    information: ConnectionErrorInformation?,
    deviceScreenHeight: Dp,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // return@Column leaves only the content lambda. A null information therefore still emits
        // the Column but nothing inside it, and neither button can be reached.
        if (information == null) return@Column
        Text(
            modifier = Modifier.padding(top = 24.dp, start = 8.dp, end = 8.dp),
            text = stringResource(id = information.titleResId),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 12.dp, start = 8.dp, end = 8.dp),
            text = stringResource(id = information.subtitleResId),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The comparison is strict. At exactly 550dp the image is hidden; for example, a 640dp
        // screen shows it and a 480dp screen does not.
        if (deviceScreenHeight > 550.dp) {
            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(painterResource(id = information.imageResId), contentDescription = null)
        }
        // bodyResId is nullable. When it is null, the body Text and its 24dp top padding are
        // skipped, and the second 16dp spacer follows the image, or the first spacer, directly.
        information.bodyResId?.let {
            Text(
                modifier = Modifier.padding(top = 24.dp, start = 8.dp, end = 8.dp),
                text = stringResource(id = it),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(onClick = onRetry) {
            Text(
                text = stringResource(id = R.string.connection_error_dialog_button_title),
                style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline),
            )
        }
        // Only the cancel button carries the 36dp bottom padding, which gives the column its
        // bottom margin.
        TextButton(modifier = Modifier.padding(bottom = 36.dp), onClick = onCancel) {
            Text(
                text = stringResource(id = R.string.connection_error_dialog_cancel_button_title),
                style = MaterialTheme.typography.body1.copy(textDecoration = TextDecoration.Underline),
            )
        }
    }
}
