/*
 * Builds and holds the state of the main settings screen: the list of entries, a busy flag, an
 * error message, a confirmation dialog and an extra Fitbit block. On creation a coroutine
 * assembles the entries from the cached study config and from device and user preferences,
 * publishes them, and only then clears the busy flag. Disconnecting Fitbit takes two steps: the
 * Fitbit block's button opens a confirmation dialog, and the screen then calls either
 * onConfirmDisconnectFitbit or onCancelDisconnectFitbit, and both close it. The entries' click
 * handlers send navigation events through EventViewModel.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.fitbit.FitbitRepository
import com.welvovia.claire.data.study.PhaseType
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.study.currentPhase
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.feature.settings.models.FitbitAdditionalSettings
import com.welvovia.claire.feature.settings.models.SettingsItem
import com.welvovia.claire.feature.settings.models.SettingsType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The screen sees a loading state at first, with busy true, an empty list and no Fitbit block,
 * until the init coroutine has filled them.
 */
@HiltViewModel
class SettingsMainViewModel @Inject constructor(
    private val analytics: Analytics,
    private val devicePreferences: DevicePreferences,
    private val fitbitRepository: FitbitRepository,
    private val studyRepository: StudyRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
): EventViewModel<SettingsMainEvent>() {
    /**
     * Theme
     */
    private val _theme = MutableStateFlow(userPreferences.theme)
    /**
     * Read once from userPreferences at construction, and nothing in this class writes _theme
     * again.
     */
    val theme = _theme.asStateFlow()

    /**
     * Busy information
     */
    private val _isBusy = MutableStateFlow(true)
    /**
     * Starts true because the entry list is built asynchronously in init, and it is set true again
     * for the length of a Fitbit disconnect.
     */
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()

    /**
     * Error message
     */
    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    /**
     * Null means there is no error to show. It is set only when a disconnect fails, and it keeps
     * its value until the screen calls resetErrorMessage.
     */
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Confirmation dialog
     */
    private val _dialogConfirmation = MutableStateFlow<DialogConfirmation?>(null)
    /**
     * Non-null only while the Fitbit disconnect confirmation should be shown.
     */
    val dialogConfirmation = _dialogConfirmation.asStateFlow()

    /**
     * List of settings items
     */
    private val _settingsItems = MutableStateFlow(listOf<SettingsItem>())
    val settingsItems = _settingsItems.asStateFlow()

    /**
     * Additional fitbit settings
     */
    private val _fitbitAdditionalSettings = MutableStateFlow<FitbitAdditionalSettings?>(null)
    /**
     * Null hides the block, which is the case whenever preferences say no Fitbit account is
     * connected.
     */
    val fitbitAdditionalSettings = _fitbitAdditionalSettings.asStateFlow()

    /**
     * Reads userPreferences.isConnectedToFitbit at each call. The onClick is bound to
     * onDisconnectFitbit, so the button only opens the dialog and does not disconnect at once.
     */
    private fun getAdditionalFitbitSettings(): FitbitAdditionalSettings? {
        // check if we are connected to Fitbit account
        val isConnectedToFitbit = userPreferences.isConnectedToFitbit
        if (!isConnectedToFitbit) return null

        return FitbitAdditionalSettings(
            descriptionResId = R.string.settings_fitbit_connected,
            buttonResId = R.string.fitbit_button_disconnect,
            onClick = ::onDisconnectFitbit
        )
    }

    /**
     * Public, so the block can be recomputed from whatever userPreferences holds at the moment of
     * the call.
     */
    fun updateAdditionalFitbitSettings() {
        _fitbitAdditionalSettings.value = getAdditionalFitbitSettings()
    }

    /**
     * The flow then holds null until the next failed disconnect.
     */
    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Disconnect Fitbit account
     */
    private fun onDisconnectFitbit() {
        // Only raises the dialog, and nothing is deleted until onConfirmDisconnectFitbit runs.
        _dialogConfirmation.value = DialogConfirmation(
            titleResId = R.string.fitbit_disconnect_title,
            messageResId = R.string.fitbit_disconnect_message,
            actionButtonResId = R.string.fitbit_button_disconnect
        )
    }

    fun onConfirmDisconnectFitbit() {
        // Cleared before the coroutine starts, so the dialog closes at once while the busy state
        // shows.
        _dialogConfirmation.value = null
        _isBusy.value = true
        viewModelScope.launch {
            try {
                // Runs in order: delete the account, then fetch common info. If either call
                // throws, the analytics event and the block refresh are skipped, and the error is
                // published instead.
                fitbitRepository.deleteAccount()
                userRepository.getCommonInfo()

                // track event
                analytics.trackEvent(
                    AnalyticsEvent.Settings.SettingsAction(
                        name = "fitbit",
                        state = "disabled"
                    )
                )

                // Re-reads the connected flag after getCommonInfo, and the block disappears only
                // if preferences now report no connection.
                updateAdditionalFitbitSettings()
            } catch (throwable: Throwable) {
                // error
                _errorMessage.value = getErrorMessage(throwable)
            } finally {
                // Runs on success and on failure alike, so the busy state never stays stuck after
                // a disconnect attempt.
                _isBusy.value = false
            }
        }
    }

    /**
     * Only closes the dialog and leaves the Fitbit connection as it is.
     */
    fun onCancelDisconnectFitbit() {
        _dialogConfirmation.value = null
    }

    init {
        // initialize content
        viewModelScope.launch {
            // Mutable so that entries can be removed or appended below, and the final list order
            // is the order published. The Fitbit entry has no onClick because its action lives in
            // the separate Fitbit block.
            val items = mutableListOf(
                SettingsItem(SettingsType.ACCOUNT, R.drawable.ic_settings_account,
                    R.string.settings_account_title,
                    R.string.settings_account_description) {
                    // navigate to account page
                    sendEventSync(SettingsMainEvent.NavigateToAccount)
                },
                SettingsItem(SettingsType.TRACKING_FEATURES, R.drawable.ic_settings_tracking_features,
                    R.string.settings_tracking_features_title,
                    R.string.settings_tracking_features_description) {
                    // navigate to tracking features
                    sendEventSync(SettingsMainEvent.NavigateToTrackingFeatures)
                },
                SettingsItem(SettingsType.WIFI, R.drawable.ic_settings_wifi_network,
                    R.string.settings_wifi_title,
                    R.string.settings_wifi_description) {
                    // navigate to wifi setup
                    sendEventSync(SettingsMainEvent.NavigateToWiFiSetup)
                },
                SettingsItem(SettingsType.TECH_INFO, R.drawable.ic_settings_tech_info,
                    R.string.settings_tech_info_title,
                    R.string.settings_tech_info_description) {
                    // navigate to tech info
                    sendEventSync(SettingsMainEvent.NavigateToTechInfo)
                },
                SettingsItem(SettingsType.FITBIT, R.drawable.ic_settings_fitbit,
                    R.string.settings_fitbit_title,
                    R.string.settings_fitbit_description,
                    onClick = null)
            )

            // check if we should hide tracking features
            val phaseType = studyRepository.getStudyConfigCache()?.currentPhase?.phaseType
            // Tracking features are dropped only when the current phase is ENDED. A missing config
            // cache or phase keeps the entry.
            if (phaseType == PhaseType.ENDED) {
                items.removeIf { it.type == SettingsType.TRACKING_FEATURES }
            }

            // check if the study uses default skin areas
            val hasDefaultSkinAreas = studyRepository.getStudyConfigCache()?.hasDefaultSkinAreas ?: false
            // check if device setup is complete and a guest user can be invited
            if (devicePreferences.isDeviceSetupComplete &&
                userPreferences.canInviteGuestUser &&
                hasDefaultSkinAreas) {
                // Appended last, and only when all three conditions hold. A missing config cache
                // counts as no default skin areas, so in that case the entry stays hidden.
                items.add(SettingsItem(SettingsType.SKINLY_FOR_2, R.drawable.ic_settings_skinlyfor2,
                    R.string.settings_skinlyfor2_title,
                    R.string.settings_skinlyfor2_description) {
                    // navigate to Skinly for 2
                    sendEventSync(SettingsMainEvent.NavigateToSkinlyFor2)
                })
            }
            // Published once. Later changes to the study phase or to preferences do not rebuild
            // the list in this instance.
            _settingsItems.value = items

            // check if we are connected to Fitbit account
            _fitbitAdditionalSettings.value = getAdditionalFitbitSettings()

            // Cleared only after both the entries and the Fitbit block are set, so the screen
            // never leaves the busy state with partial content.
            _isBusy.value = false
        }
    }
}
