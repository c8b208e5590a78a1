/*
 * Draws the settings list screen in Compose. The view-model overload reads the view model's flows
 * into state and turns its one-shot navigation events into the caller's navigation callbacks. It
 * then hands plain values and function references to a stateless overload. That overload wraps a
 * Scaffold in a progress overlay and passes the content lambda to SettingsMainScreenContent. Two
 * row composables draw a SettingsItem: one is a plain clickable row, the other is a Fitbit row
 * with an optional status line and action button. Previews build the screen and both rows from
 * fixed sample items.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.feature.settings.models.FitbitAdditionalSettings
import com.welvovia.claire.feature.settings.models.SettingsItem
import com.welvovia.claire.feature.settings.models.SettingsType

/**
 * Entry point that owns the view model; all state reading and event handling happens here, so the
 * overload below stays free of any view model.
 */
@Composable
fun SettingsMainScreen(
    viewModel: SettingsMainViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToAccount: () -> Unit,
    onNavigateToTrackingFeatures: () -> Unit,
    onNavigateToWiFiSetup: () -> Unit,
    onNavigateToTechInfo: () -> Unit,
    onNavigateToSkinlyFor2: () -> Unit,
) {
    // Each flow is read through a delegated property, so a new emitted value recomposes this
    // function and reaches the stateless overload as a plain argument.
    val settingsItems by viewModel.settingsItems.collectAsStateWithLifecycle()
    val fitbitAdditionalSettings by viewModel.fitbitAdditionalSettings.collectAsStateWithLifecycle()
    val dialogConfirmation by viewModel.dialogConfirmation.collectAsStateWithLifecycle()
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Navigation is not done by the view model; it emits SettingsMainEvent values, and each case
    // listed here calls the matching callback the caller supplied.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            SettingsMainEvent.NavigateToAccount -> onNavigateToAccount()
            SettingsMainEvent.NavigateToTrackingFeatures -> onNavigateToTrackingFeatures()
            SettingsMainEvent.NavigateToWiFiSetup -> onNavigateToWiFiSetup()
            SettingsMainEvent.NavigateToTechInfo -> onNavigateToTechInfo()
            SettingsMainEvent.NavigateToSkinlyFor2 -> onNavigateToSkinlyFor2()
        }
    }

    // View-model methods are passed as function references, so the stateless overload can also be
    // driven by lambdas, as the preview does with empty ones.
    SettingsMainScreen(
        settingsItems = settingsItems,
        fitbitAdditionalSettings = fitbitAdditionalSettings,
        dialogConfirmation = dialogConfirmation,
        onConfirmDisconnectFitbit = viewModel::onConfirmDisconnectFitbit,
        onCancelDisconnectFitbit = viewModel::onCancelDisconnectFitbit,
        isBusy = isBusy,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
        onNavigateUp = onNavigateUp,
        updateAdditionalFitbitSettings = viewModel::updateAdditionalFitbitSettings,
    )
}

/**
 * Stateless overload; every input arrives as a value or callback, which lets the preview render it
 * without a view model.
 */
@Composable
fun SettingsMainScreen(
    settingsItems: List<SettingsItem>,
    fitbitAdditionalSettings: FitbitAdditionalSettings?,
    dialogConfirmation: DialogConfirmation?,
    onConfirmDisconnectFitbit: () -> Unit,
    onCancelDisconnectFitbit: () -> Unit,
    isBusy: Boolean,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onNavigateUp: () -> Unit,
    updateAdditionalFitbitSettings: () -> Unit,
) {
    // Scope, scaffold state, lifecycle value and context are created at this level and then passed
    // down. The call below passes them by position, so their order must match
    // SettingsMainScreenContent's parameter list.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Only the current value of the observed lifecycle is kept here; it is forwarded together with
    // updateAdditionalFitbitSettings.
    val lifecycleEvent = LocalLifecycleOwner.current.lifecycle.observeAsState().value
    val context = LocalContext.current

    // The overlay wraps the whole Scaffold, top bar included, and is driven only by isBusy.
    ProgressOverlay(isLoading = isBusy) {
        // SettingsMainScreenContent is called with its arguments, and the result is invoked with
        // the Scaffold's padding values as `it`, so the content can apply the insets the top bar
        // takes.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                SettingsTopBar(onNavigateUp)
            },
            content = {
                SettingsMainScreenContent(
                    lifecycleEvent,
                    updateAdditionalFitbitSettings,
                    errorMessage,
                    resetErrorMessage,
                    coroutineScope,
                    scaffoldState,
                    context,
                    dialogConfirmation,
                    settingsItems,
                    fitbitAdditionalSettings,
                    onConfirmDisconnectFitbit,
                    onCancelDisconnectFitbit
                )(it)
            },
        )
    }
}

/**
 * One settings row: icon, title with an optional description, and a trailing chevron, with a
 * divider drawn under it.
 */
@Composable
fun SettingsListItem(settingsItem: SettingsItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes before padding, so the 24dp padding is part of the touch area. A null
        // onClick makes a tap do nothing, through the safe call.
        Row(
            modifier = Modifier
                .clickable { settingsItem.onClick?.invoke() }
                .padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(id = settingsItem.imageResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
            )

            // weight(1f) gives the text column whatever width is left between the 32dp icon and
            // the 24dp chevron. Long titles wrap there instead of pushing the chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DefaultSemiBoldText(
                    text = stringResource(id = settingsItem.titleResId),
                    textSize = TextSize.LARGE.sp
                )

                // When descriptionResId is null, only the title is drawn and the row becomes
                // shorter.
                settingsItem.descriptionResId?.let {
                    DefaultRegularText(
                        text = stringResource(id = it)
                    )
                }
            }

            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        }

        // Each row draws its own 1dp divider, so a list of items stacked in a column gets a
        // separator under every item, including the last one.
        TabRowDefaults.Divider(
            color = color_separator_light,
            thickness = 1.dp
        )
    }
}

@Preview
@Composable
fun Preview_SettingsMainScreen() {
    // Sample account item with an empty click lambda; the preview renders a one-row list with no
    // dialog, no error and no busy overlay.
    val settingsItem = SettingsItem(
        type = SettingsType.ACCOUNT,
        imageResId = R.drawable.ic_settings_account,
        titleResId = R.string.settings_account_title,
        descriptionResId = R.string.settings_account_description,
        onClick = {},
    )
    SkinlyTheme {
        SettingsMainScreen(
            settingsItems = listOf(settingsItem),
            fitbitAdditionalSettings = null,
            dialogConfirmation = null,
            onConfirmDisconnectFitbit = {},
            onCancelDisconnectFitbit = {},
            isBusy = false,
            errorMessage = null,
            resetErrorMessage = {},
            onNavigateUp = {},
            updateAdditionalFitbitSettings = {},
        )
    }
}

/**
 * Same layout as SettingsListItem, but with an extra status line for Fitbit. The row itself has no
 * click modifier, so settingsItem.onClick is never read here; the only action is the TextButton.
 */
@Composable
fun FitbitSettingsListItem(
    settingsItem: SettingsItem,
    fitbitAdditionalSettings: FitbitAdditionalSettings?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the plain row, this Row has only padding, so taps on the icon, texts or chevron
        // trigger nothing.
        Row(
            modifier = Modifier
                .padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(id = settingsItem.imageResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
            )

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DefaultSemiBoldText(
                    text = stringResource(id = settingsItem.titleResId),
                    textSize = TextSize.LARGE.sp
                )

                settingsItem.descriptionResId?.let {
                    DefaultRegularText(
                        text = stringResource(id = it)
                    )
                }

                // When fitbitAdditionalSettings is null, this block is skipped and the row looks
                // like a plain item without a click handler.
                fitbitAdditionalSettings?.let { additionalSettings ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The Box takes the remaining width, so the status text wraps while the
                        // button keeps its own size at the end of the line.
                        Box(modifier = Modifier.weight(1f)) {
                            DefaultSemiBoldText(
                                text = stringResource(id = additionalSettings.descriptionResId)
                            )
                        }

                        // The button calls the additional-settings callback directly; the
                        // surrounding row and settingsItem are not involved.
                        TextButton(onClick = { additionalSettings.onClick() }) {
                            DefaultSemiBoldText(
                                text = stringResource(id = additionalSettings.buttonResId),
                                color = color_colorPrimary,
                            )
                        }
                    }
                }
            }

            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
        }

        TabRowDefaults.Divider(
            color = color_separator_light,
            thickness = 1.dp
        )
    }
}

@Preview
@Composable
fun Preview_SettingsListItem_Account() {
    // onClick is null here, so the preview row ignores taps.
    val settingsItem = SettingsItem(
        type = SettingsType.ACCOUNT,
        imageResId = R.drawable.ic_settings_account,
        titleResId = R.string.settings_account_title,
        descriptionResId = R.string.settings_account_description,
        onClick = null,
    )
    SkinlyTheme {
        SettingsListItem(
            settingsItem = settingsItem
        )
    }
}

@Preview
@Composable
fun Preview_SettingsListItem_Fitbit() {
    // Fitbit sample item; its own onClick stays unused, because FitbitSettingsListItem does not
    // read it.
    val settingsItem = SettingsItem(
        type = SettingsType.FITBIT,
        imageResId = R.drawable.ic_settings_fitbit,
        titleResId = R.string.settings_fitbit_title,
        descriptionResId = R.string.settings_fitbit_description,
        onClick = null,
    )
    // Status line with a button, using the connected text and the disconnect label, with an empty
    // callback.
    val fitbitAdditionalSettings = FitbitAdditionalSettings(
        descriptionResId = R.string.settings_fitbit_connected,
        buttonResId = R.string.fitbit_button_disconnect,
        onClick = {},
    )
    SkinlyTheme {
        FitbitSettingsListItem(
            settingsItem = settingsItem,
            fitbitAdditionalSettings = fitbitAdditionalSettings
        )
    }
}
