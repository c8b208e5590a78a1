/*
 * Adds one lazy-list row per settings item, routing FITBIT-typed items to the Fitbit row and every
 * other type to the plain settings row.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.welvovia.claire.feature.settings.models.FitbitAdditionalSettings
import com.welvovia.claire.feature.settings.models.SettingsItem
import com.welvovia.claire.feature.settings.models.SettingsType

internal fun LazyListScope.fitbitSettingsItems(
    settingsItems: List<SettingsItem>,
    fitbitAdditionalSettings: FitbitAdditionalSettings?
) = items(settingsItems) {
    when (it.type) {
        // Every FITBIT row receives the same fitbitAdditionalSettings, which may be null.
        SettingsType.FITBIT -> FitbitSettingsListItem(
            settingsItem = it,
            fitbitAdditionalSettings = fitbitAdditionalSettings
        )
        else -> SettingsListItem(settingsItem = it)
    }
}
