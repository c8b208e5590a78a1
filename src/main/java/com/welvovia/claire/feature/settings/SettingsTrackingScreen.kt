/*
 * Renders the tracking-features settings screen, where each tracking type appears with an icon, a
 * description and an on/off switch, plus optional measurement and extra-setting controls. A
 * stateful entry collects the view model's flows and one-off events, then passes plain values and
 * view-model method references to a stateless overload. That overload lays out the app bar, the
 * error handling and a bottom sheet that holds a value picker. Taps go back up to the view model
 * as TrackingType callbacks. Steps tracking first passes an Activity Recognition permission check,
 * and its events start or stop the step counter worker.
 */
package com.welvovia.claire.feature.settings

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.android.stepcounter.ActivityRecognitionPermission
import com.welvovia.claire.core.android.stepcounter.StepCounterTracking
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultPreviews
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.SwitchButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.feature.settings.models.TrackingOption
import com.welvovia.claire.feature.settings.models.TrackingOptionAdditionalSettings
import com.welvovia.claire.feature.settings.models.TrackingOptionDialog
import com.welvovia.claire.feature.settings.models.TrackingOptionPickerData

/**
 * Stateful entry point that binds the view model to the stateless overload below, so the layout
 * itself can be previewed and tested with plain values.
 */
@Composable
fun SettingsTrackingScreen(
    viewModel: SettingsTrackingViewModel,
    onNavigateUp: () -> Unit,
    onNavigateToOvulationTracking: () -> Unit,
    onNavigateToAllergens: () -> Unit
) {
    // Each flow is collected with lifecycle awareness, so recomposition follows the view model
    // only while the owner is in an active state.
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val trackingOptions by viewModel.trackingOptions.collectAsStateWithLifecycle()
    val dialogConfirmation by viewModel.dialogConfirmation.collectAsStateWithLifecycle()
    val pickerData by viewModel.pickerData.collectAsStateWithLifecycle()
    val pickerSelectedIndex by viewModel.pickerSelectedIndex.collectAsStateWithLifecycle()
    // Holds the latest lifecycle event of the hosting owner; it is compared against
    // Lifecycle.Event.ON_RESUME below.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState().value

    val context = LocalContext.current
    // One-off events are handled here rather than as state, so navigation and worker changes
    // happen once per emission and are not replayed on recomposition.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            SettingsTrackingEvent.NavigateToOvulationTracking -> onNavigateToOvulationTracking()
            SettingsTrackingEvent.NavigateToAllergens -> onNavigateToAllergens()
            is SettingsTrackingEvent.ToggleStepsTracking -> {
                // The view model decides the new steps state; the screen only mirrors it by
                // starting or stopping the background step counter worker with the current
                // context.
                if (event.isTrackingEnabled) {
                    StepCounterTracking.startWorker(context)
                } else {
                    StepCounterTracking.stopWorker(context)
                }
            }
            // A failed steps toggle needs no UI reaction in this screen, so the branch is
            // deliberately empty to keep the when exhaustive.
            SettingsTrackingEvent.StepsToggleFailed -> {}
        }
    }

    // Keyed on the lifecycle event, so the effect restarts on every event change, but the refresh
    // runs only on resume, such as after the user returns from a permission dialog or another app.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
            viewModel.updateOnResume()
        }
    }
    SettingsTrackingScreen(
        onNavigateUp = onNavigateUp,
        isBusy = isBusy,
        errorMessage = errorMessage,
        trackingOptions = trackingOptions,
        dialogConfirmation = dialogConfirmation,
        onTrackingCheckChanged = viewModel::onTrackingCheckChanged,
        onConfirmTrackingCheckChanged = viewModel::onConfirmTrackingCheckChanged,
        onCancelTrackingCheckChanged = viewModel::onCancelTrackingCheckChanged,
        onPartOfMeasurementCheckChanged = viewModel::onPartOfMeasurementCheckChanged,
        onAdditionalSettingsClicked = viewModel::onAdditionalSettingsClicked,
        pickerData = pickerData,
        pickerSelectedIndex = pickerSelectedIndex,
        onPickerCancelClicked = viewModel::onPickerCancelClicked,
        onPickerSaveClicked = viewModel::onPickerSaveClicked,
        onPickerItemSelected = viewModel::onPickerItemSelected,
        resetErrorMessage = viewModel::resetErrorMessage,
        onStepsTrackingGranted = viewModel::onStepsTrackingGranted
    )
}

/**
 * Stateless layout: all data arrives as parameters and every user action leaves through a
 * callback, so this overload owns only UI state such as the scaffold, the sheet and the coroutine
 * scope.
 */
@Composable
fun SettingsTrackingScreen(
    onNavigateUp: () -> Unit,
    isBusy: Boolean,
    errorMessage: ErrorMessage?,
    trackingOptions: List<TrackingOption>,
    dialogConfirmation: DialogConfirmation?,
    onTrackingCheckChanged: (TrackingType) -> Unit,
    onConfirmTrackingCheckChanged: () -> Unit,
    onCancelTrackingCheckChanged: () -> Unit,
    onPartOfMeasurementCheckChanged: (TrackingType) -> Unit,
    onAdditionalSettingsClicked: (TrackingType) -> Unit,
    pickerData: TrackingOptionPickerData?,
    pickerSelectedIndex: Int,
    onPickerCancelClicked: () -> Unit,
    onPickerSaveClicked: () -> Unit,
    onPickerItemSelected: (Int) -> Unit,
    resetErrorMessage: () -> Unit,
    onStepsTrackingGranted: () -> Unit
) {
    // The scope and both scaffold states are remembered, so they survive recomposition and are
    // shared by the error handler, the sheet content and the option rows.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            ColoredAppBar(
                stringResource(R.string.settings_tracking_features_title),
                onNavigateUp = onNavigateUp,
            )
        },
    ) { _ ->
        LaunchedEffect(errorMessage) {
            // Re-runs each time errorMessage changes, including when it returns to null after
            // resetErrorMessage, and hands the scaffold state and scope to handleErrorMessage to
            // present it.
            handleErrorMessage(
                errorMessage = errorMessage,
                resetErrorMessage = resetErrorMessage,
                scope = coroutineScope,
                scaffoldState = scaffoldState,
                context = context
            )
        }

        // The picker sheet opens once the tapped option's picker is composed in it: before that the
        // sheet has no height to expand to.
        LaunchedEffect(pickerData) {
            // Only expands; this effect never collapses the sheet, so a null pickerData leaves the
            // sheet in whatever state it already has.
            if (pickerData != null) bottomSheetScaffoldState.bottomSheetState.expand()
        }

        // A zero peek height hides the collapsed sheet completely, and the transparent background
        // leaves the look of the sheet to its content. The content helper returns a lambda that is
        // invoked with the sheet's ColumnScope receiver.
        BottomSheetScaffold(
            sheetContent = {
                SettingsTrackingScreenBottomSheetContent(
                    pickerData = pickerData,
                    pickerSelectedIndex = pickerSelectedIndex,
                    onPickerItemSelected = onPickerItemSelected,
                    onPickerCancelClicked = onPickerCancelClicked,
                    coroutineScope = coroutineScope,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    onPickerSaveClicked = onPickerSaveClicked
                ).invoke(this)
            },
            scaffoldState = bottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
            // The sheet scaffold's inner padding is passed on as it, so the option list is laid
            // out below the sheet area the scaffold reserves.
            SettingsTrackingScreenContent(
                it = it,
                dialogConfirmation = dialogConfirmation,
                isBusy = isBusy,
                trackingOptions = trackingOptions,
                onStepsTrackingGranted = onStepsTrackingGranted,
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                onTrackingCheckChanged = onTrackingCheckChanged,
                onPartOfMeasurementCheckChanged = onPartOfMeasurementCheckChanged,
                onAdditionalSettingsClicked = onAdditionalSettingsClicked,
                onConfirmTrackingCheckChanged = onConfirmTrackingCheckChanged,
                onCancelTrackingCheckChanged = onCancelTrackingCheckChanged
            )
        }
    }
}

/**
 * Turns picker data into (item index, label) pairs. Text options take priority over numeric ones,
 * and an empty list results when neither is set. For example, numericOptions [(0, 5), (1, 10)]
 * with a suffix resource reading days gives (0, "5 days") and (1, "10 days"). Without a suffix
 * they give (0, "5") and (1, "10").
 */
@Composable
internal fun getPickerDisplayValues(data: TrackingOptionPickerData): List<Pair<Int, String>> {
    return when {
        data.textOptions != null -> {
            // Resource ids are resolved here in composition, so the labels follow the current
            // locale and configuration.
            data.textOptions.map { (itemIndex, stringResId) ->
                itemIndex to stringResource(stringResId)
            }
        }

        data.numericOptions != null -> {
            data.numericOptions.map { (itemIndex, value) ->
                if (data.numericOptionsSuffixResId != null) {
                    // The suffix is resolved once per numeric item and joined with a single space
                    // through the %d %s pattern.
                    itemIndex to "%d %s".format(value, stringResource(data.numericOptionsSuffixResId))
                } else {
                    itemIndex to "%d".format(value)
                }
            }
        }

        else -> emptyList()
    }
}

/**
 * One option row: an icon, a label with an enabled or disabled description, and the main switch.
 * When tracking is on, the row can also show a measurement switch and an additional-settings
 * button. A divider closes the row.
 */
@Composable
fun SettingsTrackingOption(
    trackingOption: TrackingOption,
    onTrackingCheckChanged: (TrackingType) -> Unit,
    onStepsTrackingGranted: () -> Unit,
    onPartOfMeasurementCheckedChanged: ((TrackingType) -> Unit)?,
    onAdditionalSettingClicked: (TrackingType) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    val context = LocalContext.current
    // Each option row registers its own permission launcher. Only a granted result continues to
    // onStepsTrackingGranted; a denial leaves tracking unchanged and shows nothing.
    val activityPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                onStepsTrackingGranted.invoke()
            }
        }
    )

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(id = trackingOption.iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit
            )
            val additionalSettings = trackingOption.additionalSettings
            val additionalSettingsTrackingInfoResId = trackingOption.sectionInfoRes
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.Start
                    ) {
                        DefaultSemiBoldText(
                            text = stringResource(trackingOption.sectionLabelRes),
                            textSize = TextSize.LARGE.sp
                        )
                        // The description reflects the current state, so the same row reads
                        // differently for enabled and disabled tracking.
                        DefaultRegularText(
                            text = stringResource(
                                if (trackingOption.isTrackingEnabled) {
                                    trackingOption.enableDescriptionRes
                                } else {
                                    trackingOption.disableDescriptionRes
                                }
                            )
                        )
                    }
                    // Enabling steps tracking never calls onTrackingCheckChanged; it goes through
                    // the permission check and then onStepsTrackingGranted. Every other toggle,
                    // including disabling steps, goes straight to onTrackingCheckChanged with this
                    // option's type.
                    SwitchButton(
                        isOn = trackingOption.isTrackingEnabled,
                        onClick = {
                            /* to not show permissions asking in the settings again when the user has already revoked
                            the Activity recognition permission for step counter, we should leave the user able to
                            disable this feature. (when the user had Activity recognition permission previously) */
                            if (trackingOption.trackingType == TrackingType.STEPS && !trackingOption.isTrackingEnabled) {
                                checkPermissionsForStepsTracking(
                                    context,
                                    activityPermissionLauncher,
                                    onStepsTrackingGranted
                                )
                            } else {
                                onTrackingCheckChanged(trackingOption.trackingType)
                            }
                        }
                    )
                }
                // The measurement switch appears only when all three conditions hold, so a
                // disabled option hides it even if it can be part of a measurement.
                if (trackingOption.canBePartOfMeasurement
                    && trackingOption.isTrackingEnabled
                    && additionalSettingsTrackingInfoResId != null
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DefaultSemiBoldText(text = stringResource(additionalSettingsTrackingInfoResId))
                        }
                        // The callback is nullable, so when no handler is passed (as in the
                        // preview) the switch still renders but taps have no effect.
                        SwitchButton(
                            isOn = trackingOption.isPartOfMeasurement,
                            onClick = {
                                onPartOfMeasurementCheckedChanged?.invoke(
                                    trackingOption.trackingType
                                )
                            }
                        )
                    }
                }
                // The additional-settings row needs both enabled tracking and a settings model;
                // otherwise nothing is drawn between the header and the divider.
                if (trackingOption.isTrackingEnabled && additionalSettings != null) {
                    // When no status text precedes the button, the button is shifted 8dp left.
                    // This offsets the horizontal content padding of a Material TextButton, so its
                    // label lines up with the text above.
                    val buttonOffset = if (additionalSettings.prefixResId != null) 0.dp else (-8).dp
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (additionalSettings.prefixResId != null) {
                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The prefix is shown as regular text and the status in semi-bold,
                                // for example the prefix Cycle length with the status 28 days.
                                SettingsMarkdownText(
                                    statusPrefix = getStatusPrefix(additionalSettings.prefixResId),
                                    status = getStatus(additionalSettings.suffixResId, additionalSettings.value)
                                )
                            }
                        }
                        TextButton(
                            onClick = {
                                onAdditionalSettingClicked.invoke(trackingOption.trackingType)
                            },
                            modifier = Modifier
                                .offset(x = buttonOffset)
                        ) {
                            DefaultSemiBoldText(
                                text = stringResource(additionalSettings.buttonPlaceholderResId),
                                color = color_colorPrimary
                            )
                        }
                    }
                }
            }
        }
        // The divider lies outside the padded row, so it spans the full width of the option.
        TabRowDefaults.Divider(
            thickness = 1.dp,
            color = Color.Gray,
        )
    }
}

/**
 * Decides whether steps tracking can be enabled at once or needs a runtime permission prompt
 * first; either way, onStepsTrackingGranted is the single path to enabling.
 */
private fun checkPermissionsForStepsTracking(
    context: Context,
    activityPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onStepsTrackingGranted: () -> Unit
) {
    // ActivityRecognition permission is required only for android 10 (29) and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // If the permission is missing, the system prompt is launched and the result comes back
        // through the launcher's onResult in SettingsTrackingOption, not through this function.
        if (!ActivityRecognitionPermission.isGranted(context)) {
            activityPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            onStepsTrackingGranted()
        }
    } else {
        // Below Android 10, Activity Recognition is not a runtime permission, so enabling
        // continues immediately without a prompt.
        onStepsTrackingGranted()
    }
}

/**
 * Resolves an optional string resource to text, falling back to an empty string when the id is
 * null.
 */
@Composable
private fun getStatusPrefix(@StringRes descriptionResId: Int?): String {
    return descriptionResId?.let {
        stringResource(it)
    } ?: ""
}

/**
 * With both a suffix and a value, the suffix is used as a format string; for example, a suffix
 * reading %d days with value 3 gives 3 days. With a suffix only, it is shown as is. Without a
 * suffix, the result is empty, even if a value exists.
 */
@Composable
private fun getStatus(@StringRes suffixResId: Int?, value: Int?): String {
    return if (suffixResId != null && value != null) {
        stringResource(suffixResId).format(value)
    } else {
        suffixResId?.let { stringResource(it) } ?: ""
    }
}

/**
 * Two-part status line: the prefix is always followed by a space, and the status is appended in
 * semi-bold within one annotated string, so both wrap together as one paragraph.
 */
@Composable
fun SettingsMarkdownText(
    statusPrefix: String,
    status: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.padding(2.dp), contentAlignment = Alignment.TopStart) {
        DefaultRegularText(text = buildAnnotatedString {
            append("$statusPrefix".ensureEndsWith())
            withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(status)
            }
        })
    }
}

/**
 * Adds the terminator only when it is missing, so Status: becomes Status: with one trailing space
 * and a prefix that already ends with a space is not doubled.
 */
private fun String.ensureEndsWith(terminate: String = " "): String {
    return if (!this.endsWith(terminate)) this + terminate else this
}

/**
 * Preview of the status line alone. Its prefix already ends with a space, so ensureEndsWith leaves
 * it unchanged.
 */
@DefaultPreviews
@Composable
fun Preview_SettingsMarkdownText() {
    SkinlyTheme {
        SettingsMarkdownText(
            statusPrefix = "Status: ",
            status = "State"
        )
    }
}

/**
 * Preview of a single enabled product usage option built from sample resources with positional
 * constructor arguments. All callbacks are no-ops, and the measurement handler is null, so the row
 * can be shown without a view model.
 */
@DefaultPreviews
@Composable
fun Preview_SettingsTrackingOption1() {
    val dialog = TrackingOptionDialog(
        R.string.toggle_product_usage_tracking_disable_title,
        R.string.toggle_product_usage_tracking_enable_title,
        R.string.product_usage_tracking_disable_description,
        R.string.product_usage_tracking_enable_description,
        R.string.product_usage_tracking_disable,
        R.string.product_usage_tracking_enable
    )
    val additionalSettings = TrackingOptionAdditionalSettings(
        null,
        null,
        null,
        R.string.tracking_allergy_settings_edit
    )
    val trackingOption = TrackingOption(
        TrackingType.PRODUCT_USAGE,
        R.drawable.ic_settings_product_usage_tracking,
        R.string.product_usage_tracking_section_label,
        R.string.product_usage_tracking_disable_description,
        R.string.product_usage_tracking_enable_description,
        true,
        dialog,
        false,
        R.string.settings_tracking_info,
        false,
        additionalSettings,
        null
    )
    val onTrackingCheckChange: (TrackingType) -> Unit = {}
    val onAdditionalSettingClicked: (TrackingType) -> Unit = {}
    SettingsTrackingOption(
        trackingOption = trackingOption,
        onTrackingCheckChanged = onTrackingCheckChange,
        onStepsTrackingGranted = {},
        onPartOfMeasurementCheckedChanged = null,
        onAdditionalSettingClicked = onAdditionalSettingClicked,
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    )
}
