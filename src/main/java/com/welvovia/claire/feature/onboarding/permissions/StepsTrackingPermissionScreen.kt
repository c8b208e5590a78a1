/*
 * Shows the onboarding opt-in screen for step tracking and reports the user's choice to the view
 * model as a Boolean. The entry composable routes view-model navigation events to the caller and
 * shows error messages in a snackbar. It then picks one of two wrappers by API level. Both
 * wrappers draw the same shared content, a background image with a bottom card holding Continue
 * and Cancel buttons. On API 29 and above, Continue asks for the activity-recognition runtime
 * permission first.
 */
package com.welvovia.claire.feature.onboarding.permissions

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Connects the view model to the UI: events flow out to navigation, errors flow into the snackbar,
 * and button results flow back through onPermissionGiven.
 */
@Composable
internal fun StepsTrackingPermissionScreen(
    viewModel: StepsTrackingPermissionViewModel,
    navigateByOnboardingState: (OnboardingState) -> Unit
) {
    // Remembered so the same host survives recomposition; it is passed down to the Scaffold that
    // actually displays the snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // The only handled event is navigation, which hands the target onboarding state to the
    // caller-supplied navigator.
    OnEvent(viewModel.event) { event ->
        when (event) {
            is StepsTrackingPermissionEvent.NavigationEvent -> navigateByOnboardingState(event.onboardingState)
        }
    }

    // The Unit key starts this collector once and keeps it for as long as the screen is composed.
    // showSnackbar suspends until the snackbar is dismissed, so errors are shown one after
    // another.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { error ->
            snackbarHostState.showSnackbar(error.asString(context))
        }
    }

    // ACTIVITY_RECOGNITION only became a runtime permission in Android 10 (API 29, Q), so only
    // from there on does the screen need to ask for it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ActivityRecognitionPermissionScreen(
            snackbarHostState = snackbarHostState,
            onPermissionGiven = viewModel::onPermissionGiven
        )
    } else {
        // Below Q there is no runtime dialog, so this variant reports the user's button choice
        // directly.
        ActivityRecognitionPermissionScreenBeforeAndroidQ(
            snackbarHostState = snackbarHostState,
            onPermissionGiven = viewModel::onPermissionGiven
        )
    }
}

/**
 * Checks whether the permission is already held and launches the system request only when it is
 * not. Every path ends in exactly one onPermissionGiven call.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ActivityRecognitionPermissionScreen(
    snackbarHostState: SnackbarHostState,
    onPermissionGiven: (Boolean) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Used only to read whether the permission is already granted at the moment Continue is
    // clicked.
    val permissionState =
        rememberPermissionState(permission = Manifest.permission.ACTIVITY_RECOGNITION)
    // Called with the system dialog's result: true if the user granted the permission, false if
    // they denied it.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            onPermissionGiven.invoke(isGranted)
        }
    )

    // Continue either requests the permission or reports success. Cancel always reports false
    // without asking.
    ActivityRecognitionPermissionScreenContent(
        snackbarHostState = snackbarHostState,
        onContinueClicked = {
            coroutineScope.launch {
                // Skipping the launcher when the permission is already granted avoids showing a
                // system dialog that would have nothing to ask.
                if (!permissionState.status.isGranted) {
                    permissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                } else {
                    onPermissionGiven.invoke(true)
                }
            }
        },
        onCancelClicked = { onPermissionGiven.invoke(false) }
    )
}

/**
 * Continue counts as consent (true) and Cancel as refusal (false), with no system permission check
 * involved.
 */
@Composable
internal fun ActivityRecognitionPermissionScreenBeforeAndroidQ(
    snackbarHostState: SnackbarHostState,
    onPermissionGiven: (Boolean) -> Unit
) {
    ActivityRecognitionPermissionScreenContent(
        snackbarHostState = snackbarHostState,
        onContinueClicked = { onPermissionGiven.invoke(true) },
        onCancelClicked = { onPermissionGiven.invoke(false) }
    )
}

/**
 * Pure layout that is shared by both API-level variants. It only forwards clicks to the callbacks
 * it is given.
 */
@Composable
internal fun ActivityRecognitionPermissionScreenContent(
    snackbarHostState: SnackbarHostState,
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the whole Box behind the Scaffold. Crop scales the image to cover the screen,
        // trimming any overflow instead of letting it letterbox.
        Image(
            painter = painterResource(id = R.drawable.bg_image_step_tracking_onboarding),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // A transparent container lets the background image show through. systemBarsPadding keeps
        // the snackbar and content clear of the status and navigation bars.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = Color.Transparent
        ) { valuePadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(valuePadding)
                    .padding(MaterialTheme.sizing.large),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The card is pushed to the bottom of the screen by the parent Column's Bottom
                // arrangement. Its zero corner radius gives it square corners.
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
                        // Locale.ROOT makes the uppercasing independent of the device locale, so,
                        // for example, "i" always becomes "I", even under a Turkish locale.
                        DefaultSemiBoldText(
                            text = stringResource(id = R.string.stepstracking_optin_title).uppercase(
                                Locale.ROOT
                            )
                        )

                        DefaultRegularText(text = stringResource(id = R.string.stepstracking_optin_message))

                        // A nested Column centres the buttons horizontally while the texts above
                        // stay start-aligned.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            PrimaryButton(
                                text = stringResource(id = R.string.general_continue_button),
                                onClick = { onContinueClicked() }
                            )
                            SecondaryButton(
                                text = stringResource(id = R.string.general_cancel),
                                onClick = { onCancelClicked() }
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * The preview renders the API 29+ variant, so it includes the permission-state and launcher setup
 * even though its callback does nothing.
 */
@Preview(showBackground = true)
@Composable
fun Preview_ActivityRecognitionPermissionScreen() {
    SkinlyTheme {
        ActivityRecognitionPermissionScreen(
            snackbarHostState = remember { SnackbarHostState() },
            onPermissionGiven = { }
        )
    }
}
