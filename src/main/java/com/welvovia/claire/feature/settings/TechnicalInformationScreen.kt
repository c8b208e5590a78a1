/*
 * Renders the technical information settings screen. A stateful entry point collects app,
 * device-firmware and backend sections plus an error message from the view model and hands them to
 * a stateless overload. That overload lays out a scaffold with an app bar, an optional
 * location-permission prompt and a lazy list built by InfoSections. While the screen is resumed it
 * tells the caller to disable the measurement button, and it re-enables the button on stop or
 * destroy. Sync-state extension functions turn BackendSyncState and DeviceSyncState values into
 * display strings, and SectionHeader and InformationRow give each section the same 54 dp row with
 * a 1 dp separator.
 */
package com.welvovia.claire.feature.settings

import android.Manifest
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.welvovia.claire.core.android.extensions.getSsid
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.ColoredAppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.feature.settings.models.AppInfoSection
import com.welvovia.claire.feature.settings.models.BackendInfoSection
import com.welvovia.claire.feature.settings.models.BackendSyncState
import com.welvovia.claire.feature.settings.models.DeviceInfoSection
import com.welvovia.claire.feature.settings.models.DeviceSyncState
import com.welvovia.claire.feature.settings.R
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Stateful overload. It reads the four view-model streams through by-delegated state, so any new
 * value recomposes this function and reaches the stateless overload below.
 */
@Composable
fun TechnicalInformationScreen(
    viewModel: TechnicalInformationViewModel,
    onNavigateUp: () -> Unit,
    onMeasurementButtonStateChanged: (Boolean) -> Unit
) {
    val appInformation by
        viewModel.appInformation.collectAsStateWithLifecycle()
    val firmwareInformation by
        viewModel.firmwareInformation.collectAsStateWithLifecycle()
    val backendInformation by
        viewModel.backendInformation.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // The latest lifecycle event of the hosting owner is the key of the effect below, so the
    // effect restarts each time this value changes.
    val lifecycleEvent by
        LocalLifecycleOwner.current.lifecycle.observeAsState()
    // The measurement button is disabled while this screen is visible
    LaunchedEffect(lifecycleEvent) {
        // Only ON_RESUME, ON_STOP and ON_DESTROY act here. ON_PAUSE and the create and start
        // events fall to the empty branch, so a screen that is only paused keeps the button
        // disabled until it stops.
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                onMeasurementButtonStateChanged(false)
            }

            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                onMeasurementButtonStateChanged(true)
            }

            else -> {}
        }
    }

    // The view model's reset is passed as a lambda, so the stateless overload can be called
    // without a view model.
    TechnicalInformationScreen(
        onNavigateUp = onNavigateUp,
        appInformation = appInformation,
        deviceInformation = firmwareInformation,
        backendInformation = backendInformation,
        message = errorMessage,
        resetErrorMessage = { viewModel.resetErrorMessage() }
    )
}

/**
 * Stateless overload: all data arrives as parameters. Its only local state is the scaffold state,
 * the location permission state and the remembered SSID.
 */
@Composable
fun TechnicalInformationScreen(
    onNavigateUp: () -> Unit,
    appInformation: AppInfoSection,
    deviceInformation: DeviceInfoSection,
    backendInformation: BackendInfoSection,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Fine location permission gates the SSID read below. Without the grant, the SSID state stays
    // null and its row shows an empty value.
    val locationPermissionState =
        rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)
    val context = LocalContext.current
    // Remembered so that a value read while permission is granted survives recompositions and is
    // what InfoSections receives. It starts as null.
    val ssid = remember {
        mutableStateOf<String?>(null)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ColoredAppBar(
                title = stringResource(R.string.settings_tech_info_title),
                onNavigateUp = onNavigateUp
            )
        }, content = { paddingValues ->
            LaunchedEffect(message) {
                // This runs again whenever message changes, including a change to null. What is
                // shown, and when resetErrorMessage is called, are decided inside
                // showErrorMessage.
                coroutineScope.showErrorMessage(
                    errorMessage = message,
                    resetErrorMessage = resetErrorMessage,
                    scaffoldState = scaffoldState,
                    context = context
                )
            }

            Column {
            // This check runs during composition, so the SSID is read again on each recomposition
            // of this content while permission is granted. The prompt below disappears once the
            // grant is recorded.
            if (locationPermissionState.status.isGranted) {
                ssid.value = context.getSsid()
            } else {
                Column {
                    // shouldShowRationale is true after the user has denied once without choosing
                    // not to be asked again. Before the first request, and after a permanent
                    // denial, the plain text is shown instead.
                    val text = if (locationPermissionState.status.shouldShowRationale) {
                        "The location is important for this app. Please grant the permission."
                    } else {
                        "Location not available"
                    }
                    Text(text = text)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Launches the system permission dialog. The result updates
                    // locationPermissionState, which recomposes this block.
                    Button(
                        onClick = {
                            locationPermissionState.launchPermissionRequest()
                        }
                    ) {
                        Text("Request permission")
                    }
                }
            }
            // The list items come from InfoSections, which receives the SSID state object itself
            // rather than its current value.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = InfoSections(
                    appInformation = appInformation,
                    ssid = ssid,
                    deviceInformation = deviceInformation,
                    backendInformation = backendInformation,
                ),
            )
            }
        }
    )
}

/**
 * Shortcut for String-valued states: the identity lambda makes a Value display its string
 * unchanged.
 */
@Composable
fun BackendSyncState<String>.getString(): String = this.getString { it }

/**
 * Maps each backend state to text, and InvalidResult shows an empty string. Only Value calls the
 * caller's formatter. The when has no else, so adding a state requires a new branch here.
 */
@Composable
fun <T> BackendSyncState<T>.getString(getString: (T) -> String): String = when (this) {
    is BackendSyncState.ConnectionNeeded -> stringResource(R.string.app_info_connection_server_needed)
    is BackendSyncState.InvalidResult -> ""
    is BackendSyncState.ToBeDetermined -> stringResource(R.string.app_info_to_be_determined)
    is BackendSyncState.Value -> getString(value)
}

@Composable
fun DeviceSyncState<String>.getString(): String = this.getString { it }

/**
 * Device counterpart with three states. ConnectionNeeded and Connecting show fixed messages and
 * never call the formatter.
 */
@Composable
fun <T> DeviceSyncState<T>.getString(getString: (T) -> String): String = when (this) {
    is DeviceSyncState.ConnectionNeeded -> stringResource(R.string.app_info_connection_claire_needed)
    is DeviceSyncState.Connecting -> stringResource(R.string.app_info_trying_to_connect_to_claire)
    is DeviceSyncState.Value -> getString(value)
}

/**
 * Builds the app section. Here ssid is a plain nullable string, and null renders as an empty
 * value.
 */
@Composable
fun SectionForAppInfo(appInformation: AppInfoSection, ssid: String?) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        SectionHeader(headerResId = R.string.app_info_section_app)
        InformationRow(
            titleResId = R.string.app_info_app_version,
            value = appInformation.appVersion
        )
        InformationRow(
            titleResId = R.string.app_info_model,
            value = appInformation.deviceModel
        )
        InformationRow(
            titleResId = R.string.app_info_os_version,
            value = appInformation.androidVersion
        )

        // The pattern is read from resources. The formatter lambda is remembered per pattern
        // string and is rebuilt only when that string changes, for example after a configuration
        // change.
        val dateFormatString = stringResource(R.string.general_short_date_time_format)
        val getFormattedDate: Long.() -> String = remember(dateFormatString) {
            {
                // The instant is first placed at UTC, but the formatter's override zone converts
                // it to the device zone when printing. For example, 0 seconds is 1970-01-01T00:00Z
                // and prints as 01:00 local time in a UTC+1 zone. An invalid pattern makes
                // ofPattern throw.
                val formatter = DateTimeFormatter.ofPattern(dateFormatString)
                    .withZone(ZoneOffset.systemDefault())
                OffsetDateTime
                    .ofInstant(Instant.ofEpochSecond(this), ZoneOffset.UTC)
                    .format(formatter)
            }
        }

        // lastSyncedMeasurement holds epoch seconds as a Long, and only its Value case goes
        // through getFormattedDate.
        InformationRow(
            titleResId = R.string.app_info_last_synced_measurement,
            value = appInformation.lastSyncedMeasurement.getString(getFormattedDate)
        )

        InformationRow(R.string.app_info_ssid, value = ssid)

        InformationRow(
            titleResId = R.string.app_info_build_config,
            value = appInformation.buildConfig
        )
    }
}

@Composable
fun SectionForDeviceInfo(deviceInformation: DeviceInfoSection) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        SectionHeader(headerResId = R.string.app_info_section_firmware)
        // A null device number shows as empty, just as InformationRow treats a null value.
        InformationRow(
            titleResId = R.string.app_info_device_number,
            value = deviceInformation.deviceNumber ?: ""
        )
        InformationRow(
            titleResId = R.string.app_info_firmware_version,
            value = deviceInformation.firmwareVersion.getString()
        )

        // The certificates row appears only when the section asks for it. Otherwise neither the
        // row nor its separator is drawn.
        if (deviceInformation.showCertificatesInfo)
            InformationRow(
                titleResId = R.string.app_info_certificates_info,
                value = deviceInformation.certificatesInfo.getString()
            )

        // All five labels are resolved up front because stringResource is composable and cannot be
        // called inside the remembered lambda.
        val criticalString = stringResource(R.string.app_info_battery_status_critical)
        val lowString = stringResource(R.string.app_info_battery_status_low)
        val mediumString = stringResource(R.string.app_info_battery_status_medium)
        val highString = stringResource(R.string.app_info_battery_status_high)
        val fullString = stringResource(R.string.app_info_battery_status_full)
        // Keyed on all five strings, so a configuration change that alters any label rebuilds the
        // mapping. The when covers each BatteryLevel constant, so adding a level breaks
        // compilation here.
        val getBatteryStatusString: BatteryLevel.() -> String =
            remember(
                criticalString,
                lowString,
                mediumString,
                highString,
                fullString
            ) {
                {
                    when (this) {
                        BatteryLevel.CRITICAL -> criticalString
                        BatteryLevel.LOW -> lowString
                        BatteryLevel.MEDIUM -> mediumString
                        BatteryLevel.HIGH -> highString
                        BatteryLevel.FULL -> fullString
                    }
                }
            }
        InformationRow(
            titleResId = R.string.app_info_battery_state,
            value = deviceInformation.batteryState.getString(getBatteryStatusString)
        )

        // with makes the pair of resolved labels the receiver. Inside the inner lambda, this is
        // the Boolean, while first and second still resolve to the pair. So true gives the
        // connected text and false gives the disconnected text.
        val getChargerStatusString: Boolean.() -> String = with(
            Pair(
                stringResource(R.string.app_info_charger_connected),
                stringResource(R.string.app_info_charger_disconnected)
            )
        ) {
            remember(this.first, this.second) {
                {
                    if (this) first else second
                }
            }
        }
        // chargerState is a sync state of Boolean. It reaches the connected or disconnected label
        // only in its Value case.
        InformationRow(
            titleResId = R.string.app_info_charger_state,
            value = deviceInformation.chargerState.getString(getChargerStatusString)
        )
    }
}

/**
 * Backend section with two rows. Each row uses a no-argument getString overload, so a Value
 * displays its string unchanged.
 */
@Composable
fun SectionForBackendInfo(
    backendInformation: BackendInfoSection,
) {
    Column(
        Modifier
            .fillMaxWidth()
    ) {
        SectionHeader(headerResId = R.string.app_info_section_backend)
        InformationRow(
            titleResId = R.string.app_info_backend_version,
            value = backendInformation.backendVersion.getString()
        )
        InformationRow(
            titleResId = R.string.app_info_backend_Environment,
            value = backendInformation.backendEnvironment.getString()
        )
    }
}

/**
 * Shared header style: a 54 dp row on the background color with 16 dp side padding, followed by a
 * full-width 1 dp separator.
 */
@Composable
fun SectionHeader(@StringRes headerResId: Int) =
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color_background_color)
                .height(54.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultSemiBoldText(
                text = stringResource(headerResId)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = color_separator_light)
        )
    }

/**
 * Two equal-weight halves split the row, so the title and the right-aligned value each get half
 * the width. A null value renders as empty text. The layout matches SectionHeader apart from the
 * white background and the regular title font.
 */
@Composable
fun InformationRow(@StringRes titleResId: Int, value: String?) =
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .height(54.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DefaultRegularText(
                modifier = Modifier.weight(1f),
                text = stringResource(id = titleResId)
            )

            DefaultSemiBoldText(
                modifier = Modifier
                    .weight(1f),
                text = value ?: "",
                textAlign = TextAlign.End
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = color_separator_light)
        )
    }

/**
 * Preview of a single row with sample data, wrapped in the app theme.
 */
@Preview
@Composable
fun Preview_InformationRow() {
    SkinlyTheme {
        InformationRow(titleResId = R.string.app_info_model, value = "PIXEL Z2")
    }
}
