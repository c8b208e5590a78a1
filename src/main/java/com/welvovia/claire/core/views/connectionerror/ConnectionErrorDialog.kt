/*
 * Renders a full-screen connection error view: a diagonal gradient background, a white card with
 * title, subtitle, an optional image, body text and retry and cancel buttons, and a FAQ link below
 * the card. All text, the image and the link target are resource ids read from the
 * ConnectionErrorInformation passed in. The composable keeps no state of its own and only reports
 * button taps through onRetry and onCancel, so the caller decides what each tap does and when the
 * view goes away. The screen size from the current configuration sets both how far the gradient
 * reaches and whether the image is drawn. A preview function shows it in light and dark themes
 * with sample resources.
 */
package com.welvovia.claire.core.views.connectionerror

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.R
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_error_gradient_end
import com.welvovia.claire.core.views.theme.color_error_gradient_start

@Composable
fun ConnectionErrorDialog(
    information: ConnectionErrorInformation?,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {

    // The image only fits on screens taller than 550dp
    fun shouldPresentImageView(screenHeight: Dp): Boolean {
        // The comparison is strict, so a screen exactly 550dp tall gets no image.
        return screenHeight > 550.dp
    }

    val handler = LocalUriHandler.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // This is the whole screen height from the configuration, not the height left inside the
    // scaffold's insets, so the image check ignores system bars.
    val screenHeight = configuration.screenHeightDp.dp
    // The gradient's Offset works in pixels, so the dp sizes are converted with the current
    // density; for example, 400dp at density 2.5 gives 1000px.
    val screenWidthPixels = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    val screenHeightPixels = with(density) { screenHeight.roundToPx() }

    // The gradient runs from the top-left corner to the bottom-right corner of the screen, so its
    // colours follow the diagonal of the full screen and not the padded Box it fills.
    val gradient = Brush.linearGradient(
        listOf(
            color_error_gradient_start,
            color_error_gradient_end
        ),
        start = Offset(0f, 0f),
        end = Offset(screenWidthPixels.toFloat(), screenHeightPixels.toFloat()),
    )

    Scaffold(modifier = Modifier.fillMaxSize()) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .background(brush = gradient),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one at the end have equal weight, so they split the spare
                // height evenly and keep the card and FAQ link in the vertical middle.
                Spacer(modifier = Modifier.weight(1f))

                // The card has square corners and a fixed white container colour, so it looks the
                // same in light and dark themes.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                ) {
                    // Checked once here so every branch inside the card uses the same result.
                    val showImage = shouldPresentImageView(screenHeight)

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                            if (information == null) {
                                // With null information the card shows only this line and no
                                // buttons, and the FAQ link below is skipped as well.
                                Text(text = "No information!")
                            } else {
                                Text(
                                    modifier = Modifier.padding(top = 24.dp, start = 8.dp, end = 8.dp),
                                    text = stringResource(id = information.titleResId),
                                    style = MaterialTheme.typography.headlineSmall
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    modifier = Modifier.padding(top = 8.dp, start = 8.dp, end = 8.dp),
                                    text = stringResource(id = information.subtitleResId),
                                    style = MaterialTheme.typography.labelLarge,
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // When the image is hidden, the 16dp spacers before and after it
                                // still sit next to each other, leaving a 32dp gap between
                                // subtitle and body.
                                if (showImage) {
                                    Image(
                                        painterResource(id = information.imageResId),
                                        contentDescription = ""
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                Text(
                                    modifier = Modifier.padding(top = 8.dp, start = 8.dp, end = 8.dp),
                                    text = information.bodyResId?.let { stringResource(id = it) } ?: "",
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Spacer(Modifier.height(16.dp))

                                // The tap goes straight to the caller; nothing here hides the view
                                // or changes what it shows.
                                TextButton(
                                    onClick = onRetry,
                                    content = { Text(
                                        text = stringResource(id = R.string.connection_error_dialog_button_title),
                                        style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                                    )
                                    }
                                )

                                // The 36dp bottom padding gives the card's lower edge the same
                                // space as its 36dp side inset.
                                TextButton(
                                    modifier = Modifier.padding(bottom = 36.dp),
                                    onClick = onCancel,
                                    content = {
                                        Text(
                                            text = stringResource(id = R.string.connection_error_dialog_cancel_button_title),
                                            style = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline),
                                        )
                                    }
                                )
                            }
                        }
                    )
                }

                if (information != null) {
                    // The URI is a string resource resolved during composition, so it can differ
                    // per locale; it is opened with the platform URI handler only when tapped.
                    val faqUri = stringResource(id = information.uriFaqResId)
                    // White text sits on the gradient, not on the card, so it relies on the
                    // gradient colours for contrast.
                    TextButton(
                        onClick = { handler.openUri(uri = faqUri) },
                        content = {
                            Text(
                                color = Color.White,
                                style = MaterialTheme.typography.labelLarge,
                                text = stringResource(R.string.connection_error_dialog_for_more_information)
                            )
                        }
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@PreviewLightDark
@Composable
fun Preview_ConnectionErrorDialog() {
    // The arguments are positional, so their order must match the constructor's parameter order:
    // title, subtitle, image, body, then FAQ URI, as the dialog reads them.
    val errorInformation = ConnectionErrorInformation(
        R.string.device_no_auth_token_title,
        R.string.device_no_auth_token_subtitle,
        R.drawable.wi_fi_symbol,
        R.string.device_no_auth_token_body,
        R.string.menu_faq_url_de,
    )

    SkinlyTheme {
        // The callbacks do nothing, so the preview shows only the layout and the buttons have no
        // effect.
        ConnectionErrorDialog(
            information = errorInformation,
            onRetry = {},
            onCancel = {}
        )
    }
}
