/*
 * Shows a sign-up screen that tells the user registration is required: a white card over a
 * diagonal blue gradient, with actions to open the registration portal, go back and retry, close
 * the flow or ask for help. The first overload reads the shared view model's state and passes only
 * its email to the second overload, which does all layout and holds no state of its own. Every
 * click is forwarded unchanged to the caller's lambdas, so navigation stays outside this file. The
 * previews render the second overload with a sample address.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.feature.onboarding.R

/**
 * Overload that takes the view model; use it from navigation so the email comes from the shared
 * sign-up state rather than from the caller.
 */
@Composable
fun SignUpRegistrationMandatoryScreen(
    viewModel: SignUpSharedViewModel,
    onCloseClicked: () -> Unit,
    onOpenRegistrationPortalClicked: () -> Unit,
    onNavigateUp: () -> Unit,
    onNeedHelpClicked: () -> Unit,
) {
    // The view state is read through a State delegate, so a new value from the view model
    // recomposes this function and passes the updated email down.
    val viewState by viewModel.registrationMandatoryViewState.collectAsStateWithLifecycle()

    SignUpRegistrationMandatoryScreen(
        onCloseClicked = onCloseClicked,
        email = viewState.email,
        onOpenRegistrationPortalClicked = onOpenRegistrationPortalClicked,
        onNavigateUp = onNavigateUp,
        onNeedHelpClicked = onNeedHelpClicked,
    )
}

/**
 * Overload that needs no view model, so previews can call it with plain values.
 */
@Composable
fun SignUpRegistrationMandatoryScreen(
    onCloseClicked: () -> Unit,
    email: String,
    onOpenRegistrationPortalClicked: () -> Unit,
    onNavigateUp: () -> Unit,
    onNeedHelpClicked: () -> Unit,
) {
    // Remembered so the same scaffold state survives recomposition; it is only handed to the
    // Scaffold below.
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The gradient offsets are in pixels, so the screen size in dp is converted with the current
    // density, e.g. 360 dp at density 2.0 gives 720 px.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.roundToPx() }

    // Empty text when no e-mail is known, otherwise the description with the e-mail filled in
    @Composable
    fun getBodyText(email: String): String =
        if (email.isNotEmpty()) {
            // String.format puts the email into the format placeholder of the localized
            // description, formatted with the default locale.
            String.format(stringResource(id = R.string.registration_mandatory_description), email)
        } else {
            ""
        }

    // Children draw in order, so the gradient box is painted first and the transparent Scaffold
    // sits on top of it.
    Box {
        // The gradient runs from the top-left corner (0, 0) to the bottom-right corner at the
        // screen's pixel size, so it spans the whole screen diagonally.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(color_faded_blue, color_peacock_blue),
                        start = Offset(0f, 0f),
                        end = Offset(screenWidthPx.toFloat(), screenHeightPx.toFloat())
                    )
                )
        )

        // The transparent background lets the gradient show through behind the app bar and the
        // content.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                TransparentAppBar(
                    onCloseButtonClicked = { onCloseClicked() },
                )
            },
            backgroundColor = Color.Transparent,
            content = { _ ->
                Column(
                    modifier = Modifier.padding(start = 36.dp, end = 36.dp, bottom = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // This spacer and the one below each take weight 1f, so they share the
                    // leftover height equally and keep the card centred between the app bar and
                    // the help button.
                    Spacer(modifier = Modifier.weight(1f))

                    Card(modifier = Modifier
                        .fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = Color.White,
                        elevation = 8.dp)
                    {
                        // The email is turned into body text here, so an empty email gives a card
                        // with an empty text above the two buttons.
                        RegistrationMandatoryCardContent(
                            bodyText = getBodyText(email),
                            onOpenRegistrationPortalClicked = onOpenRegistrationPortalClicked,
                            onNavigateUp = onNavigateUp
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    TextButton(onClick = { onNeedHelpClicked() }) {
                        NeedHelpLabel()
                    }
                }
            },
        )
    }
}

/**
 * Wraps the preview in the app theme so the shared text and button views pick up its colours and
 * typography.
 */
@Preview
@Composable
fun Preview_SignUpRegistrationMandatoryScreen() {
    SkinlyTheme {
        SignUpRegistrationMandatoryScreenPreviewContent()
    }
}

/**
 * Card body: why registering first is needed (for the e-mail given), the way to the registration
 * portal and back to try again.
 */
@Composable
private fun RegistrationMandatoryCardContent(
    bodyText: String,
    onOpenRegistrationPortalClicked: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // spacedBy puts a fixed 24 dp gap between the text and each button.
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultRegularText(text = bodyText, textAlign = TextAlign.Center)
        PrimaryButton(text = stringResource(id = R.string.sign_up_title), onClick = onOpenRegistrationPortalClicked)
        SecondaryButton(text = stringResource(id = R.string.registration_mandatory_retry), onClick = onNavigateUp)
    }
}

@Composable
private fun NeedHelpLabel() {
    // White text so the label reads against the blue gradient outside the card.
    DefaultRegularText(text = stringResource(id = R.string.need_help), color = Color.White)
}

/**
 * The sample email is not empty, so the preview shows the filled-in description rather than empty
 * text.
 */
@Composable
private fun SignUpRegistrationMandatoryScreenPreviewContent() = SignUpRegistrationMandatoryScreen(
    onCloseClicked = {},
    email = "name@example.com",
    onOpenRegistrationPortalClicked = {},
    onNavigateUp = {},
    onNeedHelpClicked = {},
)
