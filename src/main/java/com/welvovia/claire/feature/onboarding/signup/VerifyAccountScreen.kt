/*
 * Shows the step where a new user confirms their email address, and lets them ask for the
 * confirmation email to be sent again. The view-model overload collects the view state and the
 * error message, then hands them to the stateless overload along with callbacks bound to the view
 * model. The stateless overload draws a gradient background, a card holding the body text and the
 * verify button, a resend link that swaps with a spinner, and a help link. Error messages and the
 * resent-email notice each appear as a snackbar, and the matching reset callback then clears them.
 * BodyText uses a platform TextView so that the email inside the sentence can be set in bold.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.welvovia.claire.core.views.extensions.toString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel
import com.welvovia.claire.feature.onboarding.signup.models.VerifyAccountViewState
import kotlinx.coroutines.launch

/**
 * Connects the screen to VerifyAccountViewModel by reading its state and error flows and
 * forwarding its methods as plain callbacks.
 */
@Composable
internal fun VerifyAccountScreen(
    viewModel: VerifyAccountViewModel,
    onNeedHelpClicked: () -> Unit,
) {

    // Both values are delegated Compose State, so each new emission recomposes this function with
    // fresh arguments.
    val verifyAccountViewState  by viewModel.verifyAccountViewState.collectAsStateWithLifecycle()
    val message by viewModel.errorMessage.collectAsStateWithLifecycle()

    // The method references bind each callback to this view model instance, so the overload below
    // needs no view model.
    VerifyAccountScreen(
        viewState = verifyAccountViewState,
        onVerifyAccount = viewModel::verifyEmailConfirmation,
        onResendEmail = viewModel::resendEmailVerification,
        resetEmailSentMessage = viewModel::resetEmailSentMessage,
        onNeedHelpClicked = onNeedHelpClicked,
        message = message,
        resetErrorMessage = viewModel::resetErrorMessage,
    )

}

/**
 * Stateless screen: all data comes in through viewState and message, and every user action goes
 * out through a callback.
 */
@Composable
fun VerifyAccountScreen(
    viewState: VerifyAccountViewState,
    onVerifyAccount: () -> Unit,
    onResendEmail: () -> Unit,
    resetEmailSentMessage: () -> Unit,
    onNeedHelpClicked: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
) {

    // This scope belongs to the composition rather than to a single effect, so snackbars launched
    // in it outlive the effect coroutines that start them.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()

    val configuration = LocalConfiguration.current
    // Dimensions in dp are turned into pixels because Brush offsets are in pixels. For example, a
    // width of 360dp at density 2 rounds to 720px.
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp
    val density = LocalDensity.current

    val screenWidthInPixels = with(density) {
        screenWidth.roundToPx()
    }
    val screenHeightInPixels = with(density) {
        screenHeight.roundToPx()
    }

    // The email is put into the string-resource format with String.format. A null email gives an
    // empty string, so no placeholder text is shown.
    @Composable
    fun getBodyText(state: VerifyAccountViewState): String {
        return if (state.email != null) {
            String.format(stringResource(id = R.string.verify_account_text), state.email)
        } else {
            ""
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
    ) { innerPadding ->
        LaunchedEffect(message) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a separate
            // launch and the reset is called at once. That reset changes the effect key, which
            // cancels this effect but not the snackbar coroutine.
            message?.let {
                coroutineScope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(it.toString(context))
                }
                resetErrorMessage()
            }
        }

        // Same pattern as the error message, keyed on the resource id. Clearing the id after it is
        // shown lets the same id show again on a later resend.
        LaunchedEffect(viewState.isEmailResentMessageResId) {
            viewState.isEmailResentMessageResId?.let { resId ->
                coroutineScope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(context.getString(resId))
                }
                resetEmailSentMessage()
            }
        }

        // The gradient runs diagonally from the Box's top-left corner to a point one full screen
        // width and height away. Its end is set by the screen size, not by the padded Box size.
        Box (
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(Brush.linearGradient(
                    listOf(
                        color_faded_blue,
                        color_peacock_blue
                    ),
                Offset(0f, 0f), Offset(screenWidthInPixels.toFloat(), screenHeightInPixels.toFloat())
            )),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(start = 36.dp, end = 36.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // This spacer and the one further down each take half of the free height, which
                // centres the card, info text and resend block and pushes the help link to the
                // bottom.
                Spacer(modifier = Modifier.weight(1f))

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),
                    backgroundColor = Color.White,
                    elevation = 8.dp,
                    content = {
                        Column(
                            modifier = Modifier.padding(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // If the email is null, textToBold is empty and BodyText skips bolding
                            // entirely.
                            BodyText(
                                string = getBodyText(viewState),
                                textToBold = viewState.email ?: ""
                            )
                            // Padding on an empty Spacer gives a 24dp gap: 12dp above plus 12dp
                            // below. The spacer after the card gives 32dp the same way.
                            Spacer(modifier = Modifier.padding(vertical = 12.dp))
                            Button(onClick = onVerifyAccount) {
                                DefaultRegularText(
                                    text = stringResource(id = R.string.verify_account_button)
                                )
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.padding(vertical = 16.dp))

                DefaultRegularText(
                    text = stringResource(id = R.string.verify_account_info),
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    textSize = TextSize.SMALL.sp
                )

                // The two Visibility calls get opposite flags from isResendingEmail and share a
                // centred Box, so the spinner takes the place of the resend link.
                Box(contentAlignment = Alignment.Center) {
                    Visibility(
                        visible = viewState.isResendingEmail,
                        content = {
                            CircularProgressIndicator(
                                color = Color.White
                            )
                        }
                    )
                    Visibility(
                        visible = !viewState.isResendingEmail,
                        content = {
                            TextButton(onClick = onResendEmail) {
                                DefaultRegularText(
                                    text = AnnotatedString(stringResource(id = R.string.verify_account_resend_email), SpanStyle(textDecoration = TextDecoration.Underline)),
                                    color = Color.White,
                                    textSize = TextSize.SMALL.sp,
                                )
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // The help link sits below the lower weighted spacer, so it stays near the bottom
                // edge of the column.
                TextButton(
                    onClick = { onNeedHelpClicked() },
                    content = {
                        DefaultRegularText(
                            text = AnnotatedString(stringResource(id = R.string.sign_up_trouble), SpanStyle(textDecoration = TextDecoration.Underline)),
                            color = Color.White,
                            textSize = TextSize.SMALL.sp,
                        )
                    }
                )
            }
        }
    }
}


@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    string: String,
    textToBold: String
){
    Box(modifier = modifier , contentAlignment = Alignment.TopStart) {
        // The update lambda captures this value, and AndroidView reruns the update block when a
        // recomposition brings a new string.
        val text = string
        // The factory runs when the view is first created and sets the font and colour. The update
        // block sets the text and span whenever they change.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                TextView(context).apply {

                    // The font comes from the core views module's resources, not from this feature
                    // module's R.
                    typeface = ResourcesCompat.getFont(
                        context,
                        com.welvovia.claire.core.views.R.font.avenir_next_regular
                    )
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    gravity = Gravity.START

                    setTextColor(
                        context.getColor(
                            R.color.darkish_blue
                        )
                    )
                }
            },
            update = { view ->
                view.apply {

                    // The plain text is set first. It stays as the final text when no bold range
                    // is applied.
                    setText(text)

                    val spannable = SpannableString(text)

                    if (textToBold.isNotEmpty()){
                        // Trimming every character up to and including a space rejects a value
                        // made only of whitespace or control characters, which would otherwise
                        // bold an invisible range.
                        if (textToBold.trim { it <= ' ' }.isNotEmpty()) {
                            val start = spannable.indexOf(textToBold)
                            val end = start + textToBold.length
                            // A negative start means the bold text does not appear in the string,
                            // and the plain text set earlier stays on screen.
                            if( start < 0 || end < 0){
                                //Fail gracefully
                            } else {
                                // The span covers the characters from start up to, but not
                                // including, end. Flag 0 sets no special rule for how the span
                                // grows when text is inserted at its edges.
                                spannable.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    end,
                                    0
                                )
                                // BufferType.SPANNABLE keeps the styled text as a spannable buffer
                                // inside the TextView.
                                setText(spannable, TextView.BufferType.SPANNABLE)
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Renders only the theme wrapper with an empty body, so this preview shows no screen content.
 */
@Preview(showBackground = true)
@Composable
fun Preview_VerifyAccountScreen() {
    SkinlyTheme {

    }
}
