/*
 * Drives the main screen: it holds onboarding state, the connecting flag, the measurement icon and
 * the firmware-reminder flag in one MutableStateFlow exposed as viewState, and sends one-shot
 * navigation and error events through sendEvent and sendEventSync. At start it reads the
 * onboarding state, then watches sign-in changes and the app event bus. startMeasurement picks
 * registration, Wi-Fi setup, cancel or a new device connection. connectToSkinlyDevice keeps at
 * most one connect coroutine in connectToClaireJob and turns its ConnectResult into a measurement
 * start destination or a ConnectionErrorInformation.
 */
package com.welvovia.claire.ui.main

import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.welvovia.claire.R
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceNotFoundException
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.home.models.CountryEventValidator
import com.welvovia.claire.feature.home.models.FailureInfo
import com.welvovia.claire.feature.measurement.models.MeasurementStartDestination
import com.welvovia.claire.ui.main.navigation.NavigationItem

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MainScreenViewModel @Inject constructor(
  private val appEventBus: AppEventBus,
  private val analytics: Analytics,
  private val authenticator: Authenticator,
  private val claireClient: ClaireClient,
  private val devicePreferences: DevicePreferences,
  private val deviceRepository: DeviceRepository,
  private val measurementPreferences: MeasurementPreferences,
  private val studyRepository: StudyRepository,
  private val userPreferences: UserPreferences,
  private val userRepository: UserRepository,
) : EventViewModel<MainEvent>() {

  companion object {
    /**
     * This wait runs inside the connect job, so a cancel within this window stops the job before
     * any connect call is made.
     */
    private const val CONNECTION_DELAY_MILLIS = 500L
  }

  /**
   * Holds the one running connect coroutine. Each new attempt replaces it, and
   * cancelConnectToClaireDevice cancels it.
   */
  private var connectToClaireJob: Job? = null
  /** Handle of the reconnect callback waiting for the previous connect job to complete. */
  private var pendingReconnect: DisposableHandle? = null
  private val _viewState = MutableStateFlow(MainViewState())
  val viewState: StateFlow<MainViewState> = _viewState.asStateFlow()
  /**
   * The last tab reported to analytics, kept so that picking a new tab can send the matching close
   * event for the old one.
   */
  private var activeNavItem: NavigationItem = NavigationItem.Home //default

  /**
   * Computed once, when the ViewModel is built, from country and study participation. Later
   * changes to these preferences don't reach the error screens.
   */
  private val uriFaqResId =
    WebIntent.getFaqUrlResourceId(userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)

  /**
   * refreshOnboardingState runs first so the sign-out collector compares against the real
   * onboarding state, not the default from MainViewState().
   */
  init {
    refreshOnboardingState()
    observeSignedInState()
    observeAppEventBus()
  }

  fun refreshOnboardingState() {
    val isUserLoggedIn = authenticator.isSignedIn()
    val onboardingState = userRepository.getOnboardingState(isUserLoggedIn)

    if (isUserLoggedIn && onboardingState == OnboardingState.UNAUTHENTICATED) {
      // The user was logged in before, but the app has no information about the user.
      analytics.trackEvent(AnalyticsEvent.App.StorageCleared)
    }

    Log.debug("Onboarding state: $onboardingState")

    _viewState.update { prevState -> prevState.copy(onBoardingState = onboardingState) }
  }

  /**
   * Sends the open event for the new tab, then the close event for the previous one. Going from
   * Calendar to Profile tracks Profile.Opened, then Calendar.Closed. Home sends nothing either
   * way. Picking the current tab again sends both its open and its close events.
   */
  fun onTabSelected(navItem: NavigationItem) {
    when (navItem) {
      NavigationItem.Home -> {}
      NavigationItem.SkinStatus -> analytics.trackEvent(AnalyticsEvent.Dashboard.Show)
      NavigationItem.Calendar -> analytics.trackEvent(AnalyticsEvent.Calendar.Opened)
      NavigationItem.Profile -> analytics.trackEvent(AnalyticsEvent.Profile.Opened)
    }

    when (activeNavItem) {
      NavigationItem.Home -> {}
      NavigationItem.SkinStatus -> analytics.trackEvent(AnalyticsEvent.Dashboard.Leave)
      NavigationItem.Calendar -> analytics.trackEvent(AnalyticsEvent.Calendar.Closed)
      NavigationItem.Profile -> analytics.trackEvent(AnalyticsEvent.Profile.Closed)
    }

    activeNavItem = navItem
  }

  /**
   * Signed-in values are skipped. On sign-out only ONBOARDING_COMPLETED is turned into
   * UNAUTHENTICATED, so a user partway through onboarding keeps their current step.
   */
  private fun observeSignedInState() = viewModelScope.launch {
    authenticator.isSignedInFlow.collectLatest { isSignedIn ->
      if (isSignedIn) return@collectLatest

      _viewState.update { prevState ->
        val isOnboardingComplete =
          prevState.onBoardingState == OnboardingState.ONBOARDING_COMPLETED
        if (isOnboardingComplete) {
          prevState.copy(onBoardingState = OnboardingState.UNAUTHENTICATED)
        } else {
          prevState
        }
      }
    }
  }

  private fun observeAppEventBus() {
    // The two discovery events cancel any pending connection. A speedometer choice cancels too,
    // then forwards its raw kind value. The firmware event re-reads the reminder flag, and every
    // other event is ignored.
    appEventBus.subscribe(viewModelScope) { event: AppEvent ->
      when (event) {
        AppEvent.StartDiscoveryTechnicalInfo,
        AppEvent.StartDiscoveryExploration,
        -> cancelConnectToClaireDevice()

        is AppEvent.SpeedometerSelected -> {
          cancelConnectToClaireDevice()
          sendEventSync(MainEvent.SpeedometerSelected(event.kindRawValue))
        }

        AppEvent.CheckStatusFirmwareUpdate -> {
          // refresh  firmware update required page
          checkFirmwareUpdateAvailability()
        }

        else -> {}
      }
    }
  }

  /**
   * Re-reads the icon for the current country and the firmware flag on every resume instead of
   * keeping earlier values.
   */
  fun onResume() {
    _viewState.update { prevState ->
      val measurementIcon =
        CountryEventValidator.getMeasurementIcon(userPreferences.countryOrDefault)
      prevState.copy(customMeasurementIconResId = measurementIcon)
    }

    checkFirmwareUpdateAvailability()
  }

  private fun checkFirmwareUpdateAvailability() {
    _viewState.update { prevState ->
      val hasFirmwareUpdateReminderEvent = deviceRepository.hasFirmwareUpdateReminder
      prevState.copy(isFirmwareUpdateAvailable = hasFirmwareUpdateReminderEvent)
    }
  }

  fun startMeasurement() {
    // The order matters: a missing device number wins over an unfinished setup. While a connection
    // is already running, pressing again cancels it, so the same action starts and stops
    // connecting.
    when {
      userPreferences.shouldEnterDeviceNumber ->
        sendEventSync(MainEvent.NavigateToDeviceRegistration)

      !devicePreferences.isDeviceSetupComplete ->
        sendEventSync(MainEvent.NavigateToWiFiSetup)

      viewState.value.isConnectingToSkinlyDevice ->
        cancelConnectToClaireDevice()

      else -> {
        viewModelScope.launch {
          // StartDiscoveryMeasurement is not among the events this ViewModel's own subscriber
          // cancels on, so emitting it leaves the connection started below alone.
          appEventBus.emit(AppEvent.StartDiscoveryMeasurement)
        }
        connectToSkinlyDevice(DeviceDiscoveryStartingPoint.MEASUREMENT)
      }
    }
  }

  private fun connectToSkinlyDevice(discoveryStartingPoint: DeviceDiscoveryStartingPoint) {
    // Throws to the caller before any state changes, so a missing study config leaves the
    // connecting flag untouched.
    val study = studyRepository.getStudyConfiguration()
      ?: throw Exception("Could not get study config!")

    // The cancel clears the flag, and the next update sets it again at once, so the UI goes on
    // showing that a connection is running.
    cancelConnectToClaireDevice()
    _viewState.update { prevState ->
      prevState.copy(isConnectingToSkinlyDevice = true)
    }

    // Job cancellation is cooperative, so a cancelled job can stay incomplete until it reaches a
    // suspension point. The completion callback reruns this method, which cancels and sets the
    // flag again before launching.
    if (connectToClaireJob?.isCompleted == false) {
      // The previous connection job is still finishing; reconnect once it has completed.
      pendingReconnect = connectToClaireJob?.invokeOnCompletion {
        connectToSkinlyDevice(discoveryStartingPoint)
      }
      return
    }

    connectToClaireJob = viewModelScope.launch {
      delay(CONNECTION_DELAY_MILLIS)

      val status =
        claireClient.connect(
          discoveryStartingPoint = discoveryStartingPoint,
        )

      // Cleared before the result is handled, so the connecting indicator stops on success and on
      // failure alike.
      _viewState.update { prevState ->
        prevState.copy(isConnectingToSkinlyDevice = false)
      }

      when (status) {
        is ConnectResult.Connected -> {
          if (discoveryStartingPoint == DeviceDiscoveryStartingPoint.MEASUREMENT) {
            // useSimplifiedMeasurement is compared to false, so a null value falls through to the
            // later checks. For example, with null, a flow needing no routine and selfieRequired
            // true, the result is SELFIE_CREATE.
            val targetStartDestination =
              if (measurementPreferences.useSimplifiedMeasurement == false) {
                MeasurementStartDestination.MEASUREMENT_STEPS
              } else if (measurementPreferences.measurementFlow.requiresRoutineInstructions()) {
                MeasurementStartDestination.ROUTINE
              } else if (study.selfieRequired) {
                MeasurementStartDestination.SELFIE_CREATE
              } else {
                MeasurementStartDestination.MEASURING
              }

            sendEvent(MainEvent.NavigateToMeasurement(targetStartDestination))
          }
        }

        is ConnectResult.Failed -> {
          // TimeoutCancellationException is a subclass of CancellationException, so it must be
          // matched first or timeouts would end silently. A plain cancellation returns from the
          // coroutine with no event and skips the flag reset at the end.
          val connectionErrorInformation: ConnectionErrorInformation = when (status.exception) {
            is DeviceNotFoundException ->
              ConnectionErrorInformation(
                titleResId = R.string.device_busy_title,
                subtitleResId = R.string.device_busy_subtitle,
                imageResId = R.drawable.ic_measurement_timeout,
                bodyResId = R.string.device_busy_body,
                uriFaqResId = uriFaqResId,
              )

            is DeviceSetupException ->
              FailureInfo.DEVICE_NO_AUTH_TOKEN.getConnectionErrorInformation(uriFaqResId)

            is NoConnectivityException ->
              FailureInfo.NO_WIFI.getConnectionErrorInformation(uriFaqResId)

            is TimeoutCancellationException ->
              FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)

            is CancellationException ->
              return@launch

            else ->
              FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)
          }

          sendEvent(MainEvent.DeviceConnectionFailure(errorInformation = connectionErrorInformation))
        }
      }

      if (discoveryStartingPoint != DeviceDiscoveryStartingPoint.MEASUREMENT) {
        // Outside the measurement flow, make sure the connecting state is cleared.
        _viewState.update { prevState ->
          prevState.copy(isConnectingToSkinlyDevice = false)
        }
      }
    }
  }

  /**
   * cancel only asks the job to stop, and it may keep running until it suspends. The flag is
   * cleared at once anyway.
   */
  private fun cancelConnectToClaireDevice() {
    pendingReconnect?.dispose()
    pendingReconnect = null
    connectToClaireJob?.cancel()
    _viewState.update { prevState ->
      prevState.copy(isConnectingToSkinlyDevice = false)
    }
  }

  fun handleIntent(intent: Intent) {
    // Only URIs whose host is fitbit-auth are handled, and all other intents are ignored. A
    // missing code parameter is sent as an empty string.
    intent.data?.takeIf { it.host == "fitbit-auth" }?.let { data ->
      sendEventSync(MainEvent.NavigateToFitbitConnectionResult(data.getQueryParameter("code") ?: ""))
    }
  }
}
