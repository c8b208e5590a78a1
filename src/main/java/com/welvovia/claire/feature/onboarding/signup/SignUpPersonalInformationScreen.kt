/*
 * Renders the personal-information step of sign-up: the view-model overload collects two state
 * flows and forwards their values, plus view-model method references, to a stateless overload that
 * does all the drawing. The stateless screen calls updatePersonalInfo on each ON_RESUME lifecycle
 * event unless onboarding is for a guest. It then shows a title selector, read-only name rows for
 * non-guests, and address and phone fields. Each field displays a state value and reports edits
 * through its own callback, so every change goes through the view model and comes back as a new
 * PersonalInfoViewState. The preview drives the stateless overload with a default state and no-op
 * callbacks.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SegmentedControl
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.PersonalInfoViewState
import com.welvovia.claire.feature.onboarding.signup.views.UpdateAccountProgressView

/**
 * Binds the screen to SignUpSharedViewModel; every input handler and the continue action are
 * view-model method references, so this function holds no UI state of its own.
 */
@Composable
fun SignUpPersonalInformationScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    // Each flow is read through its .value below, so a new emission recomposes this function and
    // passes the fresh value down.
    val personalInfoFlow = viewModel.personalInfoViewState.collectAsStateWithLifecycle()
    val isUpdatingAccountFlow = viewModel.isUpdatingUserAccount.collectAsStateWithLifecycle()
    // The first three arguments are positional and all have type () -> Unit. Reordering back,
    // close or updatePersonalInfo in the other overload would swap their behaviour with no compile
    // error.
    SignUpPersonalInformationScreen(
        onBackButtonClicked,
        onCloseButtonClicked,
        viewModel::updatePersonalInfo,
        personalInfoViewState = personalInfoFlow.value,
        onTitleChanged = viewModel::onTitleChanged,
        onStreetChanged = viewModel::onStreetChanged,
        onHouseNumberChanged = viewModel::onHouseNumberChanged,
        onStreetAdditionChanged = viewModel::onStreetAdditionChanged,
        onZipCodeChanged = viewModel::onZipCodeChanged,
        onCityChanged = viewModel::onCityChanged,
        onMobileChanged = viewModel::onMobileChanged,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        isUpdatingUserAccount = isUpdatingAccountFlow.value
    )
}

/**
 * Stateless form of the screen: all data comes in through personalInfoViewState and
 * isUpdatingUserAccount, and all actions go out through the lambdas, which lets the preview render
 * it without a view model.
 */
@Composable
fun SignUpPersonalInformationScreen(
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    updatePersonalInfo: () -> Unit,
    personalInfoViewState: PersonalInfoViewState,
    onTitleChanged: (index: Int) -> Unit,
    onStreetChanged: (value: String) -> Unit,
    onHouseNumberChanged: (value: String) -> Unit,
    onStreetAdditionChanged: (value: String) -> Unit,
    onZipCodeChanged: (value: String) -> Unit,
    onCityChanged: (value: String) -> Unit,
    onMobileChanged: (value: String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    isUpdatingUserAccount: Boolean
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the latest lifecycle event of the current owner; the effect below compares it against
    // Lifecycle.Event values.
    val lifecycleState = lifecycleOwner.lifecycle.observeAsState()

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the event, so the effect restarts each time the event changes. Returning from the
    // background (ON_PAUSE, then later ON_RESUME) runs the refresh again; other events do nothing.
    LaunchedEffect(lifecycleState.value) {
        when(lifecycleState.value){
            Lifecycle.Event.ON_RESUME -> {
                // Reads the guest flag from the state captured when the effect started. Guest
                // onboarding skips the fetch, which matches the name rows being hidden for guests
                // below.
                if(!personalInfoViewState.isOnBoardingForGuestUser) {
                    updatePersonalInfo()
                }
            }
            else -> { }
        }
    }

    // The top bar's back and close buttons forward straight to the caller's navigation lambdas.
    Scaffold(
        Modifier.systemBarsPadding(),
        topBar = { TransparentAppBar(
            title = stringResource(id = R.string.sign_up_title),
            onBackButtonClicked = onBackButtonClicked,
            onCloseButtonClicked = onCloseButtonClicked
        )})
    { paddingValues ->

        ProgressOverlay(
            isLoading = personalInfoViewState.isFetchingPersonalInfo
        ) {
            // Box stacks its children, so UpdateAccountProgressView, added after the list, draws
            // on top of the form while the account update runs.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // imePadding lets the list shrink above the soft keyboard, so the lower fields and
                // the button can still be scrolled into view.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding()
                        .padding(horizontal = 51.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The whole form is one lazy item, so the 12dp spacing of the inner Column
                    // sets the gap between fields.
                    item {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Titles are resolved from resource ids at composition. The control
                            // shows indexSelectedTitle from state, so a tap changes the
                            // highlighted segment only after onTitleChanged leads to a new state.
                            SegmentedControl(
                                itemsList = personalInfoViewState.titlesResId.map { titleId -> stringResource(id = titleId) },
                                indexSelected = personalInfoViewState.indexSelectedTitle,
                                borderColor = color_greyish_brown,
                                contentColor = color_colorPrimary,
                                onItemSelected = onTitleChanged
                            )
                            // Non-guests see first name and surname as fixed text that cannot be
                            // edited here; guests see neither.
                            if (!personalInfoViewState.isOnBoardingForGuestUser) {
                                PrefilledTextField(
                                    R.string.sign_up_first_name,
                                    personalInfoViewState.firstName
                                )

                                PrefilledTextField(
                                    R.string.sign_up_surname,
                                    personalInfoViewState.surname
                                )
                            }

                            // Street and city ask the keyboard for sentence capitalization; the
                            // other text fields pass no capitalization.
                            MaterialTextField(
                                value = personalInfoViewState.street,
                                onValueChange = onStreetChanged,
                                keyboardType = KeyboardType.Text,
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Next,
                                placeholderResId = R.string.sign_up_street,
                                labelResId = R.string.sign_up_street,
                                maxLength = 255
                            )

                            // Uses the text keyboard, not a number pad, so values such as "12a"
                            // can be typed. The limit is 10 characters.
                            MaterialTextField(
                                value = personalInfoViewState.houseNumber,
                                onValueChange = onHouseNumberChanged,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                placeholderResId = R.string.sign_up_housenumber,
                                labelResId = R.string.sign_up_housenumber,
                                maxLength = 10
                            )

                            // Labelled as optional; it does not change the continue button
                            // directly, which depends only on isContinueButtonEnabled in state.
                            MaterialTextField(
                                value = personalInfoViewState.addition,
                                onValueChange = onStreetAdditionChanged,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                placeholderResId = R.string.sign_up_street_addition_optional,
                                labelResId = R.string.sign_up_street_addition_optional,
                                maxLength = 80
                            )

                            // Text keyboard so letters, spaces and digits can all be entered; the
                            // limit is 20.
                            MaterialTextField(
                                value = personalInfoViewState.zipcode,
                                onValueChange = onZipCodeChanged,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next,
                                placeholderResId = R.string.sign_up_zip_code,
                                labelResId = R.string.sign_up_zip_code,
                                maxLength = 20
                            )

                            // City and mobile share the same 22-character limit.
                            MaterialTextField(
                                value = personalInfoViewState.city,
                                onValueChange = onCityChanged,
                                keyboardType = KeyboardType.Text,
                                capitalization = KeyboardCapitalization.Sentences,
                                imeAction = ImeAction.Next,
                                placeholderResId = R.string.sign_up_city,
                                labelResId = R.string.sign_up_city,
                                maxLength = 22
                            )

                            // Last field: phone keyboard with ImeAction.Done, while every earlier
                            // field uses Next to move on.
                            MaterialTextField(
                                value = personalInfoViewState.mobilePhone,
                                onValueChange = onMobileChanged,
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done,
                                placeholderResId = R.string.sign_up_mobile,
                                labelResId = R.string.sign_up_mobile,
                                maxLength = 22
                            )

                            // Enabled state comes from the view state rather than being computed
                            // here. The click hides the keyboard before forwarding; the controller
                            // can be null, hence the safe call.
                            PrimaryButton(
                                modifier = Modifier.padding(vertical = 16.dp),
                                text = stringResource(id = R.string.general_continue_button),
                                enabled = personalInfoViewState.isContinueButtonEnabled,
                                width = ButtonWidth.DEFAULT,
                                onClick = {
                                    keyboardController?.hide()
                                    onContinueButtonClicked()
                                }
                            )
                        }
                    }
                }

                // Shown only while the view model reports an account update; ProgressOverlay
                // separately covers the fetch of personal info.
                if(isUpdatingUserAccount){
                    UpdateAccountProgressView()
                }
            }
        }

    }
}

/**
 * Read-only label and value pair, start-aligned with 10dp between them; an empty value shows just
 * the label.
 */
@Composable
fun PrefilledTextField(@StringRes labelResId: Int, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        DefaultRegularText(
            text = stringResource(id = labelResId)
        )

        DefaultSemiBoldText(
            text = value
        )
    }
}

/**
 * Uses a default PersonalInfoViewState; updatePersonalInfo is a no-op, so the ON_RESUME refresh
 * does nothing here.
 */
@Preview
@Composable
fun Preview_SignUpPersonalInformationScreen() {
    SkinlyTheme {
        SignUpPersonalInformationScreen(
            onBackButtonClicked = {},
            onCloseButtonClicked = {},
            updatePersonalInfo = {},
            personalInfoViewState = PersonalInfoViewState(),
            onTitleChanged = {},
            onStreetChanged = {},
            onHouseNumberChanged = {},
            onStreetAdditionChanged = {},
            onZipCodeChanged = {},
            onCityChanged = {},
            onMobileChanged = {},
            onContinueButtonClicked = {},
            isUpdatingUserAccount = false
        )
    }
}
