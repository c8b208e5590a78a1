/*
 * Hilt-injected ViewModel that turns two stored user preferences, the country (with its default)
 * and the study-participation flag, into one Int resource id.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FirmwareUpdateFailedViewModel
@Inject constructor(
    private val userPreferences: UserPreferences,
) : ViewModel() {

    // Both preferences are read on every call and nothing is cached in the ViewModel.
    fun getUriFaqResId(): Int {
        return WebIntent.getFaqUrlResourceId(
            userPreferences.countryOrDefault,
            userPreferences.isParticipatingInStudy,
        )
    }
}
