/*
 * Shows the onboarding step that asks the user to allow push notifications and reports the choice
 * as a Boolean to the view model's onPermissionGiven. The entry composable handles navigation
 * events and picks a variant by OS level. On Android 13 and later, "Allow" goes through the
 * runtime POST_NOTIFICATIONS request. On earlier versions it reports true directly. Both variants
 * share one stateless layout that takes only two click callbacks, so the permission logic stays
 * outside the layout, and "Don't allow" always reports false without asking the system.
 */
package com.welvovia.claire.feature.onboarding.permissions

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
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
import androidx.compose.runtime.Composable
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
import androidx.activity.compose.ManagedActivityResultLauncher

@Composable
fun PushNotificationsPermissionScreen(
    viewModel: PushNotificationsPermissionViewModel,
    navigateByOnboardingState: (OnboardingState) -> Unit
) {
    // Only NavigationEvent is handled, and its onboardingState is passed unchanged to
    // navigateByOnboardingState, so the caller decides where to go next.
    OnEvent(viewModel.event) {
        when (it) {
            is PushNotificationsPermissionEvent.NavigationEvent -> navigateByOnboardingState(
                it.onboardingState
            )
        }
    }
    // The notification runtime permission only exists from Android 13 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // Passing a single function argument resolves to the API 33 overload below, and the SDK
        // check above keeps its @RequiresApi contract. Both branches use the bound reference
        // viewModel::onPermissionGiven, so both report to the same view model method.
        PushNotificationsPermissionScreen(viewModel::onPermissionGiven)
    else
        PushNotificationsPermissionScreenV0(viewModel::onPermissionGiven)
}

/**
 * This overload needs API 33 because POST_NOTIFICATIONS is a runtime permission only from that
 * level, and the entry composable calls it only behind the SDK check.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun PushNotificationsPermissionScreen(onPermissionGiven: (Boolean) -> Unit) {
    // The remembered state is read here only for its grant status. The actual request goes through
    // the launcher below, not through this state object.
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

    // The launcher is registered during composition rather than inside the click handler. Its
    // callback receives the user's answer from the system dialog and forwards it unchanged.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        onPermissionGiven(isGranted)
    }

    // If the permission is already granted, the system dialog is skipped and true is reported at
    // once. Otherwise the request is launched and no result is reported here, because the answer
    // arrives later through the launcher callback.
    fun PermissionState.checkPermissionState(
        launcher: ManagedActivityResultLauncher<String, Boolean>,
        function: (Boolean) -> Unit
    ) {
        if (!status.isGranted) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            function(true)
        }
    }

    // The check runs again on every click, so the grant status is re-read each time instead of
    // being cached from the first composition.
    PushNotificationScreenContent(
        onContinueClicked = {
            permissionState.checkPermissionState(launcher, onPermissionGiven)
        },
        onCancelClicked = { onPermissionGiven(false) }
    )
}

@Composable
fun PushNotificationsPermissionScreenV0(onPermissionGiven: (Boolean) -> Unit) {
    // Below Android 13 there is no notification runtime permission, so "Allow" counts as granted
    // without any system call.
    PushNotificationScreenContent(
        onContinueClicked = { onPermissionGiven(true) },
        onCancelClicked = { onPermissionGiven(false) }
    )
}

@Composable
internal fun PushNotificationScreenContent(
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // The Box stacks the full-screen cropped background image under the Scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(id = R.drawable.push_bg),
            contentDescription = "background",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // The transparent container colour lets the image show through. The Scaffold's paddings
        // are applied before the extra horizontal padding, and Arrangement.Bottom pushes the card
        // to the bottom of the screen.
        Scaffold(containerColor = Color.Transparent) { paddings ->
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = MaterialTheme.sizing.large)
            ) {

                // Corners are square because sizing.none is used as the radius, and the background
                // is fixed white regardless of the theme's colours.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.sizing.xLarge),
                    shape = RoundedCornerShape(MaterialTheme.sizing.none),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation
                    )
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.sizing.medium,
                                vertical = MaterialTheme.sizing.xLarge
                            )
                    ) {
                        // The title is uppercased in code, so the string resource can be stored in
                        // normal case.
                        DefaultSemiBoldText(
                            text = stringResource(R.string.notifications_stay_up_to_date).uppercase()
                        )

                        DefaultRegularText(
                            text = stringResource(R.string.notifications_can_send_push)
                        )

                        Column(
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Both buttons invoke the callbacks passed into this function
                            // directly, so this layout holds no state of its own.
                            PrimaryButton(
                                text = stringResource(R.string.notifications_allow),
                                onClick = onContinueClicked
                            )

                            SecondaryButton(
                                text = stringResource(R.string.notifications_don_not_allow),
                                onClick = onCancelClicked
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview_PushNotificationsPermissionScreen() {
    // The preview passes no-op callbacks, so the buttons do nothing when tapped in the preview.
    SkinlyTheme { PushNotificationScreenContent({}, {}) }
}
