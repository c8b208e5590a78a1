/*
 * Shows an onboarding screen that asks for precise location access and reports the user's choice
 * as a Boolean. The view-model overload forwards that Boolean to viewModel.onPermissionGiven and
 * turns the view model's navigation events into calls of navigateByOnboardingState. The stateless
 * overload only draws the UI and runs the permission request. Pressing continue either reports
 * true at once when fine location is already held, or starts the system permission dialog whose
 * answer goes to the same callback. Pressing cancel reports false, and navigation happens only
 * when the view model emits an event.
 */
package com.welvovia.claire.feature.onboarding.permissions

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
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
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.onboarding.R
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Stateful entry point that binds the view model to the stateless screen below.
 */
@Composable
fun LocationPermissionScreen(
    viewModel: LocationPermissionViewModel,
    navigateByOnboardingState: (OnboardingState) -> Unit,
) {

    val event = viewModel.event
    // Each NavigationEvent carries the OnboardingState that decides the next destination, so this
    // screen never picks a route itself.
    OnEvent(event) {
        when (it) {
            is LocationPermissionEvent.NavigationEvent ->
                navigateByOnboardingState(it.onboardingState)
        }
    }

    // The method reference means every permission answer, granted or refused, is passed to the
    // view model rather than handled here.
    LocationPermissionScreen(viewModel::onPermissionGiven)
}

@Composable
fun LocationPermissionScreen(
    onPermissionResult: (Boolean) -> Unit,
) {

    val snackBarHostState = remember {
        SnackbarHostState()
    }

    // This state is only read for its current grant status; the actual request goes through the
    // launcher below, not through this object.
    val state = rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)
    val contract = ActivityResultContracts.RequestPermission()

    // The launcher has to be registered during composition, not inside the click handler. Its
    // callback gets true when the user grants ACCESS_FINE_LOCATION and false when they deny it.
    val launcher = rememberLauncherForActivityResult(contract) {
        onPermissionResult(it)
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it sits beneath the Scaffold. Crop scales the image to cover the whole
        // screen and cuts off the edges instead of leaving empty bars.
        Image(
            painter = painterResource(R.drawable.bg_image_gps_registration),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // A transparent container lets the background image show through behind the card.
        Scaffold(
            snackbarHost = { SnackbarHost(snackBarHostState) },
            containerColor = Color.Transparent
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(MaterialTheme.sizing.large),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The parent's Arrangement.Bottom pushes the card to the bottom of the screen. The
                // Scaffold's paddingValues are applied before the extra large padding, so the card
                // clears the system bars and also keeps a margin.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sizing.xLarge),
                    shape = RoundedCornerShape(MaterialTheme.sizing.none),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.sizing.medium,
                                vertical = MaterialTheme.sizing.xLarge
                            ),
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is upper-cased at runtime, so the string resource can stay in
                        // normal case.
                        DefaultSemiBoldText(
                            text = stringResource(R.string.gps_registration_title).uppercase(),
                        )
                        DefaultRegularText(
                            text = stringResource(R.string.gps_registration_message),
                        )

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // The existing grant is checked at click time, not at composition, so
                            // a permission granted elsewhere in the meantime is still seen.
                            PrimaryButton(
                                text = stringResource(R.string.general_continue_button),
                                onClick = { state.checkPermissionState(launcher, onPermissionResult) }
                            )

                            // Cancel skips the system dialog and reports false, the same value a
                            // denial from the dialog would deliver.
                            SecondaryButton(
                                text = stringResource(R.string.general_cancel),
                                onClick = { onPermissionResult(false) }
                            )
                        }
                    }
                }
            }
        }
    }
}

// Requests the permission if it is not granted yet, otherwise reports it as given right away.
private fun PermissionState.checkPermissionState(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    function: (Boolean) -> Unit
) {
    // Checking first avoids opening a dialog for a permission that is already held. For example,
    // if the user returns after granting, the press goes straight to function(true).
    if (status.isGranted.not()) {
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        function(true)
    }
}

/**
 * Preview with a no-op callback, so both buttons do nothing when pressed.
 */
@Composable
@Preview
fun Preview_LocationPermissionScreen() {
    SkinlyTheme {
        LocationPermissionScreen({})
    }
}
