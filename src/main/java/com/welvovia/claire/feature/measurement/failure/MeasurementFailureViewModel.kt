/*
 * Picks the error dialog content for the failure type passed in the saved state, and handles
 * retry. The FAQ resource id and the failure type are resolved first. Then init maps the type to a
 * ConnectionErrorInformation and stores it in the view state, which the screen reads. A retry
 * emits StartDiscoveryMeasurement on the app bus and sends RetryMeasurement to the screen.
 */
package com.welvovia.claire.feature.measurement.failure

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.models.MeasurementFailureType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows a connection error dialog matching the `failureType` argument.
 * Retrying emits [AppEvent.StartDiscoveryMeasurement] and sends [MeasurementFailureEvent.RetryMeasurement].
 */
@HiltViewModel
class MeasurementFailureViewModel @Inject constructor(
    private val appEventBus: AppEventBus,
    savedStateHandle: SavedStateHandle,
    userPreferences: UserPreferences,
) : EventViewModel<MeasurementFailureEvent>() {

    /**
     * Starts with no error information; init fills it in during construction, so the screen sees
     * it as soon as the view model exists.
     */
    private val _viewState = MutableStateFlow(MeasurementFailureViewState())
    val viewState: StateFlow<MeasurementFailureViewState> = _viewState.asStateFlow()

    /**
     * The bottom button resource for every failure type, chosen from the user's country and study
     * participation; it must stay above init, because initializers run in source order and init
     * reads it.
     */
    private val uriFaqResId: Int = WebIntent.getFaqUrlResourceId(
        country = userPreferences.countryOrDefault,
        isParticipatingInStudy = userPreferences.isParticipatingInStudy,
    )

    /**
     * A missing key and an unrecognised value both fall back to OTHER, so the when in init always
     * has a branch to take.
     */
    private var failureType: MeasurementFailureType = run {
        // Read as a nullable Int because the key may be absent from the saved state.
        val rawValue: Int? = savedStateHandle["failureType"]
        rawValue?.let {
            val failureTypeValue = MeasurementFailureType.fromValue(it) ?: MeasurementFailureType.OTHER
            failureTypeValue ?: MeasurementFailureType.OTHER
        } ?: MeasurementFailureType.OTHER
    }

    init {
        // The when is exhaustive over MeasurementFailureType, so adding a constant there fails
        // compilation until a branch is added here.
        val errorInformation = when (failureType) {
            MeasurementFailureType.TIMEOUT -> {
                ConnectionErrorInformation(
                    titleResId = R.string.measurement_timeout_title,
                    subtitleResId = R.string.measurement_timeout_subtitle,
                    imageResId = R.drawable.ic_measurement_timeout,
                    bodyResId = R.string.measurement_timeout_body,
                    uriFaqResId = uriFaqResId,
                )
            }
            MeasurementFailureType.CONNECTION_TIMEOUT -> {
                ConnectionErrorInformation(
                    titleResId = R.string.measurement_connection_timeout_title,
                    subtitleResId = R.string.measurement_connection_timeout_subtitle,
                    imageResId = R.drawable.ic_measurement_timeout,
                    bodyResId = R.string.measurement_connection_timeout_body,
                    uriFaqResId = uriFaqResId,
                )
            }
            MeasurementFailureType.PROTOCOL_ERROR -> {
                ConnectionErrorInformation(
                    titleResId = R.string.measurement_protocol_error_title,
                    subtitleResId = R.string.measurement_protocol_error_subtitle,
                    imageResId = R.drawable.ic_measurement_error_image,
                    bodyResId = R.string.measurement_protocol_error_body,
                    uriFaqResId = uriFaqResId,
                )
            }
            MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION -> {
                ConnectionErrorInformation(
                    titleResId = R.string.device_switched_off_title,
                    subtitleResId = R.string.device_switched_off_subtitle,
                    imageResId = R.drawable.claire_unavailable_image,
                    bodyResId = R.string.device_switched_off_body,
                    uriFaqResId = uriFaqResId,
                )
            }
            MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY -> {
                // This case reuses the connection timeout subtitle; only its title, image and body
                // are its own.
                ConnectionErrorInformation(
                    titleResId = R.string.device_shut_down_low_battery_title,
                    subtitleResId = R.string.measurement_connection_timeout_subtitle,
                    imageResId = R.drawable.ic_low_battery_image,
                    bodyResId = R.string.device_shut_down_low_battery_body,
                    uriFaqResId = uriFaqResId,
                )
            }
            MeasurementFailureType.OTHER -> {
                ConnectionErrorInformation(
                    titleResId = R.string.measurement_failed_title,
                    subtitleResId = R.string.measurement_failed_subtitle,
                    imageResId = R.drawable.ic_measurement_error_image,
                    bodyResId = R.string.measurement_failed_body,
                    uriFaqResId = uriFaqResId,
                )
            }
        }
        // copy replaces only errorInformation and keeps any other state fields.
        _viewState.update {
            it.copy(errorInformation = errorInformation)
        }
    }

    /**
     * Wired to the dialog's close button; emit suspends, so it runs in viewModelScope and is
     * cancelled with the view model.
     */
    fun onRetryMeasurement() {
        viewModelScope.launch {
            appEventBus.emit(AppEvent.StartDiscoveryMeasurement)
        }
        // Called after launch returns rather than inside the coroutine, so the screen's retry
        // callback does not wait for the bus emission to finish.
        sendEventSync(MeasurementFailureEvent.RetryMeasurement)
    }
}
