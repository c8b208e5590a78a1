/*
 * Renders an address-editing form and connects it to an UpdateAddressViewModel. The first
 * UpdateAddressScreen overload collects the view model's state, error messages and events, then
 * passes plain values and method references to the second overload. The second overload is
 * stateless: every field value is read from UpdateAddressViewState and every edit is sent back
 * through a callback, so the new value returns only as a fresh view state. The submit button hides
 * the keyboard before it calls updateAddress. The preview drives the stateless overload with fixed
 * sample data and no-op callbacks.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.core.views.DefaultPreviews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.android.utilities.stringResId
import com.welvovia.claire.core.utils.models.State
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.MaterialTextSpinner
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.user.models.UserInfo

/**
 * Stateful entry point: subscribes to the view model's flows and leaves all drawing to the
 * overload below.
 */
@Composable
fun UpdateAddressScreen(
    viewModel: UpdateAddressViewModel,
    onDismissFlow: () -> Unit,
) {
    // The delegate recomposes the screen each time the view model publishes a new view state.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // The context is captured here because asString in the error collector needs it to resolve
    // message text outside composition.
    val context = LocalContext.current
    // Remembered so one host survives recompositions and is shared by the error collector and the
    // Scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collector starts once when the screen enters composition and stops
    // when it leaves. showSnackbar suspends until the bar is dismissed, so a second error is shown
    // only after the first one is gone.
    LaunchedEffect(Unit) {
        viewModel.getPersonalInfo()
        viewModel.errorMessage.collect { errorMessage ->
            snackbarHostState.showSnackbar(errorMessage.asString(context))
        }
    }

    // Completed is the only event handled, and it closes the flow the same way as the app bar's
    // navigation click.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            UpdateAddressEvent.Completed -> onDismissFlow()
        }
    }

    // Each text callback is a method reference on the view model, so an edit reaches the view
    // model and returns only through the next viewState.
    UpdateAddressScreen(
        onDismissFlow = onDismissFlow,
        viewState = state,
        snackbarHostState = snackbarHostState,
        onFirstNameChanged = viewModel::setFirstName,
        onLastNameChanged = viewModel::setLastName,
        onStreetChanged = viewModel::setStreet,
        onHouseNumberChanged = viewModel::setHouseNumber,
        onStreetAdditionChanged = viewModel::setStreetAddition,
        onZipCodeChanged = viewModel::setPostalCode,
        onCityChanged = viewModel::setCity,
        onStateChanged = viewModel::setPersonMailingState,
        onSubmitButtonClicked = viewModel::updateAddress,
    )
}

/**
 * Stateless form: it owns no state except the keyboard controller, which makes it usable with
 * fixed data in previews.
 */
@Composable
fun UpdateAddressScreen(
    onDismissFlow: () -> Unit,
    viewState: UpdateAddressViewState,
    snackbarHostState: SnackbarHostState,
    onFirstNameChanged: (value: String) -> Unit,
    onLastNameChanged: (value: String) -> Unit,
    onStreetChanged: (value: String) -> Unit,
    onHouseNumberChanged: (value: String) -> Unit,
    onStreetAdditionChanged: (value: String) -> Unit,
    onZipCodeChanged: (value: String) -> Unit,
    onCityChanged: (value: String) -> Unit,
    onStateChanged: (value: State) -> Unit,
    onSubmitButtonClicked: () -> Unit,
) {
    // Read once per composition; it may be null when no software keyboard controller is available,
    // which is why the click handler uses a safe call.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // The overlay covers both loading the existing address and saving it, so input is blocked in
    // both phases.
    ProgressOverlay(isLoading = viewState.isLoading || viewState.isSaving) {
        Scaffold(
            topBar = {
                TransparentAppBar(
                    title = stringResource(id = R.string.address_settings_title),
                    onBackButtonClicked = onDismissFlow,

                    )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // The form is hidden only while loading. During saving it stays visible under the
                // overlay, so the typed values remain on screen.
                Visibility(visible = !viewState.isLoading) {
                    // imePadding adds the keyboard's height to the list, so the lower fields and
                    // the button can still be scrolled into view.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding()
                            .padding(horizontal = 51.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The whole form sits in one lazy item, so the LazyColumn's 16dp spacing
                        // never falls between fields; the Column's 12dp spacing applies to them
                        // instead.
                        item {
                            // Fields appear top to bottom in this order, and ImeAction.Next on
                            // each moves focus down the list.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // orEmpty turns a null userInfo or a null field into an empty
                                // string, so no field is ever given null. The same fallback is
                                // used for every field below.
                                MaterialTextField(
                                    value = viewState.userInfo?.firstName.orEmpty(),
                                    onValueChange = { value -> onFirstNameChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Sentences,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_firstname_title,
                                    placeholderResId = R.string.address_settings_firstname_title,
                                    maxLength = CharLimit.FirstName.maxChars,
                                )
                                // Each field's length limit comes from the matching CharLimit
                                // entry, so changing a limit there changes it here.
                                MaterialTextField(
                                    value = viewState.userInfo?.lastName.orEmpty(),
                                    onValueChange = { value -> onLastNameChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Sentences,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_lastname_title,
                                    placeholderResId = R.string.address_settings_lastname_title,
                                    maxLength = CharLimit.LastName.maxChars,
                                )
                                MaterialTextField(
                                    value = viewState.userInfo?.street.orEmpty(),
                                    onValueChange = { value -> onStreetChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Sentences,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_street_title,
                                    placeholderResId = R.string.address_settings_street_title,
                                    maxLength = CharLimit.Street.maxChars,
                                )
                                // No capitalization is passed for the house number, the addition
                                // or the postal code, so MaterialTextField's default applies to
                                // them.
                                MaterialTextField(
                                    value = viewState.userInfo?.houseNumber.orEmpty(),
                                    onValueChange = { value -> onHouseNumberChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_house_number_title,
                                    placeholderResId = R.string.address_settings_house_number_title,
                                    maxLength = CharLimit.HouseNumber.maxChars,
                                )

                                MaterialTextField(
                                    value = viewState.userInfo?.additionalAddressInformation.orEmpty(),
                                    onValueChange = { value -> onStreetAdditionChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_addition_title,
                                    placeholderResId = R.string.address_settings_addition_title,
                                    maxLength = CharLimit.StreetAddition.maxChars,
                                )
                                // The postal code uses the text keyboard rather than a numeric
                                // one, so letters can be typed into it.
                                MaterialTextField(
                                    value = viewState.userInfo?.postalCode.orEmpty(),
                                    onValueChange = { value -> onZipCodeChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_postal_code_title,
                                    placeholderResId = R.string.address_settings_postal_code_title,
                                    maxLength = CharLimit.ZipCode.maxChars,
                                )
                                MaterialTextField(
                                    value = viewState.userInfo?.city.orEmpty(),
                                    onValueChange = { value -> onCityChanged(value) },
                                    keyboardType = KeyboardType.Text,
                                    capitalization = KeyboardCapitalization.Sentences,
                                    imeAction = ImeAction.Next,
                                    labelResId = R.string.address_settings_city_title,
                                    placeholderResId = R.string.address_settings_city_title,
                                    maxLength = CharLimit.City.maxChars,
                                )
                                // The == true check rules out a null userInfo, which lets the
                                // lines below read viewState.userInfo without a safe call. The
                                // spinner is drawn only when hasStateField reports true.
                                if (viewState.userInfo?.hasStateField() == true) {
                                    // The labels and the selection both follow State.entries
                                    // order, so list indexes and enum indexes match. For example,
                                    // if personMailingState is the third entry, selectedValue is
                                    // 2, and picking index 2 maps back to State.entries[2]. If the
                                    // current value is not among the entries, indexOf yields -1.
                                    MaterialTextSpinner(
                                        title = stringResource(
                                            id = R.string.address_settings_state_title
                                        ),
                                        selectedValue = State.entries.indexOf(
                                            viewState.userInfo.personMailingState
                                        ),
                                        items = State.entries.map { option ->
                                            stringResource(id = option.stringResId)
                                        },
                                        onListItemSelected = { itemIndex ->
                                            onStateChanged(State.entries[itemIndex])
                                        },
                                    )
                                }

                                // enabled comes straight from isSubmitButtonEnabled in the view
                                // state; this composable does no validation of its own.
                                PrimaryButton(
                                    modifier = Modifier.padding(vertical = 16.dp),
                                    text = stringResource(id = R.string.address_settings_button_title),
                                    enabled = viewState.isSubmitButtonEnabled,
                                    width = ButtonWidth.DEFAULT,
                                ) {
                                    // The keyboard is hidden before submitting, so it is already
                                    // down when the save starts.
                                    localSoftwareKeyboardController?.hide()
                                    onSubmitButtonClicked()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the stateless overload with a filled-in German sample address. Every fields not passed
 * to UpdateAddressViewState and UserInfo keeps its constructor default.
 */
@DefaultPreviews
@Composable
fun Preview_UpdateAddressScreen() {
    // Wrapped in SkinlyTheme so the preview uses the app's colors and typography instead of plain
    // Material defaults.
    SkinlyTheme {
        // All callbacks are no-ops, so typing in the preview changes nothing; the fields always
        // show the sample values.
        UpdateAddressScreen(
            onDismissFlow = {},
            viewState = UpdateAddressViewState(
                userInfo = UserInfo(
                    firstName = "Maximilian",
                    lastName = "Mustermann",
                    street = "Beispielweg",
                    houseNumber = "1",
                    additionalAddressInformation = null,
                    postalCode = "12345",
                    city = "Musterstadt",
                    countryIso = null,
                )
            ),
            snackbarHostState = SnackbarHostState(),
            onFirstNameChanged = {},
            onLastNameChanged = {},
            onStreetChanged = {},
            onHouseNumberChanged = {},
            onStreetAdditionChanged = {},
            onZipCodeChanged = {},
            onCityChanged = {},
            onStateChanged = {},
            onSubmitButtonClicked = {},
        )
    }
}
