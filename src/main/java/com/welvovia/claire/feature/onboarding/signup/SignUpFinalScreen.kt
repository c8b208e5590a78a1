/*
 * Shows the last sign-up screen: a white card, centred vertically over a diagonal blue gradient,
 * holding a title, a message and a button whose string resources come from a view state. The
 * view-model overload reads the shared view model's final state and passes it to the stateless
 * overload. The two previews call the stateless overload directly with fixed main-user and
 * guest-user strings. The button's click goes straight to the caller's onContinueClicked.
 */
package com.welvovia.claire.feature.onboarding.signup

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFinalViewState

@Composable
fun SignUpFinalScreen(viewModel: SignUpSharedViewModel, onContinueClicked: () -> Unit) {
    // Reading through the delegated state means each new value of signUpFinalViewState recomposes
    // the stateless overload with it.
    val finalViewState by viewModel.signUpFinalViewState.collectAsStateWithLifecycle()

    SignUpFinalScreen(finalViewState, onContinueClicked)
}

/**
 * Needs only the state and the callback, so previews can render it without any view model.
 */
@Composable
fun SignUpFinalScreen(viewState: SignUpFinalViewState, onContinueClicked: () -> Unit) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen size in pixels, used as the end point of the background gradient
    val width = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    // The gradient offsets are in the Box's own drawing space. When scaffold padding makes the Box
    // smaller than the screen, the end point lies past its bottom-right corner. For example,
    // 360x640 dp at density 2 gives an end of (720, 1280).
    val height = with(density) { configuration.screenHeightDp.dp.roundToPx() }

    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)
            .background(brush = Brush.linearGradient(
                colors = listOf(color_faded_blue, color_peacock_blue),
                start = Offset.Zero,
                end = Offset(width.toFloat(), height.toFloat()))
            ),
            contentAlignment = Alignment.TopStart) {

            // With weighted children the Column takes all the height the Box allows. Its width is
            // 36 dp inset on each side, which the full-width Card fills.
            Column(modifier = Modifier.padding(horizontal = 36.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This spacer and the one below have equal weights, so they split the leftover
                // height evenly and keep the card vertically centred.
                Spacer(Modifier.weight(1F))

                Card(modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.White,
                    elevation = 8.dp,
                ) {
                    FinalScreenContent(viewState, onContinueClicked)
                }

                Spacer(Modifier.weight(1F))
            }
        }
    }
}

/**
 * Each preview wraps its host in SkinlyTheme so the shared text and button composables get the app
 * theme.
 */
@Preview
@Composable
fun Preview_SignUpFinalScreen_MainUser() {
    SkinlyTheme {
        MainUserPreviewHost()
    }
}

@Preview
@Composable
fun Preview_SignUpFinalScreen_GuestUser() {
    SkinlyTheme {
        GuestUserPreviewHost()
    }
}

/**
 * Card body: the title, message and button texts the view state names (the guest flow names its
 * own), the button finishing the onboarding.
 */
@Composable
private fun FinalScreenContent(viewState: SignUpFinalViewState, onContinueClicked: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null resource id drops that element entirely. The title is uppercased here, in code,
        // not in the string resource.
        viewState.cardTitleResId?.let {
            DefaultSemiBoldText(text = stringResource(it).uppercase(), textAlign = TextAlign.Center)
        }
        viewState.cardMessageResId?.let {
            DefaultRegularText(text = stringResource(it), textAlign = TextAlign.Center)
        }
        // Without a button text there is no button, so onContinueClicked can never be triggered.
        viewState.buttonTextResId?.let {
            PrimaryButton(text = stringResource(it), onClick = onContinueClicked)
        }
    }
}

/**
 * Builds the state directly from main-user strings; the empty trailing lambda makes the button do
 * nothing.
 */
@Composable
private fun MainUserPreviewHost() = SignUpFinalScreen(
    SignUpFinalViewState(
        R.string.sign_up_successful,
        R.string.sign_up_completed_connect_skin_coach,
        R.string.general_continue_button
    )
) {}

/**
 * Same as the main-user host, but with the guest-user title, message and button strings.
 */
@Composable
private fun GuestUserPreviewHost() = SignUpFinalScreen(
    SignUpFinalViewState(
        R.string.register_guestuser_completed_title,
        R.string.register_guestuser_completed_message,
        R.string.register_guestuser_completed_button
    )
) {}
