/*
 * Shows a device registration step where the user picks one RegisterDeviceNumberLocation value,
 * then continues to number entry. The stateful overload collects the selected location from the
 * shared view model and hands it, with the view model's click handler, to a stateless overload
 * that draws the layout. Each enum value becomes a row of a radio image and a helper image, and
 * tapping a row reports that value back. The radio images follow whatever selection the view model
 * emits, and Continue stays disabled while that selection is null.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun RegisterDeviceLocationScreen(
    viewModel: RegisterDeviceSharedViewModel,
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    onNavigateToNumberEntry: () -> Unit
) {
    // Delegating with by reads the current state value, so each new selection from the view model
    // recomposes the stateless overload below.
    val location by viewModel.selectedDeviceNumberLocation.collectAsStateWithLifecycle()
    // The stateless overload takes plain values and lambdas, which lets the previews call it with
    // a null location and empty callbacks.
    RegisterDeviceLocationScreen(
        location = location,
        onDeviceNumberLocationClick = viewModel::onDeviceNumberLocationClick,
        onNavigateUp = onNavigateUp,
        onCloseClicked = onCloseClicked,
        onNavigateToNumberEntry = onNavigateToNumberEntry
    )
}

@Composable
fun RegisterDeviceLocationScreen(
    location: RegisterDeviceNumberLocation?,
    onDeviceNumberLocationClick: (RegisterDeviceNumberLocation) -> Unit,
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    onNavigateToNumberEntry: () -> Unit
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            AppBar(
                title = stringResource(R.string.device_registration_title),
                onBackClicked = onNavigateUp,
                onCloseClicked = onCloseClicked
            )
        }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 51.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DefaultRegularText(
                text = stringResource(R.string.device_registration_location_description),
                textAlign = TextAlign.Center
            )
            // Rows follow the enum's declaration order, so a new constant adds a row here without
            // other changes to this loop.
            RegisterDeviceNumberLocation.values().forEach { deviceNumberLocation ->
                DeviceNumberLocationOption(
                    deviceNumberLocation = deviceNumberLocation,
                    selectedDeviceNumberLocation = location
                ) {
                    // The lambda captures the loop value, so the option's own argument and this
                    // one are the same constant.
                    onDeviceNumberLocationClick(deviceNumberLocation)
                }
            }
            // Continue is only enabled once a location has been chosen
            PrimaryButton(
                text = stringResource(R.string.general_continue_button),
                enabled = location != null
            ) {
                // No location is passed along; this callback only triggers navigation.
                onNavigateToNumberEntry()
            }
        }
    }
}

@Composable
fun DeviceNumberLocationOption(
    deviceNumberLocation: RegisterDeviceNumberLocation,
    selectedDeviceNumberLocation: RegisterDeviceNumberLocation?,
    onClick: (RegisterDeviceNumberLocation) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // The full-width row is the tap target, so tapping either image selects this
                // location.
                onClick(deviceNumberLocation)
            },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both images have a null content description, so screen readers get no label for the
        // options.
        Image(
            painter = painterResource(
                getRadioButtonImageResId(
                    deviceNumberLocation,
                    selectedDeviceNumberLocation
                )
            ),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit
        )
        Image(
            painter = painterResource(getHelperImageResId(deviceNumberLocation)),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

private fun getRadioButtonImageResId(
    location: RegisterDeviceNumberLocation,
    selectedLocation: RegisterDeviceNumberLocation?
): Int {
    // A null selection matches no constant, so with nothing chosen every row shows the off image;
    // after choosing TopWhiteShell, only that row shows the on image.
    return if (location == selectedLocation) {
        R.drawable.radiobutton_on
    } else {
        R.drawable.radiobutton_off
    }
}

private fun getHelperImageResId(
    location: RegisterDeviceNumberLocation
): Int {
    // Only TopWhiteShell gets the new-devices image; every other constant falls through to the
    // old-devices image.
    return if (location == RegisterDeviceNumberLocation.TopWhiteShell) {
        R.drawable.button_new_devices
    } else {
        R.drawable.button_old_devices
    }
}

@Preview
@Composable
fun Preview_RegisterDeviceLocationScreen() {
    // With location null, this preview shows every radio off and Continue disabled.
    SkinlyTheme {
        RegisterDeviceLocationScreen(
            location = null,
            {},
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
fun Preview_DeviceNumberLocationOption() {
    // A null selection here renders the TopWhiteShell row unselected.
    SkinlyTheme {
        DeviceNumberLocationOption(
            deviceNumberLocation = RegisterDeviceNumberLocation.TopWhiteShell,
            selectedDeviceNumberLocation = null,
            onClick = {}
        )
    }
}
