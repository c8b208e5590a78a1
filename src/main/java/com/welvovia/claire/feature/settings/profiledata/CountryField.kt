/*
 * Builds a read-only profile field whose title is fixed and whose value is taken from an optional
 * Country.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.core.android.utilities.getStringResId
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.settings.R

data class CountryField(val country: Country?) :
    ProfileDataField.ReadOnlyField(
        R.string.edit_profile_country_title,
        when {
          /**
           * getStringResId is only called for a non-null country; a null country falls through to
           * UiText.empty.
           */
          country != null -> UiText.StringResource(country.getStringResId())
          else -> UiText.empty
        })
