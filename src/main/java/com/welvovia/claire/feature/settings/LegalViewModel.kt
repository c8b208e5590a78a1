/*
 * Builds three legal link options (terms, privacy, legal notice) once at construction and exposes
 * them read-only as a StateFlow. Each URL resource id comes from WebIntent for
 * userPreferences.countryOrDefault, which is read only during init, so a later country change does
 * not alter this list.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LegalViewModel @Inject constructor(
    private val analytics: Analytics,
    userPreferences: UserPreferences
) : ViewModel() {

    /**
     * The null start value is replaced in init before the constructor returns, so outside readers
     * get the list.
     */
    private val _legalOptions = MutableStateFlow<List<SupportOption>?>(null)
    val legalOptions: StateFlow<List<SupportOption>?> = _legalOptions.asStateFlow()

    init {
        // List order here is the display order on the legal screen, and all three options share
        // one icon.
        _legalOptions.value = listOf(
            SupportOption(
                imageResId = R.drawable.profile_item_legal_notices,
                titleResId = R.string.menu_terms,
                urlResId = WebIntent.getTermsOfServiceUrlResourceId(userPreferences.countryOrDefault)
            ),
            SupportOption(
                imageResId = R.drawable.profile_item_legal_notices,
                titleResId = R.string.menu_privacy,
                urlResId = WebIntent.getDataProtectionPolicyUrlResourceId(
                    userPreferences.countryOrDefault
                )
            ),
            SupportOption(
                imageResId = R.drawable.profile_item_legal_notices,
                titleResId = R.string.menu_legal_notice,
                urlResId = WebIntent.getLegalNoticeUrlResourceId(userPreferences.countryOrDefault)
            ),
        )
    }
}
