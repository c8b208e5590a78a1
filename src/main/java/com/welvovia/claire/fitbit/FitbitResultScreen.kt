/*
 * Shows the outcome of a Fitbit authorization attempt as a white card over a full-screen diagonal
 * gradient, and lets the user continue, retry or cancel. The view-model entry point collects view
 * state and one-off events. State passes down through an overload that waits for a known result,
 * then to a third overload that draws the success or failure layout. Button taps go back up as
 * onDismiss or the view model's onRetry, and a retry event opens the authorization URL in a Custom
 * Tab.
 */
package com.welvovia.claire.fitbit

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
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
import com.welvovia.claire.data.fitbit.FitbitAuthModel
import com.welvovia.claire.feature.fitbit.R

@Composable
fun FitbitResultScreen(viewModel: FitbitResultViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Read through viewState.value in the call below, so each new view state recomposes the screen
    // with the latest result.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    // Events are handled apart from state and use the context captured above. The only branch,
    // RetryFitbitSetup, starts the authorization flow with the auth model that the event carries.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            is FitbitResultEvent.RetryFitbitSetup -> startFitbitConnectActivity(context, event.fitbitAuthModel)
        }
    }
    FitbitResultScreen(
        viewState = viewState.value,
        onDismiss = onDismiss,
        onRetry = viewModel::onRetry
    )
}

/**
 * Opens the URL built by the auth model in a Custom Tab rather than inside the app's own screens.
 */
private fun startFitbitConnectActivity(context: Context, authModel: FitbitAuthModel) {
    val tabIntent = CustomTabsIntent.Builder().build().apply {
        // FLAG_ACTIVITY_NO_HISTORY keeps the tab out of the back stack once the user leaves it, so
        // going back does not return to the finished login page.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }
    // Uri.parse does no validation, so the string from authenticationUrl() is launched exactly as
    // built.
    tabIntent.launchUrl(context, Uri.parse(authModel.authenticationUrl()))
}

@Composable
fun FitbitResultScreen(viewState: FitbitResultViewState, onDismiss: () -> Unit, onRetry: () -> Unit) {
    // A nullable Boolean with three cases: null while the outcome is unknown, then true or false.
    val isSuccessful = viewState.isSuccessful
    when {
        // While the result is unknown, only an empty transparent Scaffold is drawn, so neither the
        // gradient nor the card appears until a result arrives.
        isSuccessful == null -> {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = Color.Transparent
            ) {
            }
        }
        else -> FitbitResultScreen(isSuccess = isSuccessful, onDismiss = onDismiss, onRetry = onRetry)
    }
}

@Composable
fun FitbitResultScreen(isSuccess: Boolean, onDismiss: () -> Unit, onRetry: () -> Unit) {
    // Brush offsets are in pixels, so the screen size in dp is converted through the density. For
    // example, 360 dp at density 2.0 gives 720 px.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val width = configuration.screenWidthDp.dp
    val height = configuration.screenHeightDp.dp
    val screenWidth = with(density) { width.roundToPx() }
    val screenHeight = with(density) { height.roundToPx() }

    // Success uses the blue pair and failure uses the error pair. The first color starts at the
    // top-left corner.
    val background = if (isSuccess) listOf(color_faded_blue, color_peacock_blue)
    else listOf(
        color_error_gradient_start,
        color_error_gradient_end
    )

    val title = if (isSuccess) R.string.fitbit_authorization_success_title else R.string.fitbit_authorization_failure_title
    val message = if (isSuccess) R.string.fitbit_authorization_success_message else R.string.fitbit_authorization_failure_message
    // The same primary button serves both outcomes. Its label reads continue on success and retry
    // on failure, matching the click handler below.
    val actionButton = if (isSuccess) R.string.general_continue_button else R.string.general_retry
    Box {
        // Drawn first and behind the Scaffold, the gradient runs from the top-left corner to the
        // bottom-right corner of the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(background, start = Offset(0f, 0f), end = Offset(screenWidth.toFloat(), screenHeight.toFloat()))
                )
        )
        // A transparent container lets the gradient underneath show through.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(horizontal = MaterialTheme.sizing.xLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the matching spacer after the card, this equal weight splits the
                // free height evenly and keeps the card vertically centered.
                Spacer(modifier = Modifier.weight(1f))
                Card(
                    modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xLarge),
                    shape = RoundedCornerShape(MaterialTheme.sizing.none),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(all = MaterialTheme.sizing.medium),
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                        horizontalAlignment = Alignment.Start
                    ) {
                        DefaultSemiBoldText(
                            text = stringResource(title).uppercase(),
                            color = color_darkish_blue
                        )
                        DefaultRegularText(
                            text = stringResource(message),
                            color = color_darkish_blue
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = MaterialTheme.sizing.medium),
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A tap dismisses on success. On failure it calls onRetry, which leads
                            // to the RetryFitbitSetup event handled in the entry point.
                            PrimaryButton(
                                text = stringResource(actionButton),
                                onClick = {
                                    if (isSuccess) onDismiss() else onRetry()
                                })
                            // A cancel button appears only on failure, so a successful result
                            // offers one way out.
                            if (!isSuccess) {
                                SecondaryButton(
                                    text = stringResource(R.string.general_cancel),
                                    onClick = { onDismiss() }
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_FitbitResultScreen() {
    SkinlyTheme {
    }
}
