/*
 * Holds account settings state. The theme is Compose state seeded from userPreferences, and the
 * study flag is read once. The settings list has a single delete-account item, whose click sends
 * NavigateToDeleteAccount through EventViewModel's sendEventSync.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.feature.settings.models.SettingsItem
import com.welvovia.claire.feature.settings.models.SettingsType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsAccountViewModel @Inject constructor(
    userPreferences: UserPreferences
) : EventViewModel<SettingsAccountEvent>() {

    /**
     * Because this is mutableStateOf, composables that read it recompose when it is assigned, but
     * nothing in this class writes the new value back to userPreferences.
     */
    var theme: Theme by mutableStateOf(userPreferences.theme)

    /**
     * This is copied once at construction and is not observed afterwards.
     */
    val isSkinlyAtHomeUser = userPreferences.isParticipatingInStudy

    /**
     * The empty start value is replaced in init before the constructor returns.
     */
    private val _settingsItems = MutableStateFlow<List<SettingsItem>>(emptyList())
    val settingsItems: StateFlow<List<SettingsItem>> = _settingsItems.asStateFlow()

    init {
        // No description: this item emits NavigateToDeleteAccount rather than opening a link.
        // The onClick lambda keeps a reference to this view model.
        _settingsItems.value = listOf(
            SettingsItem(
                type = SettingsType.DELETE_ACCOUNT,
                imageResId = R.drawable.ic_settings_delete_account,
                titleResId = R.string.settings_delete_account_title,
                descriptionResId = null,
                onClick = {
                    sendEventSync(SettingsAccountEvent.NavigateToDeleteAccount)
                }
            )
        )
    }
}
