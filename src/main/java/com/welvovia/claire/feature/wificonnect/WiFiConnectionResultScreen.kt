/*
 * Shows the outcome of a Wi-Fi connection attempt as a white card over a full-screen gradient,
 * with buttons to continue, retry or cancel. A stateful overload collects the shared view model's
 * state, sends retry clicks to the view model and listens for its RetrySetup event before
 * navigating up. A stateless overload draws only from a view state and two callbacks, and the
 * previews call it directly. All text and the image come from resource IDs in the result, so each
 * optional part is drawn only when its ID is non-null. Without a result, only the background is
 * painted.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_error_gradient_end
import com.welvovia.claire.core.views.theme.color_error_gradient_start
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing

/**
 * Connects the view model to the stateless overload. Retry takes two steps: the button calls
 * retryConnect, and this screen calls onNavigateUp only after the view model emits RetrySetup.
 */
@Composable
fun WiFiConnectionResultScreen(
    viewModel: WiFiConnectionSharedViewModel,
    onNavigateUp: () -> Unit,
    onDismiss: () -> Unit
) {
    // Held as a State and read through state.value below, so each new emission recomposes the
    // screen while the lifecycle is active.
    val state = viewModel.viewState.collectAsStateWithLifecycle()

    OnEvent(viewModel.event) {
        // Only RetrySetup causes navigation; any other event on this flow is ignored by this
        // screen.
        if (it == WiFiConnectionEvent.RetrySetup) {
            onNavigateUp()
        }
    }

    WiFiConnectionResultScreen(
        viewState = state.value,
        onRetry = viewModel::retryConnect,
        onDismiss = onDismiss
    )
}

/**
 * Pure renderer: the callbacks run only from button clicks, never during composition.
 */
@Composable
fun WiFiConnectionResultScreen(
    viewState: WiFiConnectionViewState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Read during composition because a CompositionLocal cannot be read inside the click lambda
    // where the URI is opened.
    val uriHandler = LocalUriHandler.current

    // Without a result the error gradient is shown
    val backgroundGradient = if (viewState.connectionResult?.isSuccess == true) {
        // Comparing with true turns the nullable chain into a plain Boolean, so only a present and
        // successful result selects the blue pair.
        listOf(color_faded_blue, color_peacock_blue)
    } else {
        listOf(color_error_gradient_start, color_error_gradient_end)
    }

    // The Box paints the gradient behind everything, and the Scaffold's container is transparent
    // so the gradient shows through it.
    Box(
        modifier = Modifier.fillMaxSize().background(Brush.linearGradient(backgroundGradient)),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.Transparent) {
            Column(
                modifier = Modifier.fillMaxSize().padding(it),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card and the FAQ link both need a result; with a null result the column
                // stays empty.
                viewState.connectionResult?.let { connectionResult ->
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp),
                        shape = RoundedCornerShape(0.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation)
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            DefaultSemiBoldText(
                                text = stringResource(connectionResult.titleResId).uppercase(),
                                color = color_darkish_blue
                            )

                            connectionResult.subTitleResId?.let {
                                DefaultRegularText(
                                    text = stringResource(it),
                                    color = color_darkish_blue
                                )
                            }

                            connectionResult.imageResId?.let {
                                // The full-width wrapper centres the image while the other
                                // children of the card stay start-aligned; the null content
                                // description leaves the image out of accessibility output.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painter = painterResource(id = it),
                                        contentDescription = null
                                    )
                                }
                            }

                            DefaultRegularText(
                                text = stringResource(id = connectionResult.bodyResId),
                                color = color_darkish_blue
                            )

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                PrimaryButton(
                                    text = if (connectionResult.isSuccess) {
                                        stringResource(R.string.general_continue_button)
                                    } else {
                                        stringResource(R.string.general_retry)
                                    },
                                    onClick = {
                                        if (connectionResult.isSuccess) {
                                            onDismiss()
                                        } else {
                                            onRetry()
                                        }
                                    }
                                )

                                // Cancel appears only on failure, giving a way out without
                                // retrying; on success the primary button already dismisses.
                                if (!connectionResult.isSuccess) {
                                    SecondaryButton(
                                        text = stringResource(R.string.general_cancel),
                                        onClick = onDismiss
                                    )
                                }
                            }
                        }
                    }

                    // Sits below the card, outside it, as white underlined text on the gradient.
                    connectionResult.uriFaqResId?.let {
                        // The resource holds the URL itself. It is resolved during composition so
                        // the click lambda captures a plain string.
                        val url = stringResource(it)
                        TextButton(onClick = { uriHandler.openUri(url) }) {
                            Text(
                                text = stringResource(R.string.general_connection_problems),
                                color = Color.White,
                                textDecoration = TextDecoration.Underline
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Success case with no subtitle, image or FAQ link, so only the title, body and continue button
 * appear on the blue gradient.
 */
@Preview
@Composable
fun Preview_WiFiConnectionResultSuccessScreen() {
    val connectionResult = WiFiConnectionResult(
        isSuccess = true,
        titleResId = R.string.setup_wifi_new_network_added,
        subTitleResId = null,
        imageResId = null,
        bodyResId = R.string.setup_wifi_confirm_new_network_copytext,
        uriFaqResId = null
    )

    val viewState = WiFiConnectionViewState(connectionResult = connectionResult)

    SkinlyTheme {
        WiFiConnectionResultScreen(viewState = viewState, onRetry = {}, onDismiss = {})
    }
}

/**
 * Failure case that fills every optional field, so it shows the subtitle, image, FAQ link, retry
 * and cancel on the error gradient.
 */
@Preview
@Composable
fun Preview_WiFiConnectionResultFailureScreen() {
    val connectionResult = WiFiConnectionResult(
        isSuccess = false,
        titleResId = R.string.setup_connection_error_title,
        subTitleResId = R.string.setup_connection_error_subtitle,
        imageResId = R.drawable.connection_failed,
        bodyResId = R.string.setup_connection_error_body,
        uriFaqResId = R.string.menu_faq_url_de
    )

    val viewState = WiFiConnectionViewState(connectionResult = connectionResult)

    SkinlyTheme {
        WiFiConnectionResultScreen(viewState = viewState, onRetry = {}, onDismiss = {})
    }
}
