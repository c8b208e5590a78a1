/*
 * Calls updateAdditionalFitbitSettings only on an ON_RESUME lifecycle event and ignores every
 * other event, including null.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.Lifecycle

internal suspend fun refreshAdditionalSettingsOnResume(
    state: Lifecycle.Event?,
    updateAdditionalFitbitSettings: () -> Unit
) {
    when (state) {
        Lifecycle.Event.ON_RESUME -> updateAdditionalFitbitSettings()
        else -> Unit
    }
}
