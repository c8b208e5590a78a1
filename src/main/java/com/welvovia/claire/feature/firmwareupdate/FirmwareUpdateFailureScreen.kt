/*
 * Shows a full-screen failure message for a firmware update. A step name string is turned into a
 * FirmwareUpdateStep, whose resource ids supply the card's title, message and optional image, all
 * drawn over a diagonal error gradient. The view-model overload only reads the FAQ string resource
 * id from FirmwareUpdateFailedViewModel and passes it to the stateless overload, which the preview
 * also calls directly. Retry and cancel go back to the caller through onRetry and onDismiss, while
 * the FAQ link is opened here with the platform URI handler. Private helpers decide whether the
 * image is drawn and resolve the texts, falling back to empty strings when no step is resolved.
 */
package com.welvovia.claire.feature.firmwareupdate

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultBoldText
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_error_gradient_end
import com.welvovia.claire.core.views.theme.color_error_gradient_start
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.FirmwareUpdateStep

/**
 * Entry point for navigation: it adds nothing but the FAQ resource id taken from the view model,
 * so all layout changes belong in the stateless overload below.
 */
@Composable
fun FirmwareUpdateFailureScreen(
    viewModel: FirmwareUpdateFailedViewModel,
    updateStepString: String?,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    FirmwareUpdateFailureScreen(
        updateStepString = updateStepString,
        faqUri = viewModel.getUriFaqResId(),
        onRetry = onRetry,
        onDismiss = onDismiss
    )
}

/**
 * Stateless layout; faqUri is the id of a string resource whose text is the URL to open, not the
 * URL itself, and it is resolved only when the FAQ row composes.
 */
@Composable
fun FirmwareUpdateFailureScreen(
    updateStepString: String?,
    @StringRes faqUri: Int,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Screen height in dp, used only to decide whether the step image is drawn.
    val screenHeight = configuration.screenHeightDp.dp
    Log.d("TEST", "FirmwareUpdateFailureScreen updateStepString: $updateStepString")
    // Precondition: updateStepString must be non-null, because the !! throws a
    // NullPointerException otherwise; the result is then treated as nullable, so a value with no
    // matching step leaves the title and message empty and shows no image.
    val updateStep = FirmwareUpdateStep.fromValue(updateStepString!!)
    Log.d("TEST", "FirmwareUpdateFailureScreen step: $updateStep")

    // The background gradient runs from the top-left corner to a point at the full screen size in
    // pixels; for example, a 360x640 dp screen at density 2 gives an end of Offset(720f, 1280f),
    // so the colours blend diagonally across the whole screen.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(
                    Brush.linearGradient(
                        colors = listOf(color_error_gradient_start, color_error_gradient_end),
                        start = Offset.Zero,
                        end = Offset(
                            x = density.run { configuration.screenWidthDp.dp.roundToPx().toFloat() },
                            y = density.run { configuration.screenHeightDp.dp.roundToPx().toFloat() }
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This weighted spacer and the one at the bottom split all free height equally,
                // which keeps the card and FAQ link centred vertically; removing either pushes the
                // group to one edge.
                Spacer(modifier = Modifier.weight(1f))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title is looked up first and then uppercased, so an empty fallback
                        // stays empty.
                        DefaultSemiBoldText(
                            modifier = Modifier.fillMaxWidth(),
                            text = getTitleText(updateStep).uppercase(),
                            color = color_darkish_blue
                        )

                        DefaultRegularText(
                            modifier = Modifier.fillMaxWidth(),
                            text = getMessageText(updateStep),
                            color = color_darkish_blue
                        )
                        // The image needs both a screen taller than 550 dp and a non-null
                        // errorImageResId on the step; if either is missing, the row is skipped.
                        Visibility(
                            visible = shouldPresentImageView(screenHeight),
                        ) {
                            updateStep?.errorImageResId?.let {
                                Image(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                )
                            }
                        }

                        // Both buttons only forward their clicks; this screen does not change any
                        // state itself.
                        PrimaryButton(
                            text = stringResource(R.string.general_retry),
                            onClick = onRetry
                        )
                        SecondaryButton(
                            text = stringResource(R.string.general_cancel),
                            onClick = onDismiss
                        )
                    }
                }

                val faqUrl = stringResource(faqUri)
                // Keyed on uriHandler and faqUrl, so the click lambda is reused across
                // recompositions and is rebuilt only when either of them changes.
                val onClickUrl = remember(uriHandler, faqUrl) {
                    { uriHandler.openUri(faqUrl) }
                }
                // The label is a fixed literal rather than a string resource, so it is never
                // translated.
                TextButton(
                    onClick = onClickUrl,
                    content = {
                        DefaultBoldText(
                            text = "FAQ",
                            color = Color.White,
                            decoration = TextDecoration.Underline
                        )
                    }

                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * The comparison is strict: 550 dp hides the image and 551 dp shows it.
 */
private fun shouldPresentImageView(screenHeight: Dp): Boolean =
    screenHeight > 550.dp

@Composable
private fun getTitleText(updateStep: FirmwareUpdateStep?): String {
    // Returns "" when the step is null or has no title id, so the card never shows a
    // missing-resource error.
    return updateStep?.errorTitleResId?.let { stringResource(id = it) } ?: ""
}

@Composable
private fun getMessageText(updateStep: FirmwareUpdateStep?): String {
    // Uses the same fallback as the title: a null step or a null message id gives an empty message
    // text.
    return updateStep?.errorMessageResId?.let { stringResource(id = it) } ?: ""
}

/**
 * Renders the disconnected step's failure using the contact-us string as the FAQ link, with no-op
 * callbacks.
 */
@Preview
@Composable
fun Preview_FirmwareUpdateFailureScreen() {
    SkinlyTheme {
        FirmwareUpdateFailureScreen(
            updateStepString = FirmwareUpdateStep.DEVICE_UNAVAILABLE.name,
            faqUri = R.string.url_contact_us,
            onRetry = { },
            onDismiss = { }
        )
    }
}
