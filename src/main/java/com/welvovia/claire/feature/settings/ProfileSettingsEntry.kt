package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.feature.settings.composables.ProfileSettingsView
import com.welvovia.claire.feature.settings.models.ProfileSettingsItem

/**
 * Renders one profile settings entry; the last entry of the list is flagged as such.
 */
class ProfileSettingsEntry(
    private val profileItem: ProfileSettingsItem,
    private val index: Int,
    private val profileItems: List<ProfileSettingsItem>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // True only for the final position, e.g. index 2 in a three-item list; every other index
        // is passed as false.
        ProfileSettingsView(profileItem, index == profileItems.size - 1)
    }
}
