/*
 * Builds a read-only profile field whose title is fixed and whose value is taken from an optional
 * Country.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.utilities.stringResId
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class CountryField(val country: Country?) :
    ProfileDataField.ReadOnlyField(
        R.string.edit_profile_country_title,
        when {
          /**
           * stringResId is only read for a non-null country; a null country falls through to
           * UiText.empty.
           */
          country != null -> UiText.StringResource(country.stringResId)
          else -> UiText.empty
        })
