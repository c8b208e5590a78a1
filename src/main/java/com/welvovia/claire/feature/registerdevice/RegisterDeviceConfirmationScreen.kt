/*
 * Builds the device registration confirmation step in Compose. A stateful entry point reads the
 * shared view model's flows and event stream, then passes plain values and callbacks to a
 * stateless overload that draws the screen. The stateless version shows a location hint image, the
 * entered number and a Continue button that changes to a loader while busy. Errors arrive either
 * as a one-shot snackbar message or as a resource id that opens a dialog, which leads back up.
 * Because the drawing overload never touches the view model, the preview can render it with sample
 * values.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme
import kotlinx.coroutines.launch

@Composable
fun RegisterDeviceConfirmationScreen(
    viewModel: RegisterDeviceSharedViewModel,
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    onRegistrationSuccess: () -> Unit
) {
    // Each flow is read as Compose state, so a new value from the view model recomposes the
    // stateless overload below with that value.
    val selectedEntryLocation by viewModel.selectedDeviceNumberLocation.collectAsStateWithLifecycle()
    val deviceNumber by viewModel.deviceNumber.collectAsStateWithLifecycle()
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()
    val errorMessageResId by viewModel.dialogErrorMessageResId.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Only NavigateToRegisterSuccess is acted on here. Every other event from the shared view
    // model falls into the empty branch and is ignored on this screen.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            RegisterDeviceEvent.NavigateToRegisterSuccess -> onRegistrationSuccess()
            else -> {  }
        }
    }
    RegisterDeviceConfirmationScreen(
        onNavigateUp = onNavigateUp,
        onCloseClicked = onCloseClicked,
        selectedDeviceNumberLocation = selectedEntryLocation,
        deviceNumberEntered = deviceNumber,
        updateDeviceInfo = viewModel::updateDeviceInfo,
        isBusy = isBusy,
        dialogErrorMessageResId = errorMessageResId,
        resetDialogErrorMessage = viewModel::resetDialogErrorMessage,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

@Composable
fun RegisterDeviceConfirmationScreen(
    onNavigateUp: () -> Unit,
    onCloseClicked: () -> Unit,
    selectedDeviceNumberLocation: RegisterDeviceNumberLocation?,
    deviceNumberEntered: String,
    updateDeviceInfo: () -> Unit,
    isBusy: Boolean,
    dialogErrorMessageResId: Int?,
    resetDialogErrorMessage: () -> Unit,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Keyed on errorMessage, so the block reruns only when that value changes. If
    // resetErrorMessage changes errorMessage, the effect restarts and its own coroutine is
    // cancelled. Launching the snackbar in the remembered scope keeps it alive through that
    // restart.
    LaunchedEffect(errorMessage) {
        errorMessage?.let {
            resetErrorMessage()
            coroutineScope.launch {
                // The context captured during composition turns the ErrorMessage into text,
                // because this coroutine is not composable and cannot call stringResource.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = it.toString(context)
                )
            }
        }
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            AppBar(
                title = stringResource(id = R.string.device_registration_title),
                onBackClicked = { onNavigateUp() },
                onCloseClicked = { onCloseClicked() }
            )
        },
    ) { _ ->
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The hint image follows the location the user picked earlier. A null location
                // uses the bottom image, through getEntryImageResId.
                Image(
                    painter = painterResource(id = getEntryImageResId(selectedDeviceNumberLocation)),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                DefaultRegularText(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(R.string.device_registration_confirm_description),
                    textAlign = TextAlign.Center
                )
                DefaultRegularText(
                    text = deviceNumberEntered,
                    textSize = TextSize.XXXL.sp
                )

                val modifier = Modifier.fillMaxWidth()
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    // The two Visibility blocks take opposite conditions on isBusy, so the button
                    // and the loader trade places in the same centered box. Continue is not
                    // offered again while an update is in progress.
                    Visibility(visible = !isBusy) {
                        PrimaryButton(
                            text = stringResource(id = R.string.general_continue_button),
                            onClick = { updateDeviceInfo() }
                        )
                    }
                    Visibility(visible = isBusy) {
                        Loader()
                    }
                }
            }
            // A non-null resource id shows the error dialog over the content. Confirming and
            // dismissing both clear the id and then navigate up, so a dialog error always leaves
            // this step instead of allowing a retry here.
            if (dialogErrorMessageResId != null) {
                DialogBox(
                    titleResId = R.string.register_device_error_title,
                    messageText = stringResource(dialogErrorMessageResId),
                    actionButtonResId = R.string.general_ok_button,
                    cancelButtonResId = null,
                    onActionButtonClicked = {
                        resetDialogErrorMessage()
                        onNavigateUp()
                    },
                    onDismiss = {
                        resetDialogErrorMessage()
                        onNavigateUp()
                    }
                )
            }
        }
    }
}

@DrawableRes
private fun getEntryImageResId(entryLocation: RegisterDeviceNumberLocation?): Int {
    // Only TopWhiteShell maps to the top hint. BottomGrayBase, null and any other value map to the
    // bottom hint; for example, the preview's BottomGrayBase gives id_location_hint_bottom.
    return when (entryLocation) {
        RegisterDeviceNumberLocation.TopWhiteShell -> R.drawable.id_location_hint
        else -> R.drawable.id_location_hint_bottom
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_RegisterDeviceConfirmationScreen() {
    SkinlyTheme {
        // The sample values set isBusy false, so the Continue button shows. Both error inputs are
        // null, so neither the snackbar nor the dialog appears.
        RegisterDeviceConfirmationScreen(
            onNavigateUp = {},
            onCloseClicked = {},
            selectedDeviceNumberLocation = RegisterDeviceNumberLocation.BottomGrayBase,
            deviceNumberEntered = "242581",
            updateDeviceInfo = {},
            isBusy = false,
            dialogErrorMessageResId = null,
            resetDialogErrorMessage = { },
            errorMessage = null,
            resetErrorMessage = { }
        )
    }
}
