/*
 * Renders a full-screen connection error view with a diagonal gradient background, a white card in
 * the vertical middle, and an optional help link below it. The card's content comes from
 * DeviceConnectionErrorCardContent, which receives the error information, the screen height and
 * the retry and cancel callbacks unchanged. The link button appears only when error information is
 * present, and it opens the URL read from that information's uriFaqResId string resource. Screen
 * size comes from the current configuration, and the current density converts it to pixels for the
 * gradient. A preview renders the view with sample information inside the app theme.
 */
package com.welvovia.claire.feature.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_error_gradient_end
import com.welvovia.claire.core.views.theme.color_error_gradient_start
import com.welvovia.claire.core.views.theme.holo_blue_dark
import com.welvovia.claire.feature.home.ConnectionErrorInformation

@Composable
fun DeviceConnectionErrorDialog(
    information: ConnectionErrorInformation?,
    onRetry: () -> Unit,
    onCancel: () -> Unit
) {
    // Only screens taller than 550dp leave room for the image
    fun shouldPresentImageView(screenHeight: Dp): Boolean {
        return screenHeight > 550.dp
    }

    // The URI handler opens the help link through the platform when the text button is clicked.
    val hyperLinkHandler = LocalUriHandler.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // screenHeightDp is already in dp units, so a value of 800 becomes 800.dp; this is the height
    // handed to the card content.
    val screenHeight = configuration.screenHeightDp.dp
    // The gradient offsets are in pixels, so the dp sizes are rounded with the current density;
    // for example, 360dp at density 2.0 gives 720 px.
    val width = density.run { configuration.screenWidthDp.dp.roundToPx() }
    val height = density.run { screenHeight.roundToPx() }

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            color_error_gradient_start,
                            color_error_gradient_end,
                        ),
                        start = Offset(0F, 0F),
                        end = Offset(width.toFloat(), height.toFloat())
                    ),
                ),
            contentAlignment = Alignment.TopStart

        ) {
            // The column is not given a fill modifier, so it sizes to its content inside the
            // top-start-aligned box.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the one at the bottom have equal weights and share the leftover
                // height, which centres the card and link vertically.
                Spacer(modifier = Modifier.weight(1f))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.White,
                    elevation = 8.dp,
                    content = {
                        DeviceConnectionErrorCardContent(
                            information = information,
                            deviceScreenHeight = screenHeight,
                            onRetry = onRetry,
                            onCancel = onCancel
                        )
                    }
                )
                // When information is null, only the card is shown, because there is no FAQ
                // resource to resolve.
                if (information != null) {
                    // The URL string is resolved during composition, so the click lambda captures
                    // a plain string.
                    val faqUrl = stringResource(id = information.uriFaqResId)
                    TextButton(
                        onClick = { hyperLinkHandler.openUri(faqUrl) },
                        content = {
                            Text(
                                modifier = Modifier.padding(4.dp),
                                textAlign = TextAlign.Center,
                                color = holo_blue_dark,
                                style = TextStyle(fontSize = 14.sp),
                                text = stringResource(
                                    id = R.string.dialog_device_connection_error_button_need_more_help
                                )
                            )
                        }
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * This preview shows the view in the IDE without a device, using no-op callbacks.
 */
@Preview
@Composable
fun Preview_DeviceConnectionErrorDialog() {
    // The sample information is non-null, so the preview shows both the card and the help link.
    val information = ConnectionErrorInformation(
        R.string.device_no_auth_token_title,
        R.string.device_no_auth_token_subtitle,
        R.drawable.wi_fi_symbol,
        R.string.device_no_auth_token_body,
        R.string.menu_faq_url_de
    )
    // The theme wrapper makes the app's theme values available to the previewed content.
    SkinlyTheme {
        DeviceConnectionErrorDialog(information, onRetry = {}, onCancel = {})
    }
}
