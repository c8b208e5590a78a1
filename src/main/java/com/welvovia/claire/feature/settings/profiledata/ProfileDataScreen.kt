/*
 * Shows and edits the user's profile data for the settings feature. The first ProfileDataScreen
 * overload connects a ProfileDataViewModel to the UI: it collects view state, shows error messages
 * as snackbars, forwards resume events and turns events and field clicks into navigation
 * callbacks. The second overload receives only state and callbacks. It builds the scaffold, top
 * bar, loading overlay and content, and a modal bottom sheet whose visibility is a remembered flag
 * shared with the content and the sheet itself. ReadOnlyFieldInformation is a standalone block of
 * title, divider, description and OK button.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.welvovia.claire.core.views.CenteredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.settings.R

/**
 * Stateful entry point: it holds no UI state of its own beyond the snackbar host, and delegates
 * every user action to the view model or to one of the navigation lambdas.
 */
@Composable
fun ProfileDataScreen(
    viewModel: ProfileDataViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToBirthdaySetting: () -> Unit,
    onNavigateToHeightSetting: () -> Unit,
    onNavigateToWeightSetting: () -> Unit,
    onNavigateToAllergenSelection: () -> Unit,
    onNavigateToFemaleHealth: () -> Unit
) {

    // Delegated with by, so each new value from viewModel.viewState recomposes the screen with the
    // latest state.
    val viewState: ProfileDataViewState by viewModel.viewState.collectAsState()
    val context = LocalContext.current
    // Remembered so the same host survives recomposition; it is handed to the stateless overload,
    // which places it in the Scaffold.
    val snackBarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. showSnackbar suspends until the snackbar is gone, so the next message is
    // only taken after the current one disappears.
    LaunchedEffect(key1 = Unit) {
        viewModel.errorMessage.collect { message ->
            snackBarHostState.showSnackbar(message.asString(context))
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // lifecycleState holds the latest lifecycle event, which is why it is compared against
    // Lifecycle.Event.ON_RESUME below.
    val lifecycleState by lifecycleOwner.lifecycle.observeAsState()
    // Keyed on lifecycleState so the effect reruns on every change. For example, returning from
    // the height setting screen produces ON_RESUME and calls viewModel.onResume again.
    LaunchedEffect(key1 = lifecycleState) {
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
            viewModel.onResume()
        }
    }

    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            // Dismiss leads to the same navigation as the onNavigateUp lambda passed in.
            ProfileDataEvent.Dismiss -> onNavigateUp()
        }
    }

    // Field clicks are split by type: inline and drop-down changes go to the view model, while
    // full-screen fields open their own screens through the matching navigation callback.
    ProfileDataScreen(
        state = viewState,
        snackbarHostState = snackBarHostState,
        onInlineFieldChanged = { field, value -> viewModel.onInlineFieldChanged(field, value) },
        onInlineFieldFocusLost = { viewModel.onInlineFieldFocusLost(it) },
        onDropDownItemSelected = { field, index -> viewModel.onDropDownItemSelected(field, index) },
        onSubmitDataFieldChanges = { viewModel.onSubmitDataFieldChanges() },
        onFullScreenFieldClicked = {
            when (it) {
                is AllergiesField -> onNavigateToAllergenSelection()
                is BirthDayField -> onNavigateToBirthdaySetting()
                is FemaleHealthField -> onNavigateToFemaleHealth()
                is HeightField -> onNavigateToHeightSetting()
                is WeightField -> onNavigateToWeightSetting()
            }
        },
        onEditModeChanged = { viewModel.setEditMode(it) },
        onNavigateUp = onNavigateUp,
        onBackButtonClicked = { viewModel.onBackButtonClicked() },
        onContinueEditing = { viewModel.onContinueEditing() }
    )
}

/**
 * Stateless layout: everything it shows comes from state, and every user action leaves through a
 * callback. Only UI-local objects are created here.
 */
@Composable
fun ProfileDataScreen(
    state: ProfileDataViewState,
    snackbarHostState: SnackbarHostState,
    onInlineFieldChanged: (field: ProfileDataField.InlineField, value: String) -> Unit,
    onInlineFieldFocusLost: (field: ProfileDataField.InlineField) -> Unit,
    onDropDownItemSelected: (field: ProfileDataField.DropDownField, value: Int) -> Unit,
    onSubmitDataFieldChanges: () -> Unit,
    onFullScreenFieldClicked: (field: ProfileDataField.FullScreenField) -> Unit,
    onEditModeChanged: (enabled: Boolean) -> Unit,
    onNavigateUp: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onContinueEditing: () -> Unit
) {
    // Passed to ProfileDataSheetContent together with the sheet state and the open flag.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Shared MutableState: ProfileDataContent receives it and can set it to true to show the
    // sheet. Setting it back to false removes the ModalBottomSheet from composition.
    val openBottomSheet = remember { mutableStateOf(false) }
    // Every sheet state change requested by the user is rejected
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    // The back icon calls onBackButtonClicked rather than onNavigateUp. The view model decides
    // whether to leave, and can answer with a Dismiss event.
    Scaffold(
        topBar = {
            CenteredAppBar(
                title = stringResource(R.string.tabbar_profile_title),
                navigationIcon = {
                    NavigationIconButtonLambda(
                        onBackButtonClicked = onBackButtonClicked
                    ).Content()
                },
                containerColor = MaterialTheme.colorScheme.inversePrimary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                actions = {
                    with(EditButtonLambda(
                        state = state,
                        onSubmitDataFieldChanges = onSubmitDataFieldChanges,
                        onEditModeChanged = onEditModeChanged
                    )) { CenteredAppBarContent() }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { innerPadding ->
        ProgressOverlay(isLoading = state.isLoading) {
            // Drawn inside ProgressOverlay, so state.isLoading controls the loading overlay over
            // the content. innerPadding keeps the content clear of the top bar.
            Box { ProfileDataScreenBoxContent(
                innerPadding = innerPadding,
                state = state,
                onDropDownItemSelected = onDropDownItemSelected,
                focusManager = focusManager,
                onInlineFieldChanged = onInlineFieldChanged,
                onInlineFieldFocusLost = onInlineFieldFocusLost,
                onFullScreenFieldClicked = onFullScreenFieldClicked,
                onNavigateUp = onNavigateUp,
                onContinueEditing = onContinueEditing,
                showReadOnlyFieldInfo = openBottomSheet
            ) }
        }
        // The sheet is composed only while the flag is true, so closing it means writing false to
        // openBottomSheet.
        if (openBottomSheet.value) {
            // Only the top two corners are rounded, both by sizing.smallMedium.
            ModalBottomSheet(
                onDismissRequest = { openBottomSheet.value = false }, sheetState = bottomSheetState,
                shape = RoundedCornerShape(
                    topStart = MaterialTheme.sizing.smallMedium,
                    topEnd = MaterialTheme.sizing.smallMedium
                )
            ) {
                // Receives the same scope, sheet state and flag, so the sheet content can close
                // the sheet itself.
                ProfileDataModalSheetContent(
                    coroutineScope = coroutineScope,
                    sheetState = bottomSheetState,
                    showReadOnlyFieldInfo = openBottomSheet
                )
            }
        }
    }
}

/**
 * Stateless: what the OK button does is decided entirely by the caller through
 * onActionButtonClick.
 */
@Composable
fun ReadOnlyFieldInformation(onActionButtonClick: () -> Unit) {
    // Bottom padding uses xxxLarge instead of large, leaving extra space below the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.sizing.large,
                top = MaterialTheme.sizing.large,
                end = MaterialTheme.sizing.large,
                bottom = MaterialTheme.sizing.xxxLarge
            ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.profile_no_edit_title),
            textSize = TextSize.XXL.sp,
        )
        // A full-width Box of dividerThicknessThin height with a warm grey background, drawn as a
        // horizontal divider between title and description.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MaterialTheme.sizing.dividerThicknessThin)
                .background(color_warm_grey)
        )
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.profile_no_edit_description),
            textSize = TextSize.LARGE.sp
        )
        // This is the only interactive element in the block, and it does nothing beyond invoking
        // the callback.
        PrimaryButton(
            text = stringResource(R.string.general_ok_button),
            onClick = onActionButtonClick
        )
    }
}

@PreviewLightDark
@Composable
fun Preview_ProfileDataScreen() = SkinlyTheme {

}
