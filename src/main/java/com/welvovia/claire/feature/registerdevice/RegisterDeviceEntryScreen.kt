/*
 * Renders the device-registration step where the user types a device number. A stateful overload
 * collects three values from RegisterDeviceSharedViewModel through collectAsStateWithLifecycle. It
 * passes them, along with the view model's setter and FAQ resource id, to a stateless overload
 * that builds the layout. Two private helpers pick the hint image and helper text from the
 * selected number location. The continue button stays disabled until the view model reports the
 * number valid, and all navigation is left to the caller's callbacks.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme

/**
 * Binds the view model to the stateless overload, so the recomposition triggered by each emission
 * from the three collected values redraws the screen.
 */
@Composable
fun RegisterDeviceEntryScreen(
    viewModel: RegisterDeviceSharedViewModel,
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    onNavigateToConfirmation: () -> Unit
) {
    val selectedLocation by viewModel.selectedDeviceNumberLocation.collectAsStateWithLifecycle()
    val deviceNumberEntered by viewModel.deviceNumber.collectAsStateWithLifecycle()
    val isDeviceNumberValid by viewModel.isDeviceNumberValid.collectAsStateWithLifecycle()
    // The stateless overload receives only plain values and callbacks, so its layout depends on no
    // view model.
    RegisterDeviceEntryScreen(
        onNavigateUp = onNavigateUp,
        onCloseClicked = onCloseClicked,
        location = selectedLocation,
        deviceNumberEntered = deviceNumberEntered,
        onDeviceNumberChanged = viewModel::setDeviceNumber,
        isDeviceNumberValid = isDeviceNumberValid,
        uriFaqResId = viewModel.getUriFaqResId(),
        onNavigateToConfirmation = onNavigateToConfirmation
    )
}

/**
 * Stateless layout: every displayed value arrives as a parameter, and every user action leaves
 * through a callback.
 */
@Composable
fun RegisterDeviceEntryScreen(
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    location: RegisterDeviceNumberLocation?,
    deviceNumberEntered: String,
    onDeviceNumberChanged: (String) -> Unit,
    isDeviceNumberValid: Boolean,
    uriFaqResId: Int,
    onNavigateToConfirmation: () -> Unit
) {
    // The controller can be null when no software keyboard is available, which is why the close
    // handler calls hide with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val uriHandler = LocalUriHandler.current
    // The close action hides the keyboard before invoking onCloseClicked, but back navigation
    // calls onNavigateUp directly without hiding it.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            val appBarTitle = stringResource(R.string.device_registration_title)
            AppBar(
                title = appBarTitle,
                onBackClicked = onNavigateUp,
                onCloseClicked = {
                    keyboardController?.hide()
                    onCloseClicked()
                }
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the hint image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(entryImageResId(location)),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The field is controlled: each keystroke goes to onDeviceNumberChanged, and
                    // the field shows only what comes back as deviceNumberEntered.
                    MaterialTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = deviceNumberEntered,
                        onValueChange = onDeviceNumberChanged,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                        labelResId = R.string.device_registration_entry_label
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The helper text changes with the location, via entryDescriptionResId.
                        DefaultRegularText(
                            text = stringResource(entryDescriptionResId(location)),
                            textSize = TextSize.SMALL.sp
                        )
                    }
                }
                // Clicking only navigates and passes no number along; the entered number stays in
                // the shared view model for the confirmation step.
                PrimaryButton(
                    text = stringResource(R.string.general_continue_button),
                    enabled = isDeviceNumberValid,
                    onClick = onNavigateToConfirmation,
                )
                // The resource id is resolved to a string here and opened as a URI by the platform
                // handler when the button is tapped.
                val uriFaq = stringResource(uriFaqResId)
                TextButton(
                    onClick = { uriHandler.openUri(uriFaq) }
                ) {
                }
            }
        }
    )
}

/**
 * Only TopWhiteShell gets the plain description; any other location, including null when none is
 * selected yet, falls back to the 4digit variant.
 */
@StringRes
private fun entryDescriptionResId(location: RegisterDeviceNumberLocation?) =
    if (location == RegisterDeviceNumberLocation.TopWhiteShell) {
        R.string.device_registration_entry_description
    } else {
        R.string.device_registration_entry_description_4digit
    }

/**
 * Matches the description choice: TopWhiteShell shows the top hint image, and every other value,
 * null included, shows the bottom one.
 */
@DrawableRes
private fun entryImageResId(location: RegisterDeviceNumberLocation?) =
    if (location == RegisterDeviceNumberLocation.TopWhiteShell) {
        R.drawable.id_location_hint
    } else {
        R.drawable.id_location_hint_bottom
    }

@Preview
@Composable
fun Preview_RegisterDeviceEntryScreen() {
    SkinlyTheme {
    }
}
